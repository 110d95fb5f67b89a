package de.elnonix.flex.jobs

import androidx.test.platform.app.InstrumentationRegistry
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class RestartJobsTest : AppDriver() {

    /** The person closes the app (its activity finishes and goes) and opens it again from the launcher. */
    private fun restart() {
        compose.runOnUiThread {
            activity.finish()
            InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnDestroy(activity) }
            activity.windowManager.removeViewImmediate(activity.window.decorView)
        }
        start()
    }

    /** What the app asked of Play's review service (the real review library binds it; no Play Store answers here). */
    private fun reviewRequests() = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices
        .count { it.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" }

    /** A customer who logged in and starts the app again lands on the dashboard, without the login. */
    @Test
    fun aLoggedInCustomerStartsAgainOnTheDashboard() {
        logIn(activeCustomer("max@example.de"))
        shows("Hallo, Erika")
        restart()
        shows("Hallo, Erika")
        assertTrue(texts().none { it == "Anmelden" || it == "E-Mail-Adresse" })   // texts(): one app window, the new one
    }

    /**
     * J36: with the line active and no app lock, each start counts the feature host's rating delay (2) down; the
     * start it runs out on asks Play for the review prompt.
     */
    @Test
    fun theReviewPromptIsRequestedWhenTheRatingDelayRunsOut() {
        logIn(activeCustomer())
        shows("Hallo, Erika")
        restart()
        shows("Hallo, Erika")
        assertEquals(0, reviewRequests())
        restart()
        waitUntil(10_000) { reviewRequests() > 0 }
        assertEquals(1, reviewRequests())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun ratingDelay() {
            val features = (StandIns.graphQL.features as Map<*, *>)["features"] as Map<*, *>
            @Suppress("UNCHECKED_CAST")
            (features["default"] as MutableMap<String, Any?>)["rating"] = mapOf("isEnabled" to true, "delay" to 2)
        }
    }
}
