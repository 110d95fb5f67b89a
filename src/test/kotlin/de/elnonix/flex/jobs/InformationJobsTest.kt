package de.elnonix.flex.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import java.time.Duration
import kotlin.math.abs
import de.elnonix.flex.await
import de.elnonix.flex.goOnline
import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.app.patches.ActivationDeniedPatch
import de.elnonix.flex.models.network.ServerConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.StandIns

/** J28-J31: FAQ, legal pages, documents and the debug menu, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")   // a tall screen: lists show all their rows
class InformationJobsTest : AppDriver() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val base get() = StandIns.urls!!.base

    /** Back until [text] shows. */
    private fun backTo(text: String) {
        repeat(4) { if (absent(text)) back() }
        shows(text)
    }

    /** Taps a tab and lets its ripple reset: that waits 50 ms on the device's clock, which here only runs when let. */
    private fun tapTab(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The URL the screen's web view loaded. */
    private fun webPage(): String? {
        fun View.webViews(): List<WebView> = listOfNotNull(this as? WebView) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).webViews() } } ?: emptyList())
        compose.waitForIdle()
        return shadowOf(activity.window.decorView.webViews().single()).lastLoadedUrl
    }

    /** The app bar's last action (its share icon, which has no label) on the bar titled [title], once enabled. */
    private fun barAction(title: String): SemanticsNodeInteraction {
        var id = -1
        waitUntil(10_000) {
            val bar = compose.onAllNodesWithText(title).fetchSemanticsNodes().firstOrNull()?.boundsInRoot
            id = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { bar != null && it.boundsInRoot.center.y in bar.top..bar.bottom }
                .maxByOrNull { it.boundsInRoot.left }?.takeIf { SemanticsProperties.Disabled !in it.config }?.id ?: -1
            id >= 0
        }
        return compose.onNode(SemanticsMatcher("bar action") { it.id == id })
    }

    /** The intent the app last started with [action]. */
    private fun started(action: String): Intent {
        var intent: Intent? = null
        waitUntil(10_000) { intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == action }; intent != null }
        return intent!!
    }

    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    /** The switch beside [label] (a debug row's text and switch are not merged). */
    private fun switch(label: String): SemanticsNodeInteraction {
        val text = compose.onAllNodesWithText(label).onFirst().performScrollTo().fetchSemanticsNode().boundsInRoot
        val id = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().minBy { abs(it.boundsInRoot.center.y - text.center.y) }.id
        return compose.onNode(SemanticsMatcher("switch") { it.id == id })
    }

    private fun scrollTap(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun faqShowsCategoriesSearchResultsATagsEntriesAndDetails() {
        start()
        tap("Los geht's")
        // While the API is down the FAQ says so; entered again, it fetches anew
        StandIns.failing = "FAQ"
        tap("Häufige Fragen")
        shows("Der Server hat die Anfrage nicht beantwortet.")
        StandIns.failing = null
        back()
        tap("Häufige Fragen")
        tap("SIM-Karte")
        shows("Wie aktiviere ich meine SIM-Karte?")
        backTo("Rufnummer")
        compose.onNode(hasSetTextAction()).performTextInput("pux")
        shows("Keine Fragen gefunden.")   // a search that matches nothing says so
        compose.onNode(hasSetTextAction()).performTextReplacement("puk")
        tap("Wo finde ich meine PUK?")
        shows("In den Einstellungen unter SIM-Karte.")

        // The porting screen's help opens the FAQ for its tag: only that tag's category is left.
        backTo("Tarif wählen")
        tap("Tarif wählen")
        tap("Bereit")
        tap("Rufnummer mitnehmen")
        tap("Fragen zur Rufnummernmitnahme")
        shows("Rufnummer")
        assertTrue(absent("SIM-Karte") && absent("Tarif"))
        tap("Rufnummer")
        shows("Kann ich meine Rufnummer mitnehmen?")
    }

    @Test
    fun legalTabsShowTheImprintAndPrivacyPagesAndTheTermsPdf() {
        start()
        tap("Anmelden")
        tap("Datenschutz")
        shows("Rechtliches")
        assertEquals("$base/pages/impressum.html", webPage())
        tapTab("Datenschutz")
        assertEquals("$base/pages/datenschutz.html", webPage())
        tapTab("AGB")   // a PDF: downloaded into the cache for the viewer
        waitUntil(10_000) { app.cacheDir.resolve("agb.pdf").length() > 0 }
        assertTrue(app.cacheDir.resolve("agb.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun aPdfFromAUrlShowsAndIsSharedThroughTheFileProvider() {
        start()
        tap("Los geht's")
        tap("Tarifdetails")
        barAction("Tarifdetails").performClick()

        val shared = started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf(Intent.ACTION_SEND, "application/pdf", "content", "de.elnonix.funk.fileprovider"),
            listOf(shared.action, shared.type, uri.scheme, uri.authority))
        val file = app.cacheDir.resolve(uri.pathSegments.last())
        assertTrue(file.name.startsWith("datenblatt-") && file.readText().startsWith("%PDF"))
    }

    @Test
    fun debugMenuCopiesIdsRefreshesTeasersPatchesSwitchesAndShowsTheNetworkLog() {
        logIn(activeCustomer("debug@example.de"))
        val state = GlobalContext.get().get<AppStateProvider>()
        waitUntil(30_000) { state.appState.customerState.customer != null }
        val customerId = state.appState.customerState.customer!!.id.value
        // A build with the debug menu: a long press at the top of a screen opens it (the start screen's
        // login link lies under that area, so it is switched on once logged in).
        loadKoinModules(module { single { BuildConfigProvider(shouldEnableDebugMenu = true) } })
        tap("Hilfe und FAQ")
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { longClick(Offset(centerX, 40.dp.toPx())) }
        shows("Debug Menu")

        // Export: the bar's share action (the right-most control at the top) shares the app state as JSON.
        val controls = compose.onAllNodes(hasClickAction())
        controls[controls.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < 100f }.maxBy { it.value.boundsInRoot.right }.index].performClick()
        val exported = started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(exported.getStringExtra(Intent.EXTRA_TEXT)!!.contains(customerId))

        scrollTap("Customer ID: $customerId")
        assertEquals(customerId, clip())
        scrollTap("Copy first not used Iccid")
        val iccid = await { clip()?.takeIf { it.startsWith("89") } }

        goOnline()
        scrollTap("Refresh Teaser Content")
        assertEquals(WorkInfo.State.SUCCEEDED, await {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("refreshTeaserContent").get().singleOrNull()?.state?.takeIf { it.isFinished }
        })
        // The button comes back once the menu hears the work finished, moving the rows below it.
        shows("Refresh Teaser Content")
        scrollTap("Refresh Customer")

        val patch = switch("Simulate Activation Denied")
        patch.performClick()
        waitUntil(10_000) { state.hasPatch(ActivationDeniedPatch().id) }
        patch.performClick()
        waitUntil(10_000) { !state.hasPatch(ActivationDeniedPatch().id) }

        scrollTap("Open Debug Log")
        tap("FreeICCID")
        tap("Response")
        waitUntil(10_000) { texts().any { iccid in it } }
        backTo("Debug Menu")

        scrollTap("Switch Environment")
        tap("Test")
        shows("Test")
        assertTrue(GlobalContext.get().get<ServerConfigProvider>().currentConfiguration.name.endsWith("-test"))
        scrollTap("Logout and Clear Database")
        shows("Los geht's")
    }
}
