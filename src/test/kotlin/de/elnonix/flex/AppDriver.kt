package de.elnonix.flex

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import de.elnonix.flex.StartApp.Companion.texts
import de.elnonix.stubs.consent.ConsentApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standins.CognitoUsers
import standins.StandIns

/**
 * Runs a job as a person does: the stand-ins run, the app starts as the launcher starts it (StartApp.launch), and
 * texts on screen are waited for, tapped and typed into. Job tests extend it. Each test's app keeps its Koin until
 * the next test's app starts (AppTestEnvironment), as the app's background work expects.
 */
abstract class AppDriver {

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Runs what the compose rule's teardown leaves on the main looper (a running animation it cancels writes state, and
     * Compose posts the write's apply there): Robolectric drops it at the test's end, and Compose's UI dispatcher would
     * then wait for it in every later test of the run, never getting idle.
     */
    @get:Rule(order = 0)
    val drainMainLooper = object : ExternalResource() {
        override fun after() = shadowOf(Looper.getMainLooper()).idle()
    }

    lateinit var activity: Activity

    fun start(): Activity = StartApp.launch().also { activity = it }

    fun texts() = compose.texts()

    /** Waits until [text] shows; on a timeout the failure lists what shows instead. */
    fun shows(text: String, timeoutMillis: Long = 10_000) {
        try {
            waitUntil(timeoutMillis) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            throw AssertionError("\"$text\" does not show; the screen shows: ${texts().joinToString(" | ")}", e)
        }
    }

    /** Waits until [condition] holds, running the main looper's due tasks meanwhile: the app applies its state there. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    fun absent(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    /** Taps the first node that shows [text] (rows of the app's lists answer a tap after 200 ms). */
    fun tap(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.mainClock.advanceTimeBy(300)
        compose.waitForIdle()
    }

    /** The text field labelled [label]. */
    fun field(label: String): SemanticsNodeInteraction {
        shows(label)
        return compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst()
    }

    fun type(label: String, text: String) {
        field(label).performTextReplacement(text)
        compose.waitForIdle()
    }

    /** The system's back. */
    fun back() {
        compose.runOnUiThread { (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** A confirmed sign-in account; the stand-in API makes its customer at the first request. */
    fun account(email: String = "erika@example.de", password: String = PASSWORD): String {
        CognitoUsers.signUp(email, password, email)
        CognitoUsers.confirm(email, CognitoUsers.lastCode(email)!!)
        return email
    }

    /** Starts the app and logs in on the login screen. */
    fun logIn(email: String = account(), password: String = PASSWORD) {
        start()
        tap("Anmelden")
        type("E-Mail-Adresse", email)
        type("Passwort", password)
        tap("Anmelden")
    }

    companion object {
        const val PASSWORD = "Geheim-123"

        /** One server a test class: a stopped server can't start again. */
        private lateinit var consentServer: ConsentApiServer

        /** Before Robolectric creates App, whose clients read the stand-ins' addresses when they are built. */
        @BeforeClass @JvmStatic
        fun startStandIns() {
            StandIns.start()
            consentServer = ConsentApiServer()
            System.setProperty("funk.consent.url", consentServer.start().url)
        }

        @AfterClass @JvmStatic
        fun stopStandIns() {
            StandIns.stop()
            CognitoUsers.clear()
            consentServer.stop()
            System.clearProperty("funk.consent.url")
        }
    }
}
