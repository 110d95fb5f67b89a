/*
 * Checks AppStateStore's contract with its data sources and patches, using two small sources, one
 * patch and a store whose coroutines run unconfined, so updates land before the next assertion.
 * The store is given MailSource before CustomerIdSource, yet MailSource's initial value already
 * sees the customer id, so filling in follows priority, not list order. A patch is applied on top
 * of every source update and local-state change until it is removed, and clean() drops patches and
 * local state.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStateStoreTest {
    /** Holds the customer id; fills in first. */
    private class CustomerIdSource(override val priority: Int = 2) : AppStateStore.DataSource {
        override fun fillInitialValue(appState: AppState) =
            appState.copy(localState = appState.localState.copy(customerId = Customer.Id("c-1")))

        /**
         * Sends no updates; its part comes only from fillInitialValue.
         */
        override fun provideUpdates(scope: CoroutineScope, appState: Flow<AppState>, mutate: suspend (suspend (AppState) -> AppState) -> Unit) {}
    }

    /** Derives the mail from what the sources before it filled in, then follows its own flow. */
    private class MailSource(val mails: MutableStateFlow<String>) : AppStateStore.DataSource {
        override fun fillInitialValue(appState: AppState) =
            appState.copy(signUpMail = "${mails.value}:${appState.localState.customerId?.value}")

        override fun provideUpdates(scope: CoroutineScope, appState: Flow<AppState>, mutate: suspend (suspend (AppState) -> AppState) -> Unit) {
            // drop(1) skips the flow's current value, which fillInitialValue already used, so only
            // later changes mutate the state.
            scope.launch { mails.drop(1).collect { mail -> mutate { it.copy(signUpMail = mail) } } }
        }
    }

    private class SignedIn : AppStatePatch {
        /**
         * Changes two fields so the tests can see both that it applies and that removing it
         * restores them.
         */
        override fun applyPatch(appState: AppState) = appState.copy(isSignedIn = true, signUpMail = "patched")
    }

    private val mails = MutableStateFlow("a")
    /**
     * Unconfined runs the sources' collectors on the caller's thread as soon as the flow changes,
     * so each assignment to mails shows in the next assertion.
     */
    private val store = AppStateStore(listOf(MailSource(mails), CustomerIdSource()), CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun sourcesFillInByPriorityAndKeepTheirPartUpToDate() {
        assertEquals("a:c-1", store.appState.signUpMail)
        mails.value = "b"
        assertEquals("b", store.appState.signUpMail)
        assertEquals("c-1", store.appState.localState.customerId?.value)
    }

    @Test
    fun patchesApplyOnTopOfUpdatesUntilRemoved() = runBlocking {
        store.addPatch(SignedIn())
        assertTrue(store.hasPatch("SignedIn"))
        mails.value = "b"
        // A local-state change goes through the patch as well: the mail stays patched while
        // ratingCount takes the new value.
        store.mutateLocalState { it.copy(ratingCount = 3) }
        assertEquals("patched", store.appState.signUpMail)
        assertEquals(3, store.appState.localState.ratingCount)

        store.removePatch("SignedIn")
        assertFalse(store.hasPatch("SignedIn"))
        assertFalse(store.appState.isSignedIn)
        // Without the patch, the source's latest value b comes back.
        assertEquals("b", store.appState.signUpMail)
    }

    @Test
    fun cleanDropsLocalStateAndPatches() = runBlocking {
        store.addPatch(SignedIn())
        // clean clears the local state, including the id CustomerIdSource put there, while
        // signUpMail keeps the a:c-1 derived from it.
        store.clean()
        assertFalse(store.hasPatch("SignedIn"))
        assertNull(store.appState.localState.customerId)
        assertEquals("a:c-1", store.appState.signUpMail)
    }
}
