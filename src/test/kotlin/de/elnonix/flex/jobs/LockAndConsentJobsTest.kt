/*
 * Drives two flows with Robolectric: the PIN lock that appears when the main activity comes back
 * from the background, and the consent screen started at first launch. The lock test stores a PIN
 * in the lock preferences and runs the pause, stop, restart and resume steps by hand. It then
 * takes the PinLockActivity intent the main activity started, builds that activity itself, enters
 * the PIN and passes its OK result back. The consent test takes the started ConsentActivity
 * intent, builds the screen and accepts all.
 */
package de.elnonix.flex.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import de.elnonix.consent.ConsentActivity
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.AppDriver
import de.elnonix.flex.await
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.lockscreen.LockscreenPreferences
import de.elnonix.lockscreen.LockscreenType
import de.elnonix.lockscreen.PinLockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector

/** J32 the app locks when it returns from the background; J33 the consent screen at first start. */
@RunWith(RobolectricTestRunner::class)
class LockAndConsentJobsTest : AppDriver() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Home, then back to the app: MainActivity is paused and stopped, then restarted and resumed. */
    private fun toBackgroundAndBack() {
        // The reflector reaches Activity's non-public lifecycle methods, so stop, restart and
        // resume run in the framework's order; the pause call alone would leave the activity
        // started and trigger no return.
        val lifecycle = reflector(ActivityReflector::class.java, activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        lifecycle.performStop(true, "stop()")
        lifecycle.performRestart(true)
        lifecycle.performResume(true, "resume()")
        // Running the main looper's queued work lets whatever the resume posted, such as starting
        // the lock screen, happen before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAppLocksOnReturnFromTheBackgroundAndUnlocksWithThePin() {
        logIn()
        val state = GlobalContext.get().get<AppStateProvider>()
        // The PIN is set only after sign-in so that login has finished before the lock settings
        // exist.
        waitUntil(10_000) { state.appState.isSignedIn }
        // A PIN set in the app-lock settings (J27).
        LockscreenPreferences(app).run { setType(LockscreenType.PIN_LOCK.ordinal); setCode("1234"); setMaxTries(3); setTries(3) }

        toBackgroundAndBack()
        // The sequence takes each started-for-result intent in turn until none is left; intents
        // for other activities are consumed and skipped.
        val lock = await {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PinLockActivity::class.java.name }
        }.intent
        // Robolectric does not launch started activities, so the lock screen is built from the
        // captured intent and gets the same extras.
        val pin = Robolectric.buildActivity(PinLockActivity::class.java, lock).setup().get()
        "1234".forEach { pin.findViewById<View>(pin.resources.getIdentifier("button_$it", "id", pin.packageName)).performClick() }
        // Idling runs the work the four digit clicks posted, including the code check that
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pin.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // The result is handed back by hand with the same intent, standing in for the framework's
        // delivery of the lock screen's result.
        shadowOf(activity).receiveResult(lock, Activity.RESULT_OK, null)
        compose.waitForIdle()
        // Still signed in after unlocking, so a correct PIN does not log the customer out.
        assertTrue(state.appState.isSignedIn)
    }

    @Test
    fun theConsentScreenShowsAtFirstStartAndAcceptingAllClosesIt() {
        start()
        val intent = await {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ConsentActivity::class.java.name }
        }
        // The consent screen is likewise built from the intent the app started.
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the header, Adjust and Firebase
        assertEquals(3, screen.findViewById<RecyclerView>(de.elnonix.consent.R.id.items_rv).adapter!!.itemCount)

        screen.findViewById<View>(de.elnonix.consent.R.id.toolbar_accept_all).performClick()
        assertTrue(screen.isFinishing)
        // Exactly two settings exist, and accepting all turns both on.
        assertEquals(listOf(true, true), ConsentTracker.getConsentConfiguration(app).settings.map { it.enabled })
    }
}
