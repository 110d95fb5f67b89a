/*
 * Defines background jobs for WorkManager, each constant supplying a one-time request and an
 * optional periodic request. RefreshTeaserContent runs TeaserContentWork only while a network is
 * connected, and its getters build a new request on every read.
 */
package de.elnonix.flex.schedule

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest

import java.util.concurrent.TimeUnit

enum class ScheduledWork(val tag: String) {
    RefreshTeaserContent(tag = "refreshTeaserContent") {
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        override val oneTimeWorkRequest: OneTimeWorkRequest
            get() = OneTimeWorkRequest.Builder(TeaserContentWork::class.java)
                .setConstraints(constraints)
                .addTag(tag)
                .build()

        // Repeats every 24 hours under the same network constraint, but unlike the one-time
        // request it carries no tag.
        override val periodicWorkRequest: PeriodicWorkRequest
            get() = PeriodicWorkRequest.Builder(
                TeaserContentWork::class.java,
                24,
                TimeUnit.HOURS,
            )
                .setConstraints(constraints)
                .build()
    }
    ;

    abstract val oneTimeWorkRequest: OneTimeWorkRequest
    /**
     * Nullable so that a constant can go without periodic scheduling.
     */
    abstract val periodicWorkRequest: PeriodicWorkRequest?
}
