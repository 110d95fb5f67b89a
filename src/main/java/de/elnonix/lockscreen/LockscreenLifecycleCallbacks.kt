/*
 * Turns activity start and stop events into app-level visibility events posted to the shared
 * LiveData. startedCount going from 0 to 1 means the app is returning to the foreground, and going
 * from 1 to 0 means it has gone to the background. Configuration changes are excluded from both
 * transitions. The state of PinLockActivity is tracked separately, so no new lock event is posted
 * while a PIN screen is still alive. visibilityEventSent limits repeat postings from
 * onActivityCreated.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

class LockscreenLifecycleCallbacks(
    private val onAppInForegroundLiveData: MutableLiveData<AppVisibilityEvent>
) : Application.ActivityLifecycleCallbacks {

    /**
     * Only PinLockActivity transitions update this state; other activities never change it. It
     * starts as DESTROYED, so the first foreground entry after process start posts a visible
     * event.
     */
    enum class ActivityState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED
    }

    /**
     * Set after posting a visible event and cleared when PinLockActivity starts. onActivityCreated
     * checks it so that it does not post again, but onActivityStarted does not check it.
     */
    private var visibilityEventSent = false
    /**
     * Holds the value from the most recently stopped activity. A rotation that briefly drops
     * startedCount to 0 therefore neither posts a background event nor counts the restart as a
     * foreground entry.
     */
    private var changingConfigurations = false

    /**
     * Number of activities started but not yet stopped.
     */
    private var startedCount = 0

    private var activityState: ActivityState = ActivityState.DESTROYED

    private fun isPinLockActivity(activity: Activity): Boolean = activity is PinLockActivity
    private fun isSetPinLockActivity(activity: Activity): Boolean = activity is SetPinLockActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.CREATED
        }
        // Covers a new ordinary activity created while the PIN screen sits stopped. Because
        // created precedes started, this can post before the count reaches 1.
        if (!isPinLockActivity(activity) && !isSetPinLockActivity(activity)
            && activityState == ActivityState.STOPPED && !visibilityEventSent
        ) {
            onAppInForegroundLiveData.postValue(AppVisibilityEvent(true))
            visibilityEventSent = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.DESTROYED
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.PAUSED
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.RESUMED
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // ignore
    }

    override fun onActivityStarted(activity: Activity) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.STARTED
            visibilityEventSent = false
        }
        ++startedCount
        // Example: with no activity visible and the PIN screen destroyed, starting any activity
        // raises the count from 0 to 1 and posts a visible event.
        if (startedCount == 1 && !changingConfigurations) {
            // switches from background to foreground

            when (activityState) {
                // STOPPED and DESTROYED both mean no PIN screen is in front, so a new lock is
                // requested. CREATED, STARTED, RESUMED and PAUSED mean one is still showing.
                ActivityState.STOPPED -> {
                    // case: pin lock activity was stopped before
                    onAppInForegroundLiveData.postValue(AppVisibilityEvent(true))
                    visibilityEventSent = true
                }
                ActivityState.DESTROYED -> {
                    // case: pin lock activity is not alive
                    onAppInForegroundLiveData.postValue(AppVisibilityEvent(true))
                    visibilityEventSent = true
                }
                else -> {
                    // case: pin lock activity is still active
                    // ignore
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (isPinLockActivity(activity)) {
            activityState = ActivityState.STOPPED
        }
        // The stopping activity's flag must be read before the count check, so a configuration
        // change does not report the app as backgrounded.
        changingConfigurations = activity.isChangingConfigurations
        --startedCount
        if (startedCount == 0 && !changingConfigurations) {

            // False events never trigger a lock, because consumeContent returns false. They only
            // replace the last value held by the LiveData.
            onAppInForegroundLiveData.postValue(AppVisibilityEvent(false))
        }
    }


}
