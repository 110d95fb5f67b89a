/*
 * Builds the tree of self-care menu pages, each with a title, a tracking screen name and an
 * ordered list of Setting entries. The parent links make MainPage the root, with UserAccountPage,
 * ProductPage and FinancesPage under it and SimCardPage under ProductPage. getSettingsWithState
 * pairs every listed entry with an enabled flag computed from the current AppState, keeping the
 * list's order and size. Each page overrides it with its own rules, and any entry it does not name
 * falls back to true. Pages are Parcelable objects via @Parcelize.
 */
package de.elnonix.flex.views.screens.selfcare

import android.os.Parcelable
import androidx.annotation.StringRes
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.areInvoicesAvailable
import de.elnonix.flex.models.isPauseAvailable
import de.elnonix.flex.models.isPayPalAvailable
import de.elnonix.flex.models.isTariffChangeAvailable
import de.elnonix.flex.models.isTerminationAvailable
import de.elnonix.flex.models.customer.hasLineBeenActivated
import de.elnonix.flex.models.customer.isActivationInProgress
import de.elnonix.flex.models.customer.isLineActive
import de.elnonix.flex.models.customer.isLineBarringAvailable
import de.elnonix.flex.models.customer.isPUKAvailable
import de.elnonix.flex.models.customer.isProductTerminated
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.views.screens.selfcare.Setting.AccountDeletion
import de.elnonix.flex.views.screens.selfcare.Setting.BillingHistory
import de.elnonix.flex.views.screens.selfcare.Setting.ChangePayPalAccount
import de.elnonix.flex.views.screens.selfcare.Setting.ChangeSimStatus
import de.elnonix.flex.views.screens.selfcare.Setting.Finances
import de.elnonix.flex.views.screens.selfcare.Setting.Invoices
import de.elnonix.flex.views.screens.selfcare.Setting.MailAddress
import de.elnonix.flex.views.screens.selfcare.Setting.Password
import de.elnonix.flex.views.screens.selfcare.Setting.Pause
import de.elnonix.flex.views.screens.selfcare.Setting.PersonalData
import de.elnonix.flex.views.screens.selfcare.Setting.PortingInformation
import de.elnonix.flex.views.screens.selfcare.Setting.Product
import de.elnonix.flex.views.screens.selfcare.Setting.Quit
import de.elnonix.flex.views.screens.selfcare.Setting.SIMCard
import de.elnonix.flex.views.screens.selfcare.Setting.Security
import de.elnonix.flex.views.screens.selfcare.Setting.SimPukComponent
import de.elnonix.flex.views.screens.selfcare.Setting.Tariff
import de.elnonix.flex.views.screens.selfcare.Setting.UserAccount
import de.elnonix.funk.R
import kotlinx.android.parcel.Parcelize

sealed class SettingsPage : Parcelable {

    /**
     * Each page supplies a value from the tracking ScreenName type.
     */
    abstract val screenName: ScreenName

    /**
     * Defaults to -1; each of the five pages here overrides it with a real string resource.
     */
    @StringRes
    open val titleRes: Int = -1

    /**
     * A page overrides this with a narrower type such as MainPage or ProductPage, which Kotlin
     * allows for a read-only property.
     */
    open val parent: SettingsPage? = null

    /**
     * Computed on each read; among these pages only MainPage leaves parent null and so is the
     * root.
     */
    val isRoot: Boolean get() = parent == null

    /**
     * Protected, so other code reaches the entries only through getSettingsWithState; the default
     * empty list makes the base method return an empty list.
     */
    protected open val settings: List<Setting> = listOf()

    /**
     * Base rule enables everything: a page listing A and B yields [(A, true), (B, true)].
     */
    open fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
        settings.map { setting ->
            setting to true
        }

    @Parcelize
    object MainPage : SettingsPage() {
        override val settings: List<Setting> = listOf(
            UserAccount,
            Product,
            Finances,
            Security,
        )
        override val titleRes: Int = R.string.selfcare_title
        override val screenName: ScreenName = ScreenName.selfcare
        override fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
            settings.map { setting ->
                setting to when (setting) {
                    UserAccount -> appState.isSignedIn
                    Product -> appState.customerState.isLineActive()
                    // Finances stays enabled for a terminated product or an activation in
                    // progress, so a customer whose line is not active loses Product but can still
                    // open Finances.
                    Finances -> appState.customerState.isLineActive() || appState.customerState.isActivationInProgress() || appState.customerState.isProductTerminated()
                    else -> true
                }
            }
    }

    @Parcelize
    object UserAccountPage : SettingsPage() {
        override val parent: MainPage = MainPage
        override val settings: List<Setting> = listOf(
            PersonalData,
            MailAddress,
            Password,
            PortingInformation,
            AccountDeletion,
        )

        override val titleRes: Int = R.string.selfcare_user_account_headline
        override val screenName: ScreenName = ScreenName.userAccount

        override fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
            settings.map { setting ->
                setting to when (setting) {
                    // A null customer makes both checks null, so the entry is disabled.
                    PersonalData -> {
                        appState.customerState.customer?.fullName != null && appState.customerState.customer?.address != null
                    }
                    MailAddress -> {
                        // Needs both a sign-up mail and a customer full name; either one missing
                        // disables it.
                        appState.signUpMail != null && appState.customerState.customer?.fullName != null
                    }
                    // The trailing comma before the arrow is valid Kotlin for a branch with
                    // several conditions.
                    Password,
                    AccountDeletion,
                    -> appState.isSignedIn

                    // Signing in alone is not enough; the line must also have been activated at
                    // some point.
                    PortingInformation -> appState.isSignedIn && appState.customerState.hasLineBeenActivated()

                    else -> true
                }
            }
    }

    @Parcelize
    object ProductPage : SettingsPage() {
        override val parent: MainPage = MainPage
        override val settings: List<Setting> = listOf(
            Tariff,
            SIMCard,
            Pause,
            Quit
        )

        override val titleRes: Int = R.string.selfcare_product_headline
        override val screenName: ScreenName = ScreenName.product

        override fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
            settings.map { setting ->
                setting to when (setting) {
                    Tariff -> appState.isTariffChangeAvailable()

                    // Uses the same check as SimPukComponent on SimCardPage, so SimCardPage can be
                    // opened only when PUK is available, even if line barring on that page would
                    // be.
                    SIMCard -> appState.customerState.isPUKAvailable()

                    Pause -> appState.isPauseAvailable()

                    Quit -> appState.isTerminationAvailable()

                    else -> true
                }
            }
    }

    @Parcelize
    object FinancesPage : SettingsPage() {
        override val parent: MainPage = MainPage
        override val settings: List<Setting> = listOf(
            BillingHistory,
            Invoices,
            ChangePayPalAccount,
        )

        override val titleRes: Int = R.string.selfcare_finances_headline
        override val screenName: ScreenName = ScreenName.finances
        override fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
            settings.map { setting ->
                setting to when (setting) {
                    // Billing history and invoices share one availability check, so they are
                    // always enabled or disabled together.
                    BillingHistory,
                    Invoices,
                    -> appState.areInvoicesAvailable()

                    // Only this entry depends on PayPal availability; its null destination means
                    // enabling it gives no navigation target from Setting.
                    ChangePayPalAccount -> appState.isPayPalAvailable()

                    else -> true
                }
            }
    }

    @Parcelize
    object SimCardPage : SettingsPage() {
        /**
         * Back navigation from here goes to ProductPage, two levels below the root.
         */
        override val parent: ProductPage = ProductPage
        override val settings: List<Setting> = listOf(
            ChangeSimStatus,
            SimPukComponent
        )

        override val titleRes: Int = R.string.selfcare_product_sim_card
        override val screenName: ScreenName = ScreenName.puk

        override fun getSettingsWithState(appState: AppState): List<Pair<Setting, Boolean>> =
            settings.map { setting ->
                setting to when (setting) {
                    // Enabled by line barring availability, independent of the PUK check that
                    // gates entry to this page.
                    ChangeSimStatus -> appState.customerState.isLineBarringAvailable()

                    SimPukComponent -> appState.customerState.isPUKAvailable()

                    else -> true
                }
            }
    }
}
