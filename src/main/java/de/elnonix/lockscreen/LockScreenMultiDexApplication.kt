/*
 * Same as LockScreenApplication, but built on MultiDexApplication. It owns the visibility
 * LiveData, and the lifecycle callbacks registered in onCreate post into it. Activities cast the
 * application to AppVisibilityListener to observe it, and onTerminate only runs in emulated
 * environments.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication

abstract class LockScreenMultiDexApplication : MultiDexApplication(), AppVisibilityListener {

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
