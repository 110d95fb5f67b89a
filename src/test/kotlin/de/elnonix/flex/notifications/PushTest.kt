/*
 * Tests push handling under Robolectric through the app's Koin graph and, separately, through
 * PushalotInteractor alone. The first test takes the view model's path: it registers the Firebase
 * token, signs a customer in and delivers a push whose data names that customer. It then checks
 * that the customer gets loaded, that the device is subscribed under the customer's id, and that a
 * new token carries the same subscription. The second test feeds the interactor a recording
 * repository to check register retries and the subscription diffs it sends. StandIns runs once for
 * the whole class, so both tests share its state.
 */
package de.elnonix.flex.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import de.elnonix.flex.await
import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.AppStateStore
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.repositories.PushalotApiRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standins.CognitoUsers
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop()
    }

    @Test fun theAppRegistersItsTokenAPushRefreshesTheCustomerWhoIsSubscribedAndANewTokenIsRegistered() = runBlocking<Unit> {
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateProvider>()
        // As MainActivity starts.
        koin.get<PushalotViewmodel>().register()
        // The token task may still be running; the block yields null until the task completes, and
        // await keeps trying until it gets its result.
        val token = FirebaseMessaging.getInstance().token.let { task -> await { task.takeIf { it.isComplete }?.result } }
        // An empty list means the server knows the device but holds no subscription for it yet,
        // since nobody is signed in.
        assertEquals(emptyList<Any>(), await { StandIns.pushDevice(token) })

        // The account is confirmed with the last code sent to it so that the login below succeeds.
        CognitoUsers.signUp("customer-1", "Geheim123", "erika@mail.example").let { CognitoUsers.confirm(it.name, CognitoUsers.lastCode(it.name)!!) }
        koin.get<AuthenticationService>().login("erika@mail.example", "Geheim123")
        // Logging in alone does not load the customer; the push below is what brings it in.
        assertNull(appState.appState.customerState.customer)
        val service = Robolectric.buildService(PushalotService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("customerId", "customer-1").build())
        await { appState.appState.customerState.customer }
        // The customer's id, once known, is subscribed for this device.
        assertEquals("customer-1", await { StandIns.pushDevice(token)?.singleOrNull()?.get("parameter") })

        // Only the token changes here, and the server's entry for the new token must carry the
        // same customer subscription.
        service.onNewToken("token-2")
        assertEquals("customer-1", await { StandIns.pushDevice("token-2") }.single()["parameter"])
    }

    /** Records what the interactor asks of the push service, which answers the changed subscriptions. */
    private class Recorder : PushalotApiRepository {
        /**
         * Each repository call, in the order the interactor makes it, as one string such as "+[B]
         * -[A]".
         */
        val calls = mutableListOf<String>()
        var failNext = false
        override val subscriptions = MutableStateFlow(emptyList<Subscription>())
        override suspend fun updatePushToken(token: String) { calls += "token $token" }
        override suspend fun updatePushToken() {
            // The flag fails exactly one registration and then clears itself, so the next register
            // call succeeds.
            if (failNext) { failNext = false; throw IOException("offline") }
            calls += "token"
        }
        override suspend fun updateSubscriptions(activate: List<Subscription>, deactivate: List<Subscription>) {
            calls += "+${activate.map { it.parameter }} -${deactivate.map { it.parameter }}"
            // The flow is updated the way the server would answer, so the interactor's next diff
            // is computed against the new set.
            subscriptions.value = subscriptions.value - deactivate.toSet() + activate
        }
    }

    @Test fun subscriptionsFollowTheCustomerIdOnceRegistered() = runBlocking {
        val push = Recorder().apply { failNext = true }
        // Unconfined runs launched work on the calling thread up to its first suspension, so calls
        // are recorded before the assertion reads them.
        val interactor = PushalotInteractor(AppStateStore(emptyList()), CoroutineScope(Dispatchers.Unconfined), push)
        // assertThrows takes a plain block, so the suspending register call needs its own
        // runBlocking.
        assertThrows(IOException::class.java) { runBlocking { interactor.register() } }
        interactor.syncSubscriptions("A") // dropped: not registered
        interactor.register() // tried again after the failure
        interactor.register() // once only
        listOf("A", "A", "B", null).forEach { interactor.syncSubscriptions(it) }
        // Traced: the first sync is lost before registration, the second register sends nothing,
        // the repeated "A" finds no change, B swaps A out, and null deactivates B.
        assertEquals(listOf("token", "+[A] -[]", "+[B] -[A]", "+[] -[B]"), push.calls)
    }
}
