/*
 * Drives ConsentTracker's screens under Robolectric against a local ConsentApiServer. Each test
 * configures the tracker, opens ConsentActivity, taps rows or toolbar buttons, and then checks
 * three things: the tracker callbacks recorded in switched, what getConsentConfiguration has
 * stored, and what the server received. setUp points the library at the server through the
 * funk.consent.url property before configure() runs. tearDown stops the server and clears the
 * property. Tests that need other settings call configure again with extra Builder steps;
 * rePromptRules uses this to change the delay and the tracker set between checks.
 */
package de.elnonix.consent

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.domain.ConsentItem
import de.elnonix.consent.domain.LocalRepository
import de.elnonix.consent.domain.VendorList
import de.elnonix.consent.tcf.GlobalVendorList
import de.elnonix.consent.tcf.Vendor
import de.elnonix.stubs.consent.ConsentApiServer
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTrackerTest {

    /**
     * Read from RuntimeEnvironment on each use, which gives the Application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Started when JUnit creates the test instance, which happens once per test method, so each
     * test has its own server that tearDown stops.
     */
    private val server = ConsentApiServer().start()
    /**
     * Last value each tracker callback from configure() received, keyed "Adjust" or "Firebase".
     */
    private val switched = mutableMapOf<String, Boolean>()

    @Before
    fun setUp() {
        // Set before configure() runs, so any read of the property during configuration sees this
        // server's address.
        System.setProperty("funk.consent.url", server.url)
        // A real build's manifest carries the versionName that Builder.apply() reads.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "4.1.0"
        configure()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("funk.consent.url")
    }

    /** As de.elnonix.flex.tracking.ConsentLayerInitializer configures it for the app. */
    private fun configure(more: ConsentTracker.Builder.() -> Unit = {}) =
        ConsentTracker.configure(app, true)
            .setEnableTCF(false)
            .setPrivacyPolicy(POLICY)
            .addAdjustTracker { switched["Adjust"] = it }
            .addFirebaseTracker { switched["Firebase"] = it }
            .also(more)
            .apply()

    /**
     * With from, the activity is built from the Intent that from last started, since Robolectric
     * records started activities instead of launching them. Without it, Robolectric uses a default
     * Intent. switched is cleared after setup, so callbacks fired while the screen opens are not
     * counted.
     */
    private fun screen(activity: Class<out Activity> = ConsentActivity::class.java, from: Activity? = null) =
        Robolectric.buildActivity(activity, from?.let { shadowOf(it).nextStartedActivity }).setup().get()
            .also { switched.clear() }

    /**
     * Scrolls first because a RecyclerView binds holders only for positions it lays out. Idling
     * the main looper runs that layout; without it findViewHolderForAdapterPosition can return
     * null and the !! throws.
     */
    private fun row(screen: Activity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.items_rv)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Maps each persisted item's id value to its enabled flag, the same shape as switched, so the
     * two compare directly.
     */
    private fun stored() = ConsentTracker.getConsentConfiguration(app).settings.associate { it.id.value to it.enabled }

    @Test
    fun firstStartShowsTheConsentScreenWithItsItems() {
        // A plain ComponentActivity hosts the check; the consent screen is started from it rather
        // than built directly.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // checkAndDisplayAsync suspends, so runBlocking waits for it. With no stored consent it
        // starts ConsentActivity, and screen(from = host) builds that activity from the recorded
        // Intent.
        runBlocking { ConsentTracker.checkAndDisplayAsync(host) }
        val screen = screen(from = host)

        assertTrue(screen is ConsentActivity)
        assertEquals(app.getString(R.string.consent_header_title_informal), row(screen, 0).text(R.id.title))
        // Rows 1 and 2 are the two trackers added in configure(); row 0 is the header.
        assertEquals(listOf("Adjust", "Firebase Analytics"), (1..2).map { row(screen, it).text(R.id.title) })
    }

    @Test
    fun acceptAllSaveAndSkipAllStoreTheChoiceAndSwitchTheTrackers() {
        // Optionally flips one row's switch and checks the button label, then taps the button. It
        // expects callbacks and stored settings both to equal expected, and the screen to be
        // finishing.
        fun choose(toggleRow: Int?, button: Int, label: Int?, expected: Map<String, Boolean>) {
            val screen = screen()
            toggleRow?.let { row(screen, it).findViewById<View>(R.id.consent_switch).performClick() }
            label?.let { assertEquals(app.getString(it), screen.findViewById<TextView>(button).text) }
            screen.findViewById<View>(button).performClick()
            assertEquals(expected, switched)
            assertEquals(expected, stored())
            assertTrue(screen.isFinishing)
        }
        choose(null, R.id.toolbar_accept_all, null, mapOf("Adjust" to true, "Firebase" to true))
        // the screen opens with the stored choice: switching Adjust off leaves a set to save
        choose(1, R.id.toolbar_save_btn, R.string.consent_toolbar_save, mapOf("Adjust" to false, "Firebase" to true))
        // Switching Firebase off as well leaves nothing enabled, and the same save button then
        // carries the consent_toolbar_skip_all label.
        choose(2, R.id.toolbar_save_btn, R.string.consent_toolbar_skip_all, mapOf("Adjust" to false, "Firebase" to false))
    }

    @Test
    fun partnerListOpensForAnItem() {
        // Adds a third item, so row 3 is Google Ad Manager after the header, Adjust and Firebase.
        configure { addGoogleAdManager { } }
        val screen = screen()
        row(screen, 3).findViewById<View>(R.id.patner_overview_container).performClick()
        // Runs what the click posted to the main looper before the partner list's views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Google Ad Manager", screen.findViewById<TextView>(R.id.partner_list_toolbar_text).text)
        assertEquals(4, screen.findViewById<RecyclerView>(R.id.partner_list).adapter!!.itemCount)
    }

    @Test
    fun privacyPolicyPageOpensFromTheHeader() {
        val screen = screen()
        // The header row's footer opens the policy; the click only records an Intent, which
        // screen() turns into ConsentDataPolicyActivity.
        row(screen, 0).findViewById<View>(R.id.footer).performClick()
        val page = screen(ConsentDataPolicyActivity::class.java, from = screen)

        // The WebView's shadow records the last URL loaded, which must be the POLICY given to
        // setPrivacyPolicy.
        assertEquals(POLICY, shadowOf(page.findViewById<WebView>(R.id.policy_web_view)).lastLoadedUrl)
    }

    @Test
    fun consentIsUploadedToTheServer() {
        val device = LocalRepository(app).getOrCreateUUID()  // before the upload thread could make its own
        screen().findViewById<View>(R.id.toolbar_accept_all).performClick()
        // The upload does not finish on the test thread, so the test polls the server every 20 ms
        // for up to 10 s rather than idling the looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.consentOf(device) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The uploaded body carries each tracker's choice under "consent", keyed by the names used
        // in configure().
        assertTrue(server.consentOf(device)!!.contains("\"consent\":{\"Adjust\":true,\"Firebase\":true}"))
    }

    @Test
    fun vendorListFromTheServerFeedsThePartnerCounts() {
        // One vendor list version with a single entry, Adjust mapped to one vendor.
        server.vendorList = VendorList(
            GlobalVendorList.Version(123), Date(), services = setOf(VendorList.Entry(ConsentItem.Id.adjust, setOf(Vendor.google)))
        ).toJsonString()
        configure { setEnableTCF(true) }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { ConsentTracker.checkAndDisplayAsync(host) }

        // Row 1 is Adjust; its partner count of "1" comes from the single vendor the server listed
        // for it.
        assertEquals("1", row(screen(from = host), 1).text(R.id.partner_overview_amount))
    }

    @Test
    fun rePromptRules() {
        // Asked afresh on each call; reading it can change state, since after a library update it
        // returns true once and then false.
        fun shows() = ConsentTracker.getInteractor(app).shouldDisplayConsentNotification
        fun save(vararg enabled: Boolean) = ConsentTracker.getInteractor(app).run {
            // The flags pair with the stored settings by index, so a call needs one flag per
            // setting or enabled[i] throws.
            saveVendorSettings(consentConfiguration.settings.mapIndexed { i, s -> s.copy(enabled = enabled[i]) })
        }
        // Stores a version one below BuildConfig.LIB_VERSION, which the interactor treats as a
        // library update.
        fun libraryUpdated() { LocalRepository(app).storedVersion = BuildConfig.LIB_VERSION - 1 }

        assertTrue("no consent stored yet", shows())
        save(true, true)
        assertFalse("all accepted, within the delay", shows())
        libraryUpdated()
        assertFalse("library update, all accepted", shows())

        save(false, true)
        assertFalse("partly accepted, within the delay", shows())
        libraryUpdated()
        assertTrue("library update, an item declined", shows())
        assertFalse("a library update shows the screen once", shows())

        // A delay of -1 second puts the next prompt time in the past, so the check right after the
        // save finds the delay passed.
        configure { changeNotifyDelayConfig(NotifyDelayConfig(Delay(Calendar.SECOND, -1), Delay(Calendar.SECOND, -1))) }
        save(true, true)
        assertTrue("delay passed", shows())

        configure()
        save(true, true)
        // Google Ad Manager is an item the saved settings lack, and that alone makes the screen
        // show again.
        configure { addGoogleAdManager { } }
        assertTrue("a tracker was added", shows())
    }

    private companion object {
        const val POLICY = "https://funk.example/datenschutz"
    }
}
