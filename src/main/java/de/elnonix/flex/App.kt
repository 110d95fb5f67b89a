package de.elnonix.flex

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockScreenApplication
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : LockScreenApplication() {

    /**
     * Resolved lazily on first access, so neither tracker may be touched before startKoin runs
     * below.
     */
    private val adjustTracker: AdjustTracker by inject()
    private val tracker: Tracker by inject()

    override fun onCreate() {
        super.onCreate()
        AppCenter.start(
            this,
            "<APP_CENTER_APP_SECRET>",
            Crashes::class.java
        )

        startKoin {
            androidContext(this@App)
            modules(appModule, productModule)
        }

        // Must stay after startKoin, which registers the modules these injected trackers are
        // resolved from.
        tracker.flush()
        adjustTracker.initialize(this)
    }
}
