package de.elnonix.flex

import de.elnonix.flex.schedule.Scheduler
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** Allows the app to schedule jobs while an app process is running */
val SchedulerDefinition: Module.() -> Unit = {
    single {
        // androidContext() throws unless an Android context was given when Koin started.
        Scheduler(
            androidContext()
        )
    }
}
