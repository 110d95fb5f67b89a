package de.elnonix.flex.schedule

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager

class Scheduler(context: Context) {
    private val workManager = WorkManager.getInstance(context)

    fun isOneTimeWorkRunning(work: ScheduledWork): LiveData<Boolean> {
        return workManager.getWorkInfosForUniqueWorkLiveData(work.tag).map {
            // isNotEmpty must stay first: with no work under this tag, the result is false without
            // calling first().
            it.isNotEmpty() && it.first().state == WorkInfo.State.RUNNING
        }
    }

    fun enqueueOneTimeWork(work: ScheduledWork) {
        workManager.enqueueUniqueWork(work.tag, ExistingWorkPolicy.REPLACE, work.oneTimeWorkRequest)
    }

    /** Kept under its own name, so the one-time work (which replaces its name's work) doesn't cancel it. */
    fun enqueuePeriodicWork(work: ScheduledWork) {
        work.periodicWorkRequest?.let { workManager.enqueueUniquePeriodicWork("${work.tag}.periodic", ExistingPeriodicWorkPolicy.KEEP, it) }
    }
}
