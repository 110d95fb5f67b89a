/*
 * Sets up the application process: after the base class starts, it initializes Firebase and crash
 * reporting, starts Koin with the app and product modules, then uses Koin-provided objects to
 * flush tracking, start Adjust and enqueue periodic teaser refresh work.
 */
package de.elnonix.flex

import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.elnonix.flex.schedule.ScheduledWork
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockScreenApplication
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.startKoin

class App : LockScreenApplication(), Configuration.Provider {

    /**
     * Both trackers are resolved lazily on first access, so they can be used only after startKoin
     * in onCreate has run.
     */
    private val adjustTracker: AdjustTracker by inject()
    private val tracker: Tracker by inject()

    /** WorkManager starts on first use with this configuration; its workers come from Koin. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider has done this on a device; Robolectric doesn't run the manifest's providers.
        FirebaseApp.initializeApp(this)
        AppCenter.start(
            this,
            "<APP_CENTER_APP_SECRET>",
            Crashes::class.java
        )

        startKoin {
            androidContext(this@App)
            modules(appModule, productModule)
        }

        // Keep this after startKoin: this first access resolves the lazy injection, which needs
        // the started Koin container.
        tracker.flush()
        adjustTracker.initialize(this)
        // Runs on every process start; the Scheduler is looked up from Koin at this point rather
        // than held in a field.
        get<Scheduler>().enqueuePeriodicWork(ScheduledWork.RefreshTeaserContent)
    }
}
