/*
 * Lists the app's navigation targets as a closed set of singleton objects, each fixing the type of
 * value that goes with it. Typed objects pass a repeatability flag and the KClass of their
 * argument type to Destination, so that type stays available at runtime despite generic erasure.
 * Targets that take no value extend NoArguments instead of naming a type.
 */
package de.elnonix.flex.compose.nav

import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.views.screens.Base64Document
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.views.screens.selfcare.SettingsPage
import kotlin.reflect.KClass

/**
 * Being sealed, all subclasses must sit in this package and module, so a when over FunkDestination
 * can be exhaustive. isRepeatable defaults to true, so typed objects below keep it unless they set
 * it explicitly.
 */
sealed class FunkDestination<Argument : Any>(
    isRepeatable: Boolean = true,
    arguments: KClass<Argument>,
) : Destination<Argument>(isRepeatable, arguments) {
    object Root : NoArguments()

    /**
     * PdfFromUrl and Web both take UrlDocument, so the argument type alone does not tell which
     * target a value belongs to; the object chosen does.
     */
    object PdfFromUrl : FunkDestination<UrlDocument>(arguments = UrlDocument::class)

    object PdfFromBase64 : FunkDestination<Base64Document>(arguments = Base64Document::class)

    object InfoVideo : NoArguments()

    object Login : NoArguments()

    object Faq : NoArguments()

    /**
     * FaqForTag, FaqCategory and FaqDetail are each bound through Argument to a different FAQ
     * model type.
     */
    object FaqForTag : FunkDestination<FAQTag>(arguments = FAQTag::class)

    object FaqCategory : FunkDestination<FAQCategory>(arguments = FAQCategory::class)

    object FaqDetail : FunkDestination<FAQItem>(arguments = FAQItem::class)

    object Legal : NoArguments()

    object ForgotPassword : NoArguments()

    object ForgotPasswordConfirmation : NoArguments()

    object OnboardingOverview : NoArguments()

    object NumberSelection : NoArguments()

    object NumberSelectionPool : NoArguments()

    object NumberSelectionMNP : NoArguments()

    object NumberSelectionMNPTan : FunkDestination<TanReference>(arguments = TanReference::class)

    object Signup : NoArguments(false)

    object MarketingPermission : NoArguments()

    object EmailConfirmation : NoArguments(false)

    object Setup : NoArguments(false)

    object PersonalData : NoArguments()

    object AddressPostalCode : NoArguments()

    /**
     * AddressStreet and AddressHouseNumber share the Address argument, so the same Address value
     * can be handed to either step.
     */
    object AddressStreet : FunkDestination<Address>(arguments = Address::class)

    object AddressHouseNumber : FunkDestination<Address>(arguments = Address::class)

    object Identification : NoArguments()

    object IdentificationCountryList : NoArguments()

    object IdentificationDocumentList : FunkDestination<IdentificationCountry>(
        arguments = IdentificationCountry::class,
    )

    /**
     * The only typed destination in this class that sets isRepeatable to false; every other typed
     * object keeps the default of true.
     */
    object IdentificationDocumentNumber : FunkDestination<IdentificationDocument>(
        isRepeatable = false,
        arguments = IdentificationDocument::class,
    )

    object ICCIDPicker : NoArguments(false)

    object ICCIDScan : NoArguments(false)

    object ICCIDEntry : NoArguments(false)

    object SimActivation : NoArguments(false)

    object SimActivationSuccess : NoArguments()

    object MNPProviderList : NoArguments()

    object MNPContractDetails : FunkDestination<MNPProvider>(arguments = MNPProvider::class)

    object SelfCare : NoArguments()

    object SelfCareSubscreen : FunkDestination<SettingsPage>(
        arguments = SettingsPage::class,
    )

    object PersonalDataSummary : NoArguments()

    object ChangeTariff : NoArguments()

    object Pause : NoArguments()

    object Terminate : NoArguments()

    object BillingHistory : NoArguments()

    object InvoiceList : NoArguments()

    object SIMLock : NoArguments()

    object PUK : NoArguments()

    object ChangeEmail : NoArguments()

    object ChangePassword : NoArguments()

    object MNPExportInfo : NoArguments()

    object DeleteAccount : NoArguments()

    object Security : NoArguments()

    /**
     * Web reuses UrlDocument like PdfFromUrl, so one value can open either target depending on
     * which object is used.
     */
    object Web : FunkDestination<UrlDocument>(arguments = UrlDocument::class)
}
