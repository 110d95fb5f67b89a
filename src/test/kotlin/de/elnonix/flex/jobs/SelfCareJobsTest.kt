/*
 * Runs the settings journeys reached from the dashboard's gear, each as its own customer, and
 * checks the outcome both on screen and through GraphQL queries made as that customer's user.
 * press waits for an enabled, clickable match and taps the last one, listing the visible texts if
 * none comes; click scrolls a node into view where it can, taps it and advances the Compose clock
 * 300 ms before idling. api, product and tariffs read the customer through the API: tariffs calls
 * product first, since MobileCustomerProduct is keyed by the first product id. settings taps the
 * gear and then each given entry in order.
 */
package de.elnonix.flex.jobs


import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import de.elnonix.consent.ConsentActivity
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import de.elnonix.flex.models.app.AppStateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standins.CognitoUsers
import standins.StandIns

/** J15-J21: the settings reached from the dashboard's ⚙️, run by a logged-in customer against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SelfCareJobsTest : AppDriver() {

    /** Taps the last enabled control that shows [text], once there is one (headlines often repeat a button's word). */
    private fun press(text: String) {
        // Requiring a click action and the enabled state leaves out headlines and disabled buttons
        // with the same text.
        val control = hasText(text) and hasClickAction() and isEnabled()
        try {
            // The catch turns a timeout or any other failure into an error naming the text and
            // listing the screen's texts, with the cause attached.
            waitUntil(10_000) { compose.onAllNodes(control).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            throw AssertionError("no enabled \"$text\"; the screen shows: ${texts().joinToString(" | ")}", e)
        }
        // The nodes are fetched again, so the tap goes to the tree as it stands after the wait.
        click(compose.onAllNodes(control).onLast())
    }

    /** Scrolls [node] into the (small) window where it sits in a scrolling list, and taps it. */
    private fun click(node: SemanticsNodeInteraction) {
        // performScrollTo throws for a node outside any scrolling container; runCatching ignores
        // that and the tap happens in place.
        runCatching { node.performScrollTo() }
        node.performClick()
        // Moves the test clock 300 ms so animations and delayed work started by the tap can run
        // before idling.
        compose.mainClock.advanceTimeBy(300)
        compose.waitForIdle()
    }

    /** The signed-in customer [email] as the API holds it, read by [query] (a selection of `me`). */
    private fun api(email: String, query: String): Map<*, *> =
        StandIns.graphQL.execute(mapOf("query" to "{ me { $query } }"), CognitoUsers.token(CognitoUsers.user(email), "access"))
            .let { (it["data"] as Map<*, *>)["me"] as Map<*, *> }

    /**
     * The id of the first product; throws if the customer has none.
     */
    private fun product(email: String) = (api(email, "customerProductInfos { id }")["customerProductInfos"] as List<*>)[0]
        .let { (it as Map<*, *>)["id"] }

    /**
     * One query for all that the tests check: ends, which j20 expects set after terminating, the
     * ids of the tariff services, and each SIM's PUK.
     */
    private fun tariffs(email: String) = StandIns.graphQL.execute(mapOf("query" to
        "{ MobileCustomerProduct(customerProductId: \"${product(email)}\") { ends tariffCustomerProductServices { productServiceId } sims { pinPukInfo { puk1 } } } }"),
        CognitoUsers.token(CognitoUsers.user(email), "access")).let { (it["data"] as Map<*, *>)["MobileCustomerProduct"] as Map<*, *> }

    /**
     * With no arguments it only opens the settings page.
     */
    private fun settings(vararg path: String) {
        tap("⚙️")
        path.forEach { tap(it) }
    }

    @Test
    fun j15SettingsShowThePukOpenPrivacyAndLogOut() {
        val email = activeCustomer("j15@example.de")
        logIn(email)
        settings("Produkt", "SIM-Karte")
        // In the unmerged tree the PUK label and its button are separate nodes, so the first
        // clickable sibling of the label is found and tapped.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("PUK")), useUnmergedTree = true).onFirst().performClick()
        // Expects the first SIM's PUK exactly as the API holds it.
        shows(((tariffs(email)["sims"] as List<*>)[0] as Map<*, *>).let { (it["pinPukInfo"] as Map<*, *>)["puk1"] as String })
        // Two backs leave the SIM and product pages for the settings list.
        back()
        back()
        tap("Datenschutz-Einstellungen")
        // The privacy entry starts the consent library's activity, checked through the started
        // intent rather than a screen.
        assertEquals(ConsentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        tap("Abmelden")
        shows("Anmelden")
        assertTrue(absent("Einstellungen"))
        // Also checks the app state held in Koin, not only the screen.
        assertTrue(!GlobalContext.get().get<AppStateProvider>().appState.isSignedIn)
    }

    @Test
    fun j16ChangeTariffBooksTheNewTariff() {
        val email = activeCustomer("j16@example.de")
        logIn(email)
        settings("Produkt", "Tarif ändern")
        shows("Aktueller Tarif")
        tap("1 GB am Tag")
        // Ticking the download confirmation is what press for the change button below waits on.
        press("Ich habe die Vertragszusammenfassung und die Vertragsinformationen heruntergeladen.")
        press("Tarif wechseln")
        shows("Bestellter Tarif")
        // After the change the product holds 201 and then the newly booked 202, in that order.
        assertEquals(listOf("201", "202"), (tariffs(email)["tariffCustomerProductServices"] as List<*>).map { (it as Map<*, *>)["productServiceId"] })
    }

    @Test
    fun j17PauseTariffBooksThePauseAndReturnsToTheStart() {
        val email = activeCustomer("j17@example.de")
        logIn(email)
        settings("Produkt", "Tarif pausieren")
        // Waits for the pause price before toggling, so the toggle below belongs to the loaded
        // screen.
        waitUntil(10_000) { compose.onAllNodes(hasText("Pause für 0,00", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        click(compose.onAllNodes(isToggleable()).onFirst())
        press("Pause starten")
        shows("Hallo, Erika")
        assertTrue(absent("Pause starten"))
        // Booking the pause adds 203 as the last service.
        assertEquals("203", (tariffs(email)["tariffCustomerProductServices"] as List<*>).map { (it as Map<*, *>)["productServiceId"] }.last())
    }

    @Test
    fun j18ChangeEmailAndMarketingConsent() {
        val email = activeCustomer("j18@example.de")
        logIn(email)
        settings("Benutzerkonto", "E-Mail-Adresse")
        type("Kontakt-E-Mail-Adresse", "keine-adresse")
        // An invalid address leaves Speichern disabled; checked once, right after typing, without
        // waiting.
        assertTrue(compose.onAllNodes(hasText("Speichern") and isEnabled()).fetchSemanticsNodes().isEmpty())
        type("Kontakt-E-Mail-Adresse", "erika.neu@example.de")
        // The first toggle is the marketing consent, read back as FULL below.
        click(compose.onAllNodes(isToggleable()).onFirst())
        press("Speichern")
        shows("Benutzerkonto")
        val customer = api(email, "details { contactEmail } marketingConsent { consent }")
        assertEquals("erika.neu@example.de", (customer["details"] as Map<*, *>)["contactEmail"])
        assertEquals("FULL", (customer["marketingConsent"] as Map<*, *>)["consent"])
        tap("E-Mail-Adresse")
        // Reopening the page shows the saved address, loaded from the stored data.
        shows("erika.neu@example.de")
    }

    @Test
    fun j19ChangePasswordChecksTheOldOneAndTheNewOneWorksAtTheNextLogin() {
        val email = account("j19@example.de")
        logIn(email)
        settings("Benutzerkonto", "Passwort")
        type("Altes Passwort", "Falsch-123")
        type("Neues Passwort", "kurz")
        // A too short new password keeps the button disabled even with an old password typed.
        assertTrue(compose.onAllNodes(hasText("Passwort ändern") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isEmpty())
        type("Neues Passwort", "Neu-Geheim-456")
        press("Passwort ändern")
        // A wrong old password gets the same error text as a failed sign-in.
        shows("E-Mail-Adresse oder Passwort ist falsch.")
        // PASSWORD is the password account() gave this user.
        type("Altes Passwort", PASSWORD)
        press("Passwort ändern")
        shows("Passwort geändert")
        tap("OK")
        shows("Benutzerkonto")
        back()
        // Signs out and in again with the new password; the gear shows only once the dashboard is
        // reached.
        tap("Abmelden")
        tap("Anmelden")
        type("E-Mail-Adresse", email)
        type("Passwort", "Neu-Geheim-456")
        tap("Anmelden")
        shows("⚙️")
    }

    @Test
    fun j20TerminationOffersThePauseFirstThenTerminates() {
        val email = activeCustomer("j20@example.de")
        logIn(email)
        settings("Produkt", "Vertrag kündigen")
        // Termination first offers the pause; Trotzdem kündigen skips it.
        shows("Lieber pausieren?")
        tap("Trotzdem kündigen")
        // Two presses: the page's own button, then its confirmation.
        press("Kündigen")
        press("Kündigen")
        shows("Kündigung vorgemerkt")
        assertTrue(tariffs(email)["ends"] != null)
        settings("Produkt")
        shows("SIM-Karte")
        // After termination the product page keeps the SIM entry but drops termination, pause and
        // tariff change.
        assertTrue(absent("Vertrag kündigen") && absent("Tarif pausieren") && absent("Tarif ändern"))
    }

    @Test
    fun j21DeleteAccountWithoutContractDeletesItAndReturnsToTheStart() {
        val email = account("j21@example.de")
        logIn(email)
        settings("Benutzerkonto", "Konto löschen")
        press("Konto löschen")
        press("Löschen")
        shows("Anmelden")
        // CognitoUsers no longer finds the user, so the account is gone at sign-in too.
        assertNull(CognitoUsers.find(email))
    }

    /** The settings a customer without a product is offered: no product or finance pages, no entries that need her data or line. */
    @Test
    fun settingsOfferOnlyWhatTheCustomersStateAllows() {
        // account() makes a user without a product, unlike activeCustomer().
        logIn(account("ohne-produkt@example.de"))
        settings()
        shows("Benutzerkonto")
        shows("Sicherheit")
        assertTrue(absent("Produkt") && absent("Finanzen"))
        tap("Benutzerkonto")
        shows("Passwort")
        shows("Konto löschen")
        assertTrue(absent("Persönliche Daten") && absent("E-Mail-Adresse") && absent("Rufnummer mitnehmen"))
    }

    /** J21's routing: with a running contract, deletion is refused and leads to terminating or changing the tariff. */
    @Test
    fun deleteAccountWithARunningContractRoutesToTerminationOrTariffChange() {
        // With a running contract the delete page offers termination and tariff change instead of
        // deleting.
        logIn(activeCustomer("j21b@example.de"))
        settings("Benutzerkonto", "Konto löschen")
        shows("Dein Vertrag läuft noch")
        press("Vertrag kündigen")
        shows("Lieber pausieren?")
        back()
        press("Tarif wechseln")
        shows("Wähle deinen neuen Tarif.")
    }
}

