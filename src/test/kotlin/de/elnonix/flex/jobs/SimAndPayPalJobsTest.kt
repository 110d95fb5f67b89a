package de.elnonix.flex.jobs

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import de.elnonix.flex.await
import de.elnonix.flex.graphql.FreeICCIDQuery
import de.elnonix.flex.views.extensions.getCustomTabsBrowserPackage
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.StandIns
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SimAndPayPalJobsTest : AppDriver() {

    /** The device's browser, which offers Custom Tabs. */
    @Before
    fun installBrowser() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    /**
     * J11: an ordered SIM is activated from the dashboard: a wrong card number is refused, the right one typed, the
     * tariff taken, PayPal agreed in the browser, the contract documents confirmed, the tariff booked.
     */
    @Test
    fun activateTheSimByTypedNumber() {
        logIn(activeCustomer("sim@example.de", until = "UpdateICCID"))
        tap("SIM-Karte aktivieren")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tap("Barcode scannen")   // the stand-in camera sends no frames: after 10 s the scanner offers the typed entry
        compose.mainClock.advanceTimeBy(10_000)
        compose.waitForIdle()   // runs the main looper, which lays out the dialog's window
        shows("Kein Barcode erkannt")
        tap("Nummer eingeben")
        type("Kartennummer", "8949000012345678901")
        compose.onAllNodesWithText("Aktivieren").onFirst().assertIsNotEnabled() // FUNK cards have 20 digits
        type("Kartennummer", "89490000123456789013")
        tap("Aktivieren")
        // The view model shows the error 100 ms after the answer; the main looper's clock moves only when told.
        waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            !absent("Diese SIM-Kartennummer ist nicht verfügbar.")
        }
        // A free card number from the API, as the debug menu copies it: 20 digits for the FUNK SIM (401).
        val free = StandIns.graphQL.execute(mapOf("query" to FreeICCIDQuery.queryText(), "variables" to mapOf("simProductServiceID" to "401")), null)
        type("Kartennummer", ((free["data"] as Map<*, *>)["DevHelper"] as Map<*, *>)["freeICCID"] as String)
        tap("Aktivieren")
        tapBelow("Weiter mit PayPal")
        returnFromPayPal(approve = true)
        waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tapBelow("Vertragszusammenfassung")   // the app probes the document, then shows it: downloaded into the cache
        val summary = await { compose.waitForIdle(); activity.cacheDir.listFiles()!!.singleOrNull { it.name.startsWith("eecc-") && "CONTRACTUAL_SUMMARY" in it.name } }
        assertTrue(summary.readText().startsWith("%PDF"))
        back()
        waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tapBelow("Ich habe die Vertragszusammenfassung und die Vertragsinformationen heruntergeladen.")
        tapBelow("Tarif kostenpflichtig buchen")
        tap("Weiter")
        shows("Hallo, Erika")
        shows("Unbegrenzt")
    }

    /** J12: an active customer without a payment method cancels PayPal once, then agrees; the dashboard's box goes. */
    @Test
    fun agreeToPayPalFromTheDashboard() {
        logIn(activeCustomer("paypal@example.de", until = "AddSepa"))
        tap("Zahlungsmethode fehlt")
        returnFromPayPal(approve = false)
        tap("Zahlungsmethode fehlt")
        returnFromPayPal(approve = true)
        waitUntil(10_000) { absent("Zahlungsmethode fehlt") }
    }

    /** The approval page the app opened in a browser tab is approved or left, and the browser returns to the app. */
    private fun returnFromPayPal(approve: Boolean) {
        var page: Uri? = null
        waitUntil(10_000) {
            compose.waitForIdle()
            page = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.data }.firstOrNull { it.scheme == "http" }
            page != null
        }
        val back = if (approve) StandIns.graphQL.approvePaypal(page!!.lastPathSegment!!)!! else "exampleapp://paypal.cancel"
        compose.runOnUiThread {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(back)))
        }
        compose.waitForIdle()
    }

    /** Taps [text] after scrolling it into the screen (the dashboard and forms run below the fold). */
    private fun tapBelow(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performScrollTo()
        tap(text)
    }
}
