/*
 * Refreshes teaser content in the background. On the IO dispatcher it fetches teasers from the
 * remote repository, stores them in the teaser cache, then preloads each light and dark icon. Koin
 * supplies the repository and the cache lazily on first use.
 */
package de.elnonix.flex.schedule

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.elnonix.flex.models.data_persistence.TeaserCache
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.views.extensions.preloadImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeaserContentWork(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val repository: RemoteMainAppRepository by inject()
    private val teaserCache: TeaserCache by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val teaserContents = repository.getTeaserContents()
            // Runs before any preloading, so the cache is already updated even if a later image
            // preload throws.
            teaserCache.store(teaserContents)
            teaserContents.forEach { teaserContent ->
                teaserContent.iconUrl
                    ?.let { applicationContext.preloadImage(it) }
                teaserContent.darkIconUrl
                    ?.let { applicationContext.preloadImage(it) }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
