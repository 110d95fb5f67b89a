/*
 * Drives the lock screen library under Robolectric, with LockTestApp as the application. The tests
 * cover setting a PIN, unlocking, counting tries, wiping the lock, locking when the app returns
 * from the background, the biometric lock and turning the lock off. The preferences and the
 * manager are rebuilt from the application on each access, so they read whatever the activities
 * wrote. type clicks digit buttons found by their "button_" id names and idles the main looper
 * after each one, so posted work runs between keys. LockedActivity only records which base-class
 * callbacks fire, in order.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

class LockTestApp : LockScreenApplication()

/** The app's side of the lock: MainActivity extends LockscreenBaseActivity the same way. */
class LockedActivity : LockscreenBaseActivity() {
    /**
     * The callback names are kept in call order, which the assertions compare exactly.
     */
    val calls = mutableListOf<String>()
    override fun onUnlocked() { calls += "unlocked" }
    override fun onLockDenied() { calls += "denied" }
    override fun onLockReset() { calls += "reset" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = LockTestApp::class)
class LockscreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access builds a new LockscreenPreferences, so a read always reflects the latest write.
     */
    private val prefs get() = LockscreenPreferences(app)
    private val manager get() = LockscreenManagerImpl(app)

    /**
     * Runs the tasks queued on the main looper, so clicks and callbacks take effect before the
     * next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun type(activity: Activity, digits: String) = digits.forEach {
        // The button id is looked up by name at run time, for example "button_2" for the digit 2.
        activity.findViewById<View>(activity.resources.getIdentifier("button_$it", "id", activity.packageName)).performClick()
        idle()
    }

    private fun snackbarText(activity: Activity) =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.title_view).text.toString()

    private fun pinLock(allowBack: Boolean = false) =
        Robolectric.buildActivity(PinLockActivity::class.java, PinLockActivity.createIntent(app, allowBack)).setup().get()

    private fun setPin(pin: String) {
        // A PIN lock with all tries left: three of three.
        prefs.setType(LockscreenType.PIN_LOCK.ordinal); prefs.setCode(pin); prefs.setMaxTries(3); prefs.setTries(3)
    }

    /** Sends the app to the background and back; returns the lock screen the activity started, if any. */
    private fun backgroundAndReturn(controller: ActivityController<LockedActivity>): String? {
        controller.pause().stop().restart().start().resume(); idle()
        // This returns null when nothing was started for a result, which is how the test shows
        // that no lock appeared.
        return shadowOf(controller.get()).nextStartedActivityForResult?.intent?.component?.className
    }

    @Test
    fun setPinStoresTheRepeatedPin() {
        // The second number passed here, 5, comes back as the stored tries in the last assertion.
        val activity = Robolectric.buildActivity(SetPinLockActivity::class.java,
            SetPinLockActivity.createIntent(app, 4, 5)).setup().get()
        type(activity, "2580")
        // After the first entry, the title changes to the prompt for the repeat.
        assertEquals(app.getString(R.string.pin_title_default), title(activity))
        type(activity, "2580")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(LockscreenType.PIN_LOCK, manager.getLockscreenType())
        assertEquals("2580" to 5, prefs.getCode() to prefs.getTries())
    }

    @Test
    fun pinLockUnlocksWithTheRightPinAndLogsOut() {
        setPin("1234")
        val activity = pinLock()
        type(activity, "1234")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        val logout = pinLock()
        logout.findViewById<View>(R.id.toolbar_btn_logout).performClick()
        // Logging out finishes the screen with result code 2 and resets the lock type to NONE.
        assertEquals(2, shadowOf(logout).resultCode)
        assertEquals(LockscreenType.NONE, manager.getLockscreenType())
    }

    @Test
    fun pinRulesRefuseAMismatchCountTriesAndWipeTheLock() {
        val setPin = Robolectric.buildActivity(SetPinLockActivity::class.java, SetPinLockActivity.createIntent(app, 4, 3)).setup().get()
        // The eight digits make two four-digit entries that do not match.
        type(setPin, "11112222")
        assertEquals(app.getString(R.string.applock_pins_do_not_match), snackbarText(setPin))
        assertEquals(LockscreenType.NONE, manager.getLockscreenType())
        assertEquals(app.getString(R.string.pin_title_enter), title(setPin))   // both entries start over

        setPin("1234")
        val activity = pinLock()
        type(activity, "0000")
        // One wrong PIN leaves two of the three tries.
        assertEquals(app.resources.getQuantityString(R.plurals.tries_left, 2, 2), snackbarText(activity))
        type(activity, "9999")
        assertEquals(1, prefs.getTries())
        type(activity, "1234")   // a right PIN refills the tries
        assertEquals(3, prefs.getTries())

        val wiped = pinLock()
        // Three wrong PINs use up all three tries: the lock is wiped, the code is cleared and the
        // tries go back to three.
        type(wiped, "000011112222")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wiped).resultCode)
        assertTrue(wiped.isFinishing)
        assertEquals(Triple(LockscreenType.NONE, null, 3), Triple(manager.getLockscreenType(), prefs.getCode(), prefs.getTries()))

        setPin("1234")
        prefs.setTries(0)   // no tries left when the lock opens: it is wiped and does not unlock
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pinLock()).resultCode)
    }

    @Test
    fun appLocksWhenItReturnsFromTheBackground() {
        setPin("1234")
        val controller = Robolectric.buildActivity(LockedActivity::class.java).setup()
        val activity = controller.get()
        // Because a PIN is set, setup already starts PinLockActivity for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PinLockActivity::class.java.name, started.intent.component?.className)
        // Answering RESULT_OK is what records "unlocked".
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)

        assertEquals(PinLockActivity::class.java.name, backgroundAndReturn(controller))
        // Result code 2 is what records "reset".
        shadowOf(activity).receiveResult(started.intent, 2, null)   // the PIN screen's logout button
        assertEquals(listOf("unlocked", "reset"), activity.calls)
    }

    @Test
    fun biometricLockFollowsTheDevicesBiometrics() {
        val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // Without device biometrics, enabling the biometric lock leaves the type at NONE.
        biometrics.setCanAuthenticate(false)
        manager.enableBiometricLock()
        assertEquals(BiometricsAvailability.NOT_AVAILABLE to LockscreenType.NONE, manager.getBiometricsAvailability() to manager.getLockscreenType())

        biometrics.setCanAuthenticate(true)
        manager.enableBiometricLock()
        assertEquals(BiometricsAvailability.AVAILABLE to LockscreenType.BIOMETRIC, manager.getBiometricsAvailability() to manager.getLockscreenType())

        val controller = Robolectric.buildActivity(LockedActivity::class.java).setup()
        // A successful prompt is what records "unlocked".
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully(); idle()
        biometrics.setCanAuthenticate(false)   // enrolment removed: the lock is denied on resume
        controller.pause().resume()
        assertEquals(listOf("unlocked", "denied"), controller.get().calls)
    }

    @Test
    fun turningTheLockOffNeedsThePinAndStopsLocking() {
        setPin("1234")
        val controller = Robolectric.buildActivity(LockedActivity::class.java).setup()
        val check = Robolectric.buildActivity(PinLockActivity::class.java,
            LockscreenHelper.createPinLockIntent(controller.get(), allowBack = true)).setup().get()
        // allowBack=true hides the logout button.
        assertEquals(View.GONE, check.findViewById<View>(R.id.toolbar_btn_logout).visibility)
        type(check, "1234")
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)

        manager.disableLockscreen()
        assertEquals(LockscreenType.NONE to null, manager.getLockscreenType() to prefs.getCode())
        // This takes the lock started at setup, so the next read sees only a lock started after
        // returning.
        shadowOf(controller.get()).nextStartedActivityForResult   // the lock at start
        // null means no lock screen was started after the lock was disabled.
        assertNull(backgroundAndReturn(controller))
    }
}
