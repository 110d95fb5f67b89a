/*
 * Application base that owns the visibility LiveData and feeds it from a
 * LockscreenLifecycleCallbacks instance registered in onCreate. Activities reach the data by
 * casting the application to AppVisibilityListener. onTerminate is not called on production
 * devices, so the registration normally lasts for the whole process.
 */
package de.elnonix.lockscreen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class LockScreenApplication : Application(), AppVisibilityListener {

    private val visibilityEventsData = MutableLiveData<AppVisibilityEvent>()
    private val lifecycleCallbacks = LockscreenLifecycleCallbacks(visibilityEventsData)

    override val visibilityEvents: LiveData<AppVisibilityEvent>
        get() = visibilityEventsData

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }
}
