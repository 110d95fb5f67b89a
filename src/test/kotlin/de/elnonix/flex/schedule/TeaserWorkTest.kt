/*
 * Checks the teaser refresh under WorkManager and the teaser cache file. A one-time
 * RefreshTeaserContent job queued through the Koin Scheduler must finish with SUCCEEDED and leave
 * the default product's teasers in the cache. App start alone must have queued the periodic
 * refresh. TeaserCache must keep only its last stored list and delete the file when cleared.
 * cached() reads the file back with Java serialization, independently of TeaserCache.
 */
package de.elnonix.flex.schedule

import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.elnonix.flex.await
import de.elnonix.flex.goOnline
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.data_persistence.TeaserCache
import java.io.File
import java.io.ObjectInputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class TeaserWorkTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop()

        /** What TeaserCache wrote: a count, then the teasers. */
        fun cached(): List<TeaserContent> = ObjectInputStream(cache.inputStream()).use { input ->
            List(input.readInt()) { input.readObject() as TeaserContent }
        }
        /**
         * This is a getter, so the file is resolved against the current application's cache
         * directory on each use.
         */
        private val cache get() = File(RuntimeEnvironment.getApplication().cacheDir, "teaser_cache")
    }

    @Test fun theScheduledRefreshStoresTheTeasersInTheCache() {
        goOnline()
        GlobalContext.get().get<Scheduler>().enqueueOneTimeWork(ScheduledWork.RefreshTeaserContent)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // await retries until the state is finished, so a FAILED or CANCELLED run fails this
        // assertion instead of waiting forever.
        assertEquals(WorkInfo.State.SUCCEEDED,
            await { work.getWorkInfosForUniqueWork("refreshTeaserContent").get().single().state.takeIf { it.isFinished } })
        // The expected image and page URLs are built from the server's base URL, so they match
        // whatever port it runs on.
        val base = StandIns.urls!!.base
        // The default product's teaser (nobody is signed in).
        assertEquals(listOf(TeaserContent("$base/images/teaser-werben-dark.png", "$base/images/teaser-werben.png", 2.0,
            "Freunde werben", "Empfiehl uns weiter.", listOf("werben"), "$base/pages/werben.html")), cached())
    }

    @Test fun theAppsStartSchedulesTheDailyRefresh() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Nothing in this test queues work, so the periodic entry under its ".periodic" name must
        // come from app start.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("refreshTeaserContent.periodic").get().single().state)
    }

    @Test fun theCacheHoldsOnlyTheLastStoredTeasersUntilCleared() {
        fun teaser(tag: String) = TeaserContent(null, null, 1.0, tag, null, listOf(tag), null)
        val teaserCache = GlobalContext.get().get<TeaserCache>()
        teaserCache.store(listOf(teaser("a"), teaser("b")))
        // The second store replaces the first list instead of adding to it.
        teaserCache.store(listOf(teaser("c")))
        assertEquals(listOf(teaser("c")), cached())
        teaserCache.clear()
        assertFalse(cache.exists())
    }
}
