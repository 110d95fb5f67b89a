package de.elnonix.flex.jobs

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import de.elnonix.flex.AppDriver
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.line
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standins.CognitoUsers
import standins.StandIns

/**
 * A new customer, logged in, continues the order from the dashboard into the onboarding (J5): a number from the pool
 * (J6) or the own number kept by SMS TAN (J7), the product setup (J8), personal data and address (J9), identification
 * (J10), then the SIM is ordered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OnboardingJobsTest.SmsRetrieverStandIn::class])
class OnboardingJobsTest : AppDriver() {

    @Test
    fun aNewCustomerPicksANumberGivesDataAndIdAndOrdersTheSim() {
        logIn()
        press("Bestellung fortsetzen")
        // J5: the account step shows the sign-up mail; the SIM can be ordered only once the flow is done
        shows("E-Mail: erika@example.de")
        assertTrue(absent("SIM-Karte bestellen"))
        press("Weiter")

        // J6: the pool is searched for digits; the picked number is reserved and the flow goes on
        press("Neue Rufnummer")
        waitUntil(10_000) { numbers().isNotEmpty() }
        field("Ziffern suchen").performTextReplacement("7617")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        waitUntil(10_000) { numbers().isNotEmpty() && numbers().all { "7617" in it.replace(" ", "") } }
        val number = numbers().first()
        // J8: while the API fails the number's reservation, the setup shows its error and keeps the pick; the retry
        // button runs the chain again
        StandIns.failing = "UpdatePoolNumber"
        press(number)
        shows("Erneut versuchen", 20_000)
        assertNotNull(appState().localState.pickedPhoneNumber)
        StandIns.failing = null
        press("Erneut versuchen")

        // J8: the product setup makes the customer product with the reserved number, then personal data follows
        shows("Vorname", 20_000)
        assertNotNull(appState().customerState.customerProduct)
        assertNull(appState().localState.pickedPhoneNumber)

        // J9: name and birthday, then postcode -> city -> street -> house number
        personalData()
        shows("Für deinen Vertrag müssen wir deinen Ausweis prüfen.")
        assertEquals(Address("Torstraße", "12", "10115", "Berlin", "DE"), appState().customerState.customer?.address)

        // J10: country -> document -> number; a number that doesn't fit the document is refused
        press("Los geht's")
        press("Deutschland")
        press("Personalausweis")
        type("Ausweisnummer", "ABC")
        press("Prüfen")
        shows("Die Ausweisdaten sind ungültig.")
        type("Ausweisnummer", "L01X00T47")
        press("Prüfen")

        // J5: back on the overview every step shows its state, then delivery, payment and activation (the flex product
        // has an order fee only, so its activation box names no fee); the order ends on the dashboard
        shows("SIM-Karte bestellen", 20_000)
        shows(number)
        assertTrue(texts().any { it.startsWith("Erika Mustermann\nTorstraße 12, 10115 Berlin") })
        shows("Identifikation abgeschlossen")
        assertTrue(texts().containsAll(listOf("Versand", "Zahlung", "Aktivierung")))
        assertTrue(texts().none { it.startsWith("Einmalige Aktivierungsgebühr") })
        press("SIM-Karte bestellen")
        press("Fertig")
        shows("Hallo, Erika")
        assertTrue(absent("Bestellung fortsetzen"))
        assertTrue(appState().customerState.customerProduct!!.state.hasBeenOrdered)
    }

    /** J8: the setup started again while it runs (a second tap, the screen entered anew) leaves it running. */
    @Test
    fun aSetupStartedAgainWhileItRunsStaysLoading() {
        logIn(account("setup@example.de"))
        val setup = GlobalContext.get().get<ProductSetupViewModel>()
        setup.startProductSetup()
        setup.startProductSetup()
        assertEquals(true, setup.loading.value)
        waitUntil(20_000) { setup.loading.value == false }
    }

    /**
     * J5/J7: the start screen's tariff preview signs up for the default (flex) product only, so the funk product's
     * customer has it made through the API (as a shop order does). She keeps her own number: after the right TAN the
     * product setup brings it and the SIM line to the product; the overview names the ported number and the activation
     * fee, and the SIM is ordered.
     */
    @Test
    fun aCustomerWithAnOrderedProductKeepsHerNumberAndOrdersTheSim() {
        val email = account("funk@example.de")
        StandIns.graphQL.execute(mapOf("query" to "mutation { MobileCustomerProductAdd(productId: \"1\") { id } }"),
            CognitoUsers.token(CognitoUsers.user(email), "access"))
        logIn(email)
        requestTan("0176 55512345")
        type("Code", StandIns.graphQL.lastTan("017655512345")!!)
        press("Bestätigen")
        shows("Vorname", 20_000)
        assertNotNull(appState().customerState.line())
        personalData()
        press("Los geht's")
        press("Deutschland")
        press("Personalausweis")
        type("Ausweisnummer", "L01X00T47")
        press("Prüfen")
        shows("SIM-Karte bestellen", 20_000)
        shows("+49 176 55512345 (mitgenommen)")
        shows("Einmalige Aktivierungsgebühr: 1,99\u00A0€")
        press("SIM-Karte bestellen")
        press("Fertig")
        shows("Hallo, Erika")
        assertTrue(appState().customerState.customerProduct!!.state.hasBeenOrdered)
    }

    @Test
    fun theOwnNumberIsKeptWithTheTanFromTheSms() {
        logIn(account("max@example.de"))
        requestTan("0171 2345678")
        // The SMS arrives: Play services hands it to the app's SMS receiver, the retriever fills in the code
        sms("<#> Dein Code zur Rufnummernmitnahme:\n${StandIns.graphQL.lastTan("01712345678")}\nFA+9qCX9VSu")
        // The code is confirmed and the flow goes on; the product setup brings the verified number to the product
        shows("Vorname", 20_000)
        assertEquals(mapOf("mobileNumber" to "01712345678", "mobileNumberIsVerified" to true), keptNumber("max@example.de"))
    }

    @Test
    fun aWrongTanIsRefusedAndTheTanCanBeSkipped() {
        logIn(account("lena@example.de"))
        requestTan("0160 1234567")
        type("Code", "000000")
        press("Bestätigen")
        press("Rufnummer prüfen")
        press("Code anfordern")
        press("Die Nummer ist nicht mehr aktiv")
        shows("Vorname", 20_000)
        assertEquals(mapOf("mobileNumber" to "01601234567", "mobileNumberIsVerified" to false), keptNumber("lena@example.de"))
    }

    private fun requestTan(mobileNumber: String) {
        press("Bestellung fortsetzen")
        press("Weiter")
        press("Rufnummer mitnehmen")
        type("Handynummer", mobileNumber)
        press("Code anfordern")
        shows("Gib den Code aus der SMS ein.")
    }

    private fun personalData() {
        type("Vorname", "Erika")
        type("Nachname", "Mustermann")
        press("Datum wählen")
        press("OK")
        press("Weiter")
        type("Postleitzahl", "10115")
        press("Berlin")
        press("Torstraße")
        type("Hausnummer", "12")
        press("Weiter")
    }

    private fun sms(message: String) {
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message), SmsRetriever.SEND_PERMISSION)
        compose.waitForIdle()
    }

    /** The own number on the customer's product as the stand-in API keeps it. */
    private fun keptNumber(email: String): Any? {
        val query = "{ MobileCustomerProduct(customerProductId: \"${appState().localState.selectedCustomerProductId!!.value}\") " +
            "{ mobileNumbers { ... on MNPImportCustomerProductService { otherContract { mobileNumber mobileNumberIsVerified } } } } }"
        val data = StandIns.graphQL.execute(mapOf("query" to query), CognitoUsers.token(CognitoUsers.user(email), "access"))["data"]
        return (((data as Map<*, *>)["MobileCustomerProduct"] as Map<*, *>)["mobileNumbers"] as List<*>).map { (it as Map<*, *>)["otherContract"] }.single()
    }

    private fun appState(): AppState = GlobalContext.get().get<AppStateProvider>().appState

    private fun numbers() = texts().filter { it.matches(Regex("\\+49 [0-9 ]+")) }

    /** Taps [text], scrolled into view first where it sits in a scrolling column. */
    private fun press(text: String) {
        shows(text)
        val node = compose.onAllNodesWithText(text).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.mainClock.advanceTimeBy(300)
        compose.waitForIdle()
    }

    /** Play services' SMS Retriever as on a device: starting it succeeds, and the SMS comes as its broadcast. */
    @Implements(SmsRetriever::class)
    class SmsRetrieverStandIn {
        companion object {
            @JvmStatic @Implementation
            fun getClient(context: Context): SmsRetrieverClient = object : SmsRetrieverClient(context) {
                override fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
                override fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void> = Tasks.forResult(null)
            }
        }
    }
}
