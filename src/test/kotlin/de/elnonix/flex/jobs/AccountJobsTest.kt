/*
 * Runs account journeys end to end through AppDriver. Each test starts the app, drives it by its
 * visible labels and checks both the screen and the app state held by the AppStateProvider from
 * Koin. Server-side facts come from CognitoUsers and StandIns.graphQL: accounts are created with
 * account(), and confirmation and reset codes are read with lastCode. Waiting goes through until,
 * which on timeout reports the texts on screen. Taps on off-screen buttons scroll the first
 * scrollable list or the node itself into view first.
 */
package de.elnonix.flex.jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.elnonix.flex.AppDriver
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.views.extensions.isValidEmail
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standins.CognitoUsers
import standins.StandIns

/** J1-J4: browse the tariffs, log in, reset the password, sign up; from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppDriver() {

    /**
     * A getter, so every use asks Koin again and reads the provider's current appState.
     */
    private val appState get() = GlobalContext.get().get<AppStateProvider>().appState

    @Test
    fun browseTariffsTheIntroVideoAndADataSheet() {
        start()
        tap("Los geht's")
        // Waits until at least one labelled tariff has loaded; only labelled tariffs are expected
        // on screen.
        until { appState.availableTariffs.any { it.hasLabel } }
        val offered = appState.availableTariffs.filter { it.hasLabel }
        offered.forEach { shows(it.name) }

        scrollTap("Mehr Informationen")
        // The intro video counts as open once a StyledPlayerView appears anywhere in the window's
        // View tree.
        until { views(activity.window.decorView).any { it is StyledPlayerView } }
        back()

        scrollTap("Tarifdetails")
        val sheet = "datenblatt-${offered.first().id.value}"
        until {
            // The data sheet counts as downloaded when a cached file with the tariff's prefix
            // starts with the PDF header %PDF.
            activity.cacheDir.listFiles().orEmpty().any { it.name.startsWith(sheet) && it.readBytes().decodeToString().startsWith("%PDF") }
        }
    }

    @Test
    fun logInShowsTheCustomerAndAWrongPasswordTheError() {
        val email = account("login@example.de")
        // The customer registered earlier with a name.
        StandIns.graphQL.execute(mapOf("query" to """mutation { customerDetailsUpdate(details: {contactEmail: "$email",
            dateOfBirth: "1990-05-01", firstName: "Erika", lastName: "Muster"}) { id } }"""), CognitoUsers.token(CognitoUsers.find(email)!!, "access"))
        // Wrong password first, so the error and the forgot-password link are checked before the
        // correct login.
        logIn(email, "Falsch-123")
        shows("E-Mail-Adresse oder Passwort ist falsch.")
        shows("Passwort vergessen?")

        type("Passwort", PASSWORD)
        tapLast("Anmelden")
        shows("Hallo, Erika")
    }

    @Test
    fun forgotPasswordSetsANewOne() {
        val email = account("vergessen@example.de")
        start()
        tap("Anmelden")
        tap("Passwort vergessen?")
        type("E-Mail-Adresse", email)
        tap("Code anfordern")
        shows("Passwort speichern")
        // Read only after the new-password screen shows, i.e. after the code was requested.
        val code = CognitoUsers.lastCode(email)!!

        type("Code", code)
        type("Neues Passwort", "kurz")
        tap("Passwort speichern")
        // The too-short password kurz is rejected, so the success text never appears.
        assertTrue(absent("Passwort geändert"))
        type("Neues Passwort", NEW_PASSWORD)
        // Always a code that differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type("Code", if (code == "000000") "111111" else "000000")
        tap("Passwort speichern")
        shows("Der Code ist falsch.")
        type("Code", code)
        tap("Passwort speichern")
        tap("OK")

        type("E-Mail-Adresse", email)
        type("Passwort", NEW_PASSWORD)
        tapLast("Anmelden")
        shows("Hallo")
    }

    @Test
    fun signUpConfirmsTheEmailCodeAfterAResend() {
        val email = signUp("neu@example.de")
        val first = CognitoUsers.lastCode(email)!!
        tapLast("Neuen Code anfordern")
        // Waiting for the code to change ensures that the confirmation uses the resent code, not
        // the first one.
        until { CognitoUsers.lastCode(email) != first }
        type("Bestätigungscode", CognitoUsers.lastCode(email)!!)
        tapLast("Bestätigen")
        until { appState.isSignedIn && absent("Bestätigungscode") }
        assertNull(appState.localState.unconfirmedUser)
    }

    @Test
    fun restartClearsTheUnconfirmedAccount() {
        signUp("neustart@example.de")
        // The first tap opens a confirmation titled Neu registrieren?; the second tapLast hits its
        // button, the last node with that text.
        tapLast("Neu registrieren")
        shows("Neu registrieren?")
        tapLast("Neu registrieren")
        shows("Tarif wählen")
        assertNull(appState.localState.unconfirmedUser)
        assertNull(appState.localState.customerId)
    }

    /** Forgot password and sign-up take their e-mail only when it is an address. */
    @Test
    fun eMailFieldsTakeAddressesOnly() {
        // Plain address with dots passes; a missing local part, a URL, a missing domain and a
        // space all fail, and the failing input is the assertion message.
        assertTrue("Erika.Muster@example.de".isValidEmail())
        listOf("example.de", "https://example.de/a", "erika@", "erika muster@example.de").forEach { assertFalse(it, it.isValidEmail()) }
    }

    /** From the start through the tariff preview and a pool number to the sign-up, up to the e-mail code screen. */
    private fun signUp(email: String): String {
        start()
        tap("Los geht's")
        scrollTap("Tarif wählen")
        scrollTap("Bereit")
        tap("Neue Rufnummer")
        // An optional plus followed by at least nine digits or spaces; matches must cover the
        // whole text, so +49 151 1234567 matches and Neue Rufnummer does not.
        val number = Regex("\\+?[0-9 ]{9,}")
        until { texts().any { number.matches(it) } }
        tap(texts().first { number.matches(it) })
        type("E-Mail-Adresse", email)
        type("Passwort", PASSWORD)
        tapLast("Konto erstellen")
        shows("Bestätigungscode")
        // A pending unconfirmed user in local state shows the sign-up reached the code step.
        assertNotEquals(null, appState.localState.unconfirmedUser)
        return email
    }

    /**
     * Any failure while waiting is rethrown as an AssertionError listing the screen's texts, with
     * the original as cause.
     */
    private fun until(condition: () -> Boolean) = try {
        waitUntil(10_000, condition)
    } catch (e: Throwable) {
        throw AssertionError("the screen shows: ${texts().joinToString(" | ")}", e)
    }

    /** Scrolls the screen's list to [text] when it is out of view, then taps it. */
    private fun scrollTap(text: String) {
        compose.waitForIdle()
        // Scrolls only when absent(text) holds, and always scrolls the first scrollable node on
        // screen.
        if (absent(text)) compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        tap(text)
    }

    /** Taps the last node showing [text], scrolled into view first (buttons below a screen's fold). */
    private fun tapLast(text: String) {
        shows(text)
        // Any failure of performScrollTo is ignored, so a node outside a scrollable container is
        // still tapped.
        compose.onAllNodesWithText(text).onLast().apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /**
     * Lists the view and all its descendants depth-first, parent before children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { views(group.getChildAt(it)) }
    } ?: emptyList())

    private companion object {
        const val NEW_PASSWORD = "Neues-Geheim-456"
    }
}
