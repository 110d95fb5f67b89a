package de.elnonix.flex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.views.MainActivity
import de.elnonix.stubs.consent.ConsentApiServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standins.StandIns

/**
 * Starts the app as the launcher would (README): the manifest's Application (App), then the activity behind the launcher
 * entry, with the stand-ins running and the app pointed at them. Prints what the first screen shows and saves it as a
 * PNG; then, logged out, the app's Root screen goes on from the start screen to the tariff preview with the stand-in's
 * tariffs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val activity = launch()
        assertEquals(MainActivity::class.java, activity.javaClass)
        compose.waitUntil(10_000) { compose.texts().isNotEmpty() }

        val first = compose.texts()
        println("First screen (${activity.javaClass.simpleName}): ${first.joinToString(" | ")}")
        println("Screenshot: ${screenshot(activity, "start-screen").absolutePath}")
        assertEquals(listOf("Anmelden", "Los geht's"), first)

        compose.onNodeWithText("Los geht's").performClick()
        val appState = GlobalContext.get().get<AppStateProvider>()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); appState.appState.availableTariffs.isNotEmpty() && "Schon Kunde? Anmelden" in compose.texts() }
        // The preview offers the tariffs that carry a label (RememberAvailableTariffs), in a list that is scrolled to each.
        val offered = appState.appState.availableTariffs.filter { it.hasLabel }.map { it.name } + "Tarif wählen"
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        val shown = offered.filter { name -> list.performScrollToNode(hasText(name)); name in compose.texts() }
        println("Tariff preview: ${shown.joinToString(" | ")}")
        assertEquals(offered, shown)
    }

    /** Draws the window into a PNG under the app module's target/screenshots. */
    private fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        return File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png").absoluteFile.also { file ->
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {
        private val consentServer = ConsentApiServer()

        /** Before Robolectric creates App, whose clients read the stand-ins' addresses when they are built. */
        @BeforeClass @JvmStatic
        fun startStandIns() {
            StandIns.start()
            System.setProperty("funk.consent.url", consentServer.start().url)
        }

        @AfterClass @JvmStatic
        fun stopStandIns() {
            StandIns.stop()
            consentServer.stop()
            System.clearProperty("funk.consent.url")
        }

        /** The activity the launcher entry (an activity-alias in the manifest) names, created and resumed. */
        fun launch(): Activity {
            val context = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val entry = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            assertEquals("de.elnonix.flex.DefaultLauncherAlias", entry.name)
            val intent = launcher.setComponent(ComponentName(context, entry.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val target = Class.forName(entry.targetActivity ?: entry.name).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(target, intent).setup().get()
        }

        /** The texts on screen, in layout order. */
        fun ComposeTestRule.texts(): List<String> {
            fun walk(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
            return walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
        }
    }
}
