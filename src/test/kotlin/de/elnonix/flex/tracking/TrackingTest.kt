/*
 * Checks that crash reporting starts and that screens, events and consent choices reach Firebase
 * Analytics and Adjust. A Robolectric shadow replaces two FirebaseAnalytics methods and records
 * their arguments in companion-object state. That state outlives each test, so tearDown clears the
 * event list. The collection flag is never reset, and both tests set it before they read it. Each
 * test instance starts a consent API server and publishes its URL in a system property before any
 * test code runs. tearDown stops the server and removes the property.
 */
package de.elnonix.flex.tracking

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.crashes.Crashes
import de.elnonix.consent.ConsentActivity
import de.elnonix.consent.ConsentTracker
import de.elnonix.flex.models.repositories.AdjustTrackerSettingsRepository
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel
import de.elnonix.flex.viewmodels.main_app.DeleteAccountViewModel
import de.elnonix.funk.R
import de.elnonix.stubs.consent.ConsentApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TrackingTest.Analytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class TrackingTest {
    /** What the app hands Firebase Analytics (which can't send anything here: its app id is a placeholder). */
    @Implements(FirebaseAnalytics::class)
    class Analytics {
        companion object {
            /**
             * Each event is stored as its name and a map copied from the Bundle, so assertions
             * compare plain values.
             */
            val events = mutableListOf<Pair<String, Map<String, Any?>>>()
            var collection: Boolean? = null
        }
        @Implementation fun logEvent(name: String, params: Bundle?) {
            // A null Bundle gives an empty map; otherwise every key is read out of the Bundle.
            events += name to params?.keySet().orEmpty().associateWith { params!!.get(it) }
        }
        @Implementation fun setAnalyticsCollectionEnabled(enabled: Boolean) { collection = enabled }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    /**
     * The property is set while the instance is built, so any code that reads funk.consent.url
     * during the test finds this server.
     */
    private val consentServer = ConsentApiServer().start().also { System.setProperty("funk.consent.url", it.url) }

    @After fun tearDown() {
        consentServer.stop()
        System.clearProperty("funk.consent.url")
        Analytics.events.clear()
    }

    @Test fun crashReportingStartsAndScreensAndEventsReachFirebase() {
        assertTrue(Crashes.isEnabled().get())

        koin.get<ScreenTrackingViewModel>().trackScreen(ScreenName.dashboard)
        // Only obtaining this view model is enough to log the "started" account-deletion event.
        koin.get<DeleteAccountViewModel>()
        // The whole list is compared, so any extra or reordered event fails the test.
        assertEquals(listOf(
            FirebaseAnalytics.Event.SCREEN_VIEW to mapOf<String, Any?>(FirebaseAnalytics.Param.SCREEN_NAME to "dashboard",
                FirebaseAnalytics.Param.SCREEN_CLASS to "dashboard"),
            "contract_action" to mapOf<String, Any?>("action_type" to "Kontolöschung", "update_status" to "started"),
        ), Analytics.events)
    }

    @Test fun theConsentSwitchesAdjustAndFirebase() {
        // As the self-care screen opens the consent screen.
        fun consentScreen(): ConsentActivity {
            // A plain host activity stands in for the screen that opens the consent screen; its
            // recorded start intent launches ConsentActivity.
            val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            koin.get<ConsentTracker>().showConsentScreen(host)
            return Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        }
        val settings = koin.get<AdjustTrackerSettingsRepository>()
        consentScreen().findViewById<View>(R.id.toolbar_accept_all).performClick()
        // Accepting all turns on Adjust, the stored opt-in and Firebase collection together.
        assertEquals(listOf(true, true, true), listOf(Adjust.isEnabled(), settings.hasUserOptedIn, Analytics.collection))

        consentScreen().run {
            findViewById<RecyclerView>(R.id.items_rv).findViewHolderForAdapterPosition(1)!!.itemView
                .findViewById<View>(R.id.consent_switch).performClick() // Adjust off
            findViewById<View>(R.id.toolbar_save_btn).performClick()
        }
        // Only Adjust and its stored opt-in are turned off; Firebase collection stays on.
        assertEquals(listOf(false, false, true), listOf(Adjust.isEnabled(), settings.hasUserOptedIn, Analytics.collection))
    }
}
