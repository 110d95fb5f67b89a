package de.elnonix.consent

import android.content.Context
import android.content.Intent
import de.elnonix.consent.domain.ApiRepository
import de.elnonix.consent.domain.ConsentConfiguration
import de.elnonix.consent.domain.ConsentInteractor
import de.elnonix.consent.domain.ConsentItem
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.domain.LocalRepository
import de.elnonix.consent.domain.StringsProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Entry class for controlling the Consent logic.
 *
 * In order to check consent changes and present the consent activity [checkAndDisplay] should be called in the app's onCreate().
 */
open class ConsentTracker private constructor(
    internal var items: List<ConsentItem>,
    internal var callbacks: Map<ConsentItem.Id, (Boolean) -> Unit>,
    internal var delayConfig: NotifyDelayConfig,
    internal var privacyPolicyUrl: String,
    internal var appIdentifier: String,
    internal var appVersion: String,
    internal var enableTCF: Boolean,
    internal var useInformalLanguage: Boolean
) {

    /**
     * Check if the user already gave consent and whether the consent has changed externally.
     * A consent screen is shown if new consent is needed.
     * @param context should be a activity of the application.
     */
    fun checkAndDisplay(context: Context) {
        // The coroutine runs on the main dispatcher and is not cancelled with the calling
        // activity. This call returns before the check finishes.
        MainScope().launch {
            checkAndDisplayAsync(context)
        }
    }

    /**
     * Check if the user already gave consent and whether the consent has changed externally.
     * Will immediately send current tracker configuration if no consent is needed,
     * A consent screen is shown if new consent is needed.
     * @param context should be a activity of the application.
     */
    suspend fun checkAndDisplayAsync(context: Context) {
        val interactor = getInteractor(context)

        // The vendor list is refreshed before shouldDisplayConsentNotification is read, so that
        // decision sees the refreshed list.
        interactor.refreshVendorList()

        if (interactor.shouldDisplayConsentNotification)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws on Android, which is why an activity is expected.
            context.startActivity(Intent(context, ConsentActivity::class.java))
        else
            interactor.sendCurrentConsent()
    }

    /**
     * Functions are called in [Builder.apply]. You must add whichever tracking software you use with this builder.
     */
    class Builder internal constructor(val context: Context, private val useInformalLanguage: Boolean) {

        private lateinit var privacyPolicyUrl: String
        private val items = mutableListOf<ConsentItem>()
        private val callbacks = mutableMapOf<ConsentItem.Id, (Boolean) -> Unit>()
        private var notifyDelayConfig = NotifyDelayConfig()
        /**
         * TCF is on by default for a builder, although the unconfigured Default has it off.
         */
        private var enableTCF = true
        /**
         * Item names and descriptions are resolved when each tracker is added, in the language
         * chosen for this builder.
         */
        private val stringsProvider = StringsProvider(context, useInformalLanguage)

        /**
         * @param callback Is called every time the Adjust tracking setting changes.
         */
        fun addAdjustTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.adjust,
                stringsProvider.getString(R.string.consent_adjust_name),
                stringsProvider.getString(R.string.consent_adjust_description)
            )
            items.add(item)
            // Callbacks are keyed by id. Adding the same tracker twice appends a second item, but
            // only the later callback is kept.
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }

        /**
         * @param item is the property you want to add.
         * @param callback is called with true if the property was consented to, and with false if it was denied.
         */
        fun addCustom(item: ConsentItem, callback: TrackerCallback) = apply {
            items.add(item)
            // A custom item that reuses an existing id replaces that id's callback while both
            // items stay in the list.
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }

        /**
         * @param callback Is called every time the Firebase tracking setting changes.
         */
        fun addFirebaseTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.firebase,
                stringsProvider.getString(R.string.consent_firebase_name),
                stringsProvider.getString(R.string.consent_firebase_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }

        /**
         * @param callback Is called every time the Ad Manager tracking setting changes.
         */
        fun addGoogleAdManager(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.googleAdManager,
                stringsProvider.getString(R.string.consent_google_ad_manager_name),
                stringsProvider.getString(R.string.consent_google_ad_manager_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }
        /**
         * @param callback Is called every time the ivw Survey tracking setting changes.
         */
        fun addIVWSurveyTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.survey,
                stringsProvider.getString(R.string.consent_survey_name),
                stringsProvider.getString(R.string.consent_survey_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }
        /**
         * @param callback Is called every time the SZM tracking setting changes.
         */
        fun addSZMTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.szm,
                stringsProvider.getString(R.string.consent_szm_name),
                stringsProvider.getString(R.string.consent_szm_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }
        /**
         * @param callback Is called every time the Taboola tracking setting changes.
         */
        fun addTaboolaTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.taboola,
                stringsProvider.getString(R.string.consent_taboola_name),
                stringsProvider.getString(R.string.consent_taboola_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }
        /**
         * @param callback Is called every time the Trusted Dialog tracking setting changes.
         */
        fun addTrustedDialogTracker(callback: TrackerCallback) = apply {
            val item = ConsentItem(
                ConsentItem.Id.trustedDialog,
                stringsProvider.getString(R.string.consent_trusted_dialog_name),
                stringsProvider.getString(R.string.consent_trusted_dialog_description)
            )
            items.add(item)
            callbacks[item.id] = {
                callback.enableTracker(it)
            }
        }

        /**
         * @return the [ConsentTracker.Default] instance configured with the items added to the List.
         * @throws IllegalStateException if there is no [setPrivacyPolicy].
         */
        fun apply(): ConsentTracker {
            // This fails before any package lookup, so a missing policy URL is reported first.
            if (!this::privacyPolicyUrl.isInitialized)
                throw IllegalStateException("Missing data privacy policy link")

            val packageName = context.packageName
            val version = context.packageManager.getPackageInfo(packageName, 0).versionName
            // This caps the version at 20 characters. A 25-character versionName keeps only its
            // first 20.
            val shortVersion = version.take(20)

            // This returns the companion Default rather than a new tracker, so all builders
            // configure the same object.
            return ConsentTracker.Default.also {
                // The builder's own mutable list and map are assigned here. Adding to this builder
                // after apply() also changes what the tracker sees.
                it.items = items
                it.callbacks = callbacks
                it.delayConfig = notifyDelayConfig
                it.privacyPolicyUrl = privacyPolicyUrl
                it.appVersion = shortVersion
                it.appIdentifier = packageName
                it.enableTCF = enableTCF
                it.useInformalLanguage = useInformalLanguage
                // This runs last, after callbacks is assigned, so the stored consent settings are
                // replayed to the new callbacks as soon as apply() returns.
                it.performCallbacks(context)
            }
        }

        /**
         * Change the configuration to determine when [ConsentActivity] should be displayed once the user has given consent previously.
         * @param notifyDelay is the new config to replace SDK's default.
         */
        fun changeNotifyDelayConfig(notifyDelay: NotifyDelayConfig) = apply {
            // This replaces the whole config; individual fields are not merged.
            notifyDelayConfig = notifyDelay
        }

        /**
         * Change if the transparency and consent framework should be enabled in the consent screen.
         * @param enableTCF if TCF should be enabled.
         */
        fun setEnableTCF(enableTCF: Boolean) = apply {
            this.enableTCF = enableTCF
        }

        /**
         * @param privacyPolicyUrl should point to your custom data privacy policy web URL.
         */
        fun setPrivacyPolicy(privacyPolicyUrl: String) = apply {
            this.privacyPolicyUrl = privacyPolicyUrl
        }

    }

    /**
     * The single shared instance. It starts with empty items, callbacks and strings and TCF off.
     * Every Builder.apply() overwrites its fields, so a later configure/apply replaces the whole
     * earlier setup.
     */
    companion object Default : ConsentTracker(
        emptyList(),
        emptyMap(),
        NotifyDelayConfig(),
        "",
        "",
        "",
        false,
        false
    )

    /**
     * Configure the tracker.
     *
     * @param context the context used to read the app's package info and strings.
     * @param useInformalLanguage determines if "du" should be used instead of "Sie" (defaults to the current setting).
     *
     * @return [Builder] for chaining.
     */
    fun configure(context: Context, useInformalLanguage: Boolean = this.useInformalLanguage) = Builder(context, useInformalLanguage)

    /**
     * @return the current consent configuration.
     */
    fun getConsentConfiguration(context: Context): ConsentConfiguration = getInteractor(context).consentConfiguration

    /**
     * A new LocalRepository and interactor are built on every call, so nothing is cached between
     * calls. Before apply() the identifier and version are still the empty defaults.
     */
    internal fun getInteractor(context: Context): ConsentInteractor {
        val localRepository = LocalRepository(context)
        return ConsentInteractor(
            this,
            ApiRepository(appIdentifier, appVersion, localRepository),
            localRepository,
            StringsProvider(context, useInformalLanguage)
        )
    }

    /**
     * Is called every time the application should be initialized with a new [ConsentItemSetting].
     */
    internal fun performCallback(state: ConsentItemSetting) =
        callbacks[state.id]?.let {
            it(state.enabled)
        }

    /**
     * Impatiently perform callbacks, usually called for the last used consent on application start.
     */
    internal fun performCallbacks(context: Context) {
        // This replays the consent stored on the device, not a freshly fetched one.
        performCallbacks(getConsentConfiguration(context).settings)
    }

    /**
     * Impatiently perform callbacks for the given settings.
     */
    internal fun performCallbacks(settings: List<ConsentItemSetting>) {
        settings.forEach {
            performCallback(it)
        }
    }

    /**
     * Remove any current consent.
     */
    fun removeConsent(context: Context) {
        getInteractor(context).removeConsent()
    }

    /**
     * Call this to remove the TCF related data.
     */
    fun removeTCF(context: Context) {
        getInteractor(context).removeTCF()
    }

    /**
     * Show the consent screen.
     */
    fun showConsentScreen(context: Context) =
        context.startActivity(Intent(context, ConsentActivity::class.java))

}
