/*
 * Wraps the raw screen identifiers that are passed to Tracker.trackScreen in a small Parcelable
 * value type. The companion object lists the named screens as getters, each building a ScreenName
 * around a fixed string. FirebaseTracker sends rawValue unchanged as both the screen name and the
 * screen class of the screen_view event, so these strings are exactly what the analytics reports
 * show.
 */
package de.elnonix.flex.tracking

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScreenName(
    val rawValue: String
) : Parcelable {
    /**
     * Each entry is a getter rather than a stored value, so every access builds a new instance;
     * compare entries with ==, which checks rawValue, and not with ===, which would fail between
     * two accesses of the same entry.
     */
    companion object {
        /**
         * The string, not the property name, is what gets reported: renaming a property changes no
         * analytics data, but editing a string splits the history of that screen across two names.
         */
        val terminateProduct get() = ScreenName("terminate_product")
        val terminateProductPause get() = ScreenName("terminate_product_pause")
        val billingsHistory get() = ScreenName("billings_history")
        val userEmailAddress get() = ScreenName("user_emailaddress")
        val userPassword get() = ScreenName("user_password")
        val tariffChange get() = ScreenName("tariff_change")
        val dashboard get() = ScreenName("dashboard")
        val deleteAccount get() = ScreenName("delete_account")
        val deleteAccountActiveContract get() = ScreenName("delete_account_activecontract")
        val signupEmailVerification get() = ScreenName("signup_email_verification")
        val faqCategory get() = ScreenName("faq_category")
        val faqDetail get() = ScreenName("faq_detail")
        val faqList get() = ScreenName("faq_list")
        val finances get() = ScreenName("finances")
        val invoiceDetails get() = ScreenName("invoice_details")
        val invoiceList get() = ScreenName("invoice_list")
        val imprint get() = ScreenName("imprint")
        val login get() = ScreenName("login")
        val numberImportApplication get() = ScreenName("number_import_application")
        val numberImportApplicationPreview get() = ScreenName("number_import_application_preview")
        val mnpExport get() = ScreenName("mnp_export")
        val numberImportProvider get() = ScreenName("number_import_provider")
        val nameAge get() = ScreenName("name_age")
        val mnpNumberInput get() = ScreenName("mnp_number_input")
        val mnpNumberVerification get() = ScreenName("mnp_number_verification")
        val numberNewNumber get() = ScreenName("number_newnumber")
        val numberSelection get() = ScreenName("number_selection")
        val pause get() = ScreenName("pause")
        val product get() = ScreenName("product")
        val puk get() = ScreenName("puk")
        val passwordReset get() = ScreenName("password_reset")
        val revocation get() = ScreenName("revocation")
        val securitySettings get() = ScreenName("security_settings")
        val selfcare get() = ScreenName("selfcare")
        val personalData get() = ScreenName("personal_data")
        val setupProduct get() = ScreenName("setup_product")
        val signupCognito get() = ScreenName("signup_cognito")
        val order get() = ScreenName("order")
        val orderProgress get() = ScreenName("order_progress")
        val information get() = ScreenName("information")
        val userAccount get() = ScreenName("user_account")
        val orderSuccessful get() = ScreenName("order_successful")
        val simActivationOptions get() = ScreenName("sim_activation_options")
        val simStatus get() = ScreenName("sim_status")
        val simActivationManually get() = ScreenName("sim_activation_manually")
        val start get() = ScreenName("start")
        val simActivationScan get() = ScreenName("sim_activation_scan")
        val tariffDetails get() = ScreenName("tariff_details")
        val simActivationSuccessful get() = ScreenName("sim_activation_successful")
        val tariffPreview get() = ScreenName("tariff_preview")
        val adConsent get() = ScreenName("ad_consent")
        val tariffSelection get() = ScreenName("tariff_selection")
        val addressCity get() = ScreenName("address_city")
        val addressStreet get() = ScreenName("address_street")
        val infoVideo get() = ScreenName("info_video")
        val passwordForgotten get() = ScreenName("password_forgotten")
        val identificationIdentity get() = ScreenName("identification_identity")
        val identificationIntro get() = ScreenName("identification_intro")
        val identificationNational get() = ScreenName("identification_national")
        val identificationStart get() = ScreenName("identification_start")

    }
}
