/*
 * Defines the fixed catalogue of self-care menu entries as singleton objects, each holding a
 * headline string resource, an icon drawable and an optional destination. A destination either
 * opens a nested settings page (LinkToSettingPage wrapping a SettingsPage) or opens a screen
 * (LinkToScreen wrapping a FunkDestination). SettingsPage groups these objects into pages and
 * decides, per app state, whether each one is enabled. Because every entry is an object, pages can
 * match them directly in when branches.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elnonix.flex.compose.nav.FunkDestination
import de.elnonix.funk.R

/**
 * Both resource IDs default to -1 and the destination defaults to null, so an entry that omits
 * them carries -1 or null rather than a resolvable resource or target.
 */
sealed class Setting constructor(
        @StringRes val headlineRes: Int = -1,
        @DrawableRes val iconRes: Int = -1,
        val destination: SettingDestination? = null
) {

    /**
     * UserAccount, Product, Finances and SIMCard are the entries here that use LinkToSettingPage,
     * so selecting them opens another SettingsPage rather than a screen.
     */
    object UserAccount : Setting(
            headlineRes = R.string.selfcare_user_account_headline,
            iconRes = R.drawable.ic_settings_user_account,
            destination = LinkToSettingPage(SettingsPage.UserAccountPage)
    )

    object Product : Setting(
            headlineRes = R.string.selfcare_product_headline,
            iconRes = R.drawable.ic_settings_product,
            destination = LinkToSettingPage(SettingsPage.ProductPage)
    )

    object Finances : Setting(
            headlineRes = R.string.selfcare_finances_headline,
            iconRes = R.drawable.ic_settings_finances,
            destination = LinkToSettingPage(SettingsPage.FinancesPage)
    )

    /**
     * Security is the only top-level entry that links straight to a screen; MainPage has no rule
     * for it, so it falls to the else branch and is always enabled there.
     */
    object Security : Setting(
            headlineRes = R.string.selfcare_security_headline,
            iconRes = R.drawable.ic_settings_security,
            destination = LinkToScreen(FunkDestination.Security)
    )

    object PersonalData : Setting(
            headlineRes = R.string.selfcare_user_account_personal_data,
            iconRes = R.drawable.ic_settings_user_account_personal_data,
            destination = LinkToScreen(FunkDestination.PersonalDataSummary)
    )

    object MailAddress : Setting(
            headlineRes = R.string.selfcare_user_account_mail_address,
            iconRes = R.drawable.ic_settings_user_account_mail,
            destination = LinkToScreen(FunkDestination.ChangeEmail)
    )

    object Password : Setting(
            headlineRes = R.string.selfcare_user_account_password,
            iconRes = R.drawable.ic_settings_user_account_password,
            destination = LinkToScreen(FunkDestination.ChangePassword)
    )

    object PortingInformation : Setting(
            headlineRes = R.string.selfcare_user_account_porting_information,
            iconRes = R.drawable.ic_settings_user_account_porting_info,
            destination = LinkToScreen(FunkDestination.MNPExportInfo)
    )

    object AccountDeletion : Setting(
            headlineRes = R.string.selfcare_user_account_delete_account,
            iconRes = R.drawable.ic_settings_user_account_delete_account,
            destination = LinkToScreen(FunkDestination.DeleteAccount)
    )

    object BillingHistory : Setting(
            headlineRes = R.string.selfcare_finances_paying_history,
            iconRes = R.drawable.ic_settings_finances_billing_history,
            destination = LinkToScreen(FunkDestination.BillingHistory)
    )

    object Invoices : Setting(
            headlineRes = R.string.selfcare_finances_monthly_bills,
            iconRes = R.drawable.ic_settings_finances_monthly_bill,
            destination = LinkToScreen(FunkDestination.InvoiceList)
    )

    /**
     * Passes null explicitly, so this entry carries no navigation target of its own even though it
     * is listed on FinancesPage.
     */
    object ChangePayPalAccount : Setting(
            headlineRes = R.string.selfcare_finances_change_paypal_account,
            iconRes = R.drawable.ic_settings_finances_paypal_account,
            destination = null
    )

    object Tariff : Setting(
            headlineRes = R.string.selfcare_product_tariff,
            iconRes = R.drawable.ic_settings_product_tariff,
            destination = LinkToScreen(FunkDestination.ChangeTariff)
    )

    /**
     * Opens SimCardPage, whose parent is ProductPage, making it the one third-level page in the
     * hierarchy.
     */
    object SIMCard : Setting(
            headlineRes = R.string.selfcare_product_sim_card,
            iconRes = R.drawable.ic_settings_product_sim_card,
            destination = LinkToSettingPage(SettingsPage.SimCardPage)
    )

    object Pause : Setting(
            headlineRes = R.string.selfcare_product_pause,
            iconRes = R.drawable.ic_settings_product_pause,
            destination = LinkToScreen(FunkDestination.Pause)
    )

    object Quit : Setting(
            headlineRes = R.string.selfcare_product_quit,
            iconRes = R.drawable.ic_settings_product_quit,
            destination = LinkToScreen(FunkDestination.Terminate)
    )

    object ChangeSimStatus : Setting(
            headlineRes = R.string.selfcare_product_sim_card_status_change,
            iconRes = R.drawable.ic_settings_sim_card_lock,
            destination = LinkToScreen(FunkDestination.SIMLock)
    )

    /**
     * Only the headline is set: the icon keeps the default -1 and the destination stays null.
     */
    object SimPukComponent : Setting(
            headlineRes = R.string.selfcare_product_sim_puk
    )
}
