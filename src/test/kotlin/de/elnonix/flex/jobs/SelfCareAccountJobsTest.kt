/*
 * Drives the app's self-care screens under Robolectric through the AppDriver harness, then checks
 * each screen against what the GraphQL API or the lockscreen library's stored state holds
 * afterwards. Each test makes its own active customer through customer(), which also reads that
 * customer's first product id into productId for later queries, such as the line-barring check and
 * the invoice's title. The lockscreen tests step through activities the app starts: enterPin
 * builds the started activity, taps its digit buttons and returns its result code, which the test
 * hands back to the app's activity with receiveResult. anyThreadIsMain wraps the billing test so
 * LiveData accepts work from any thread.
 */
package de.elnonix.flex.jobs

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import android.view.View
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import de.elnonix.lockscreen.LockscreenManagerImpl
import de.elnonix.lockscreen.LockscreenPreferences
import de.elnonix.lockscreen.LockscreenType
import de.elnonix.lockscreen.PinLockActivity
import de.elnonix.lockscreen.SetPinLockActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.text.NumberFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import standins.CognitoUsers
import standins.StandIns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Inherits logIn, tap, shows, type, waitUntil, absent, account, activity and the compose rule from
 * AppDriver; tests share no state except the customer counter in the companion.
 */
@RunWith(RobolectricTestRunner::class)
class SelfCareAccountJobsTest : AppDriver() {

    /**
     * A getter, so it is read on every access and follows whatever application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the lockscreen library's activity the app started and types [pin] on its keyboard; returns its result. */
    private fun enterPin(intent: Intent, pin: String): Int {
        // The class comes from the intent's component, so this works for whichever lock activity
        // was started; setup() takes it through create, start and resume before any tap. A null
        // component throws here.
        val pinActivity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        pin.forEach {
            // Each character c of pin is looked up by name as the view id button_c, so pin may
            // hold only characters that have such a button.
            pinActivity.findViewById<View>(app.resources.getIdentifier("button_$it", "id", app.packageName)).performClick()
            // Idles the main looper after every digit so the activity handles each tap before the
            // next one, and after the last one sets its result.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The result the activity set, e.g. RESULT_OK after a new PIN was set and RESULT_CANCELED
        // when a check gave up.
        return shadowOf(pinActivity).resultCode
    }

    /**
     * Set by customer() to the id of the first entry in customerProductInfos; null until then, and
     * typed Any? because it comes from an untyped response map.
     */
    private var productId: Any? = null

    /**
     * Runs [block] with LiveData taking every thread for the main one: the harness's compositions run effects on an
     * unconfined test dispatcher, so the billing history's LaunchedEffect resumes on the network thread after its
     * query, where a device resumes it on the main thread.
     */
    private fun anyThreadIsMain(block: () -> Unit) {
        // Replaces, for the whole process, the executor LiveData consults, until the finally below
        // resets it.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Disk work runs inline on the calling thread.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            // Main-thread posts still go through the main looper, so they run when the test idles
            // it.
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            // Makes LiveData's main-thread check pass on whichever thread calls it.
            override fun isMainThread() = true
        })
        // Passing null restores the default executor even when block throws, so later tests see
        // normal threading.
        try { block() } finally { ArchTaskExecutor.getInstance().setDelegate(null) }
    }

    /** Taps [text] once its button takes taps (the SIM screen's button waits for the customer's refresh). */
    private fun tapEnabled(text: String) {
        // Waits, with a limit of 10_000, for a node that carries both the text and the enabled
        // state; tapping at once could hit the button while it is still disabled.
        waitUntil(10_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap(text)
    }

    /**
     * The default locale's medium date style, the form the porting test expects the birth date in.
     */
    private fun medium(date: LocalDate) = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

    /** Runs [query] at the GraphQL stand-in as [email]'s user; returns its data. */
    private fun api(email: String, query: String) = StandIns.graphQL.execute(mapOf("query" to query),
        CognitoUsers.token(CognitoUsers.user(email), "access")).also { check(it["errors"] == null) { it } }["data"]

    /**
     * Casts the receiver to a map and reads key; a null or non-map receiver throws, so a missing
     * level in a response fails the test at the first lookup.
     */
    private fun Any?.at(key: String) = (this as Map<*, *>)[key]

    /** The fixture's active customer, one per test (the sign-in stand-in keeps its users for the class). */
    private fun customer(): String = activeCustomer("erika${++customers}@example.de").also { email ->
        productId = api(email, "{ me { customerProductInfos { id } } }").at("me").at("customerProductInfos").let { (it as List<*>)[0].at("id") }
    }

    /**
     * The porting screen must show the fixture's given name, family name and its birth date as
     * formatted by medium().
     */
    @Test
    fun portingOutInformationShowsTheCustomersData() {
        logIn(customer())
        tap("⚙️"); tap("Benutzerkonto"); tap("Rufnummer mitnehmen")
        shows("Deine Daten für die Rufnummernmitnahme")
        listOf("Erika", "Mustermann", medium(LocalDate.of(1990, 4, 1))).forEach { shows(it) }
    }

    /**
     * Steps through the address change: postal code, the city it offers, a street, then the house
     * number; afterwards both the screen and the API must hold the new address.
     */
    @Test
    fun personalDataShowsNameAndAddressAndTheAddressStepsChangeIt() {
        val email = customer()
        logIn(email)
        tap("⚙️"); tap("Benutzerkonto"); tap("Persönliche Daten")
        shows("Erika Mustermann")
        // Tapping the shown two-line address opens the address steps; the newline matches the
        // row's text as a whole.
        tap("Torstraße 1\n10115 Berlin")
        type("Postleitzahl", "20095"); tap("Hamburg")
        tap("Spitalerstraße")
        type("Hausnummer", "7"); tap("Weiter")
        shows("Spitalerstraße 7\n20095 Hamburg")
        // Read back through the API as the same user, so the stored address is checked, not only
        // the screen.
        assertEquals(mapOf("street" to "Spitalerstraße", "houseNumber" to "7", "postalCode" to "20095", "city" to "Hamburg"),
            api(email, "{ me { address { street houseNumber postalCode city } } }").at("me").at("address"))
    }

    /**
     * Locks the line, checks that the API reports it barred, then unlocks it from the same entry
     * and checks that the barring is cleared.
     */
    @Test
    @Config(qualifiers = "h800dp")   // the result screen's done button sits below the 470dp of Robolectric's default screen
    fun simLockAndUnlockChangeTheLineBarring() {
        val email = customer()
        logIn(email)
        // A lambda so each call queries afresh; productId must already be set, which customer()
        // above did.
        val barred = { api(email, """{ MobileCustomerProduct(customerProductId: "$productId") { hasBarredLine } }""").at("MobileCustomerProduct").at("hasBarredLine") }
        tap("⚙️"); tap("Produkt"); tap("SIM-Karte"); tap("SIM-Karte sperren oder entsperren")
        shows("SIM-Karte aktiv")
        // The second tap confirms the lock the first one asked for.
        tapEnabled("SIM-Karte sperren"); tap("Sperren")
        shows("Fertig")
        assertEquals(true, barred())
        tap("Fertig")
        // Fertig leads back to the SIM page, so the same entry reopens the lock screen, now
        // offering to unlock.
        tap("SIM-Karte sperren oder entsperren")
        tapEnabled("SIM-Karte entsperren")
        shows("SIM-Karte entsperrt")
        assertEquals(false, barred())
    }

    @Test
    fun billingHistoryListsTheDailyBills() = anyThreadIsMain {
        logIn(customer())
        tap("⚙️"); tap("Finanzen"); tap("Verbrauchsverlauf")
        val euro = NumberFormat.getCurrencyInstance(Locale.GERMANY)
        listOf("Aktivierungsgebühr", euro.format(1.99), "Unbegrenzt", euro.format(0.99), "Bezahlt").forEach { shows(it) }
    }

    @Test
    fun invoicesListTheMonthlyInvoiceAndOneOpensAsPdf() {
        logIn(customer())
        tap("⚙️"); tap("Finanzen"); tap("Monatsrechnungen")
        // The current month in UTC; name becomes the full German month name, a space and the year.
        val month = YearMonth.now(ZoneOffset.UTC)
        val name = month.month.getDisplayName(TextStyle.FULL, Locale.GERMAN) + " " + month.year
        shows("${month.year}"); shows("2.98")
        tap(name)
        // Waiting for the list's title to vanish means the invoice screen has replaced the list.
        waitUntil(10_000) { absent("Monatsrechnungen") }
        shows(name)
        // The PDF is written to the cache directory under a name that starts with the month title;
        // single fails if no file or more than one matches.
        val pdf = app.cacheDir.listFiles()!!.single { it.name.startsWith(name) && it.name.endsWith(".pdf") }
        // ISO-8859-1 maps every byte to one character, so the PDF's binary parts read without
        // error and its text stays searchable; the expected title holds productId and the month as
        // year-month.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("(Rechnung RE-$productId-$month)"))
    }

    @Test
    fun appLockSetPinTurnItOffAndUseBiometrics() {
        logIn()
        // Makes BiometricManager report that authentication is possible before the security screen
        // is opened.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        tap("⚙️")
        tap("Sicherheit")
        tap("PIN festlegen")
        // Setting a PIN is started as a plain activity, while turning the lock off below is
        // started for a result; each step reads the matching queue of started intents.
        val setPin = shadowOf(activity).nextStartedActivity
        assertEquals(SetPinLockActivity::class.java.name, setPin.component?.className)
        // Eight taps set a four-digit code typed twice, as the later test's stored 2222 after
        // 22222222 shows.
        assertEquals(Activity.RESULT_OK, enterPin(setPin, "25802580"))
        shows("App-Sperre ausschalten")

        tap("App-Sperre ausschalten")
        val check = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PinLockActivity::class.java.name, check.component?.className)
        // enterPin runs the check activity on its own, so its result must be fed back by hand for
        // the app's activity to go on.
        shadowOf(activity).receiveResult(check, enterPin(check, "2580"), null)
        shows("PIN festlegen")
        // A fresh manager reads the persisted setting, so this checks storage, not the screen.
        assertEquals(LockscreenType.NONE, LockscreenManagerImpl(app).getLockscreenType())

        tap("Biometrie nutzen")
        // Completes the pending biometric prompt as a successful authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil(1_000) { absent("PIN festlegen") }
        assertEquals(LockscreenType.BIOMETRIC, LockscreenManagerImpl(app).getLockscreenType())
    }

    @Test
    fun changingThePinChecksTheOldOneAndACheckOutOfTriesLogsOut() {
        logIn(account("lock@example.de"))
        tap("⚙️"); tap("Sicherheit"); tap("PIN festlegen")
        // Sets the PIN 1111, typed twice.
        enterPin(shadowOf(activity).nextStartedActivity, "11111111")
        tap("PIN ändern")
        val check = shadowOf(activity).nextStartedActivityForResult.intent
        // The old PIN has to pass this check before the app starts the activity for the new one.
        shadowOf(activity).receiveResult(check, enterPin(check, "1111"), null)
        // The next started activity is the set-PIN screen that follows the accepted check;
        // 22222222 sets 2222.
        assertEquals(Activity.RESULT_OK, enterPin(shadowOf(activity).nextStartedActivity, "22222222"))
        assertEquals("2222", LockscreenPreferences(app).getCode())

        tap("App-Sperre ausschalten")
        val wiped = shadowOf(activity).nextStartedActivityForResult.intent
        // Twelve digits are three wrong four-digit attempts against 2222, after which the activity
        // gives up with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, enterPin(wiped, "111100003333"))
        // Feeding the cancel back makes the app sign out: the sign-in screen shows and the lock
        // type is reset.
        shadowOf(activity).receiveResult(wiped, Activity.RESULT_CANCELED, null)
        shows("Anmelden")
        assertEquals(LockscreenType.NONE, LockscreenManagerImpl(app).getLockscreenType())
    }

    /**
     * JUnit creates a new test instance per test, so the counter lives in the companion to give
     * each test of the class a new address.
     */
    companion object {
        private var customers = 0
    }
}
