/*
 * Declares the suspending contract for the app's remote data access: login and sessions, customer
 * and contract sync, line and SIM handling, payments, invoices, onboarding, phone verification and
 * file transfer. Every member is a suspend function, so callers must invoke them from a coroutine.
 * Failures are reported through exceptions rather than result types. The @Throws annotations name
 * EmptyResponseException, ReadableException, InvalidAddress, InvalidIdentification or
 * NoStoredCredentialsException per call. Kotlin does not enforce these annotations; they only
 * declare checked exceptions for Java callers, so members without them can still throw.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.BillItem
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.EECCContext
import de.elnonix.flex.models.EECCDocumentWrapper
import de.elnonix.flex.models.EmptyResponseException
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.InvalidAddress
import de.elnonix.flex.models.InvalidIdentification
import de.elnonix.flex.models.InvoiceItem
import de.elnonix.flex.models.NoStoredCredentialsException
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.ReadableException
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.authentication.AuthenticationService
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerProductIdentifiable
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.PaypalApprovalChallenge
import de.elnonix.flex.models.customer.customer_product_services.TanReference
import de.elnonix.flex.models.customer.product_services.PaymentMethodProductService
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.onboarding.InvoiceDocument
import java.io.File

/**
 * Most members return Unit, so a caller learns of a failed call only from a thrown exception and
 * must wrap calls in try/catch where failure matters.
 */
interface RemoteMainAppRepository {
    @Throws(EmptyResponseException::class)
    suspend fun loadCustomerProducts()

    suspend fun restoreSession()

    @Throws(EmptyResponseException::class)
    suspend fun getCustomerId(): Customer.Id

    suspend fun getCustomerNumber(): String

    suspend fun checkAuthentication()

    suspend fun loginUser(userName: String, password: String)

    /**
     * Declares NoStoredCredentialsException alongside a Boolean result, so the missing-credentials
     * case has to be handled both as a false return and as a caught exception.
     */
    @Throws(NoStoredCredentialsException::class)
    suspend fun hasStoredCredentials(): Boolean

    suspend fun clearLocalData()

    suspend fun resetCache()

    @Throws(EmptyResponseException::class)
    suspend fun syncAccount()

    @Throws(EmptyResponseException::class)
    suspend fun syncContracts()

    @Throws(EmptyResponseException::class)
    suspend fun updateAddress(address: Address)

    @Throws(EmptyResponseException::class)
    suspend fun updateEmail(email: String)

    @Throws(EmptyResponseException::class)
    suspend fun getCustomerProduct(): CustomerProductIdentifiable

    @Throws(EmptyResponseException::class, InvalidAddress::class)
    suspend fun validateAddress(address: Address)

    @Throws(EmptyResponseException::class)
    suspend fun linkIccid(iccid: String)

    @Throws(ReadableException::class)
    suspend fun activateLine()

    @Throws(ReadableException::class)
    suspend fun getIccid(): Iccid

    @Throws(ReadableException::class)
    suspend fun getActiveLine(): Line

    suspend fun getFaqCategories(products: List<Product>): List<FAQCategory>

    /**
     * Yields an AuthenticationService.SignUpState rather than Unit, so callers branch on the
     * returned state instead of relying on an exception alone.
     */
    suspend fun signUp(customerId: String, email: String, password: String): AuthenticationService.SignUpState

    @Throws(EmptyResponseException::class)
    suspend fun getPaymentMethods(): List<PaymentMethodProductService>

    @Throws(ReadableException::class)
    suspend fun startPaypalApproval(successUrl: String, cancelUrl: String): PaypalApprovalChallenge

    /**
     * The tariff id is required while refundProductServiceId may be null; the returned list's
     * element type is nullable, so each entry must be null-checked before use.
     */
    @Throws(ReadableException::class)
    suspend fun getEeccDocuments(context: EECCContext, tariffProductServiceId: String, refundProductServiceId: String?): List<EECCDocumentWrapper?>

    @Throws(ReadableException::class)
    suspend fun getInvoiceItems(): List<InvoiceItem>

    @Throws(ReadableException::class)
    suspend fun getBillItems(): List<BillItem>

    /**
     * Returns a nullable InvoiceDocument, so callers must handle null for a given name in addition
     * to a thrown ReadableException.
     */
    @Throws(ReadableException::class)
    suspend fun getInvoiceDocument(name: String): InvoiceDocument?

    @Throws(EmptyResponseException::class)
    suspend fun assignSimToLine(line: Line, iccid: String?)

    /**
     * Product defaults to null, so callers may omit it; the same default applies to
     * refreshActivationFee below.
     */
    suspend fun refreshAvailableTariffs(product: Product? = null)

    suspend fun refreshActivationFee(product: Product? = null)

    @Throws(EmptyResponseException::class)
    suspend fun cancelLine(line: Line)

    @Throws(EmptyResponseException::class)
    suspend fun cancelContract(id: String)

    suspend fun changeLoginPassword(oldPassword: String, newPassword: String): Boolean

    @Throws(ReadableException::class)
    suspend fun activateSimCard(iccid: String)

    /**
     * Combines a Boolean result with a declared EmptyResponseException, so a rejected TAN and a
     * failed request reach the caller by different paths.
     */
    @Throws(EmptyResponseException::class)
    suspend fun verifyTan(tan: String, reference: TanReference): Boolean

    @Throws(EmptyResponseException::class)
    suspend fun changeTariff(tariff: TariffProductService)

    @Throws(ReadableException::class)
    suspend fun completeOnboarding()

    @Throws(ReadableException::class)
    suspend fun setDirectDebit(owner: String, iban: String)

    /**
     * Every shipping field is a non-null String, so additionalInfo must be passed even when there
     * is nothing to add; the trailing comma lets new parameters be appended without touching the
     * last line.
     */
    @Throws(EmptyResponseException::class)
    suspend fun updateShippingAddress(
        line: Line,
        firstName: String,
        lastName: String,
        street: String,
        houseNumber: String,
        postalCode: String,
        city: String,
        additionalInfo: String,
    )

    suspend fun getInfoContents(): List<InfoContent>

    suspend fun clearSession()

    @Throws(EmptyResponseException::class)
    suspend fun getIdentificationCountries(): List<IdentificationCountry>

    @Throws(EmptyResponseException::class, InvalidIdentification::class)
    suspend fun verifyIdentification(documentNumber: String, documentTypeId: String)

    /**
     * The whole response is returned as one ByteArray, so the full file content is held in memory
     * at once.
     */
    suspend fun downloadFile(url: String): ByteArray

    suspend fun uploadFile(url: String, file: File): String

    @Throws(EmptyResponseException::class)
    suspend fun getMnpProviders(): List<MNPProvider>

    @Throws(EmptyResponseException::class)
    suspend fun saveChanges()

    @Throws(EmptyResponseException::class)
    suspend fun requestPhoneTan(phoneNumber: PhoneNumber): TanReference

    @Throws(ReadableException::class)
    suspend fun confirmPhoneNumber()

    @Throws(ReadableException::class)
    suspend fun searchPhoneNumbers(pattern: String): List<PhoneNumber>

    /**
     * Returns two lists packed in a Pair, so callers read them by position through first and
     * second and depend on that order staying fixed.
     */
    @Throws(EmptyResponseException::class)
    suspend fun getStreetsForPostcode(postcode: String): Pair<List<String>, List<String>>

    @Throws(ReadableException::class)
    suspend fun sendTan()

    @Throws(ReadableException::class)
    suspend fun submitOrder()

    @Throws(ReadableException::class)
    suspend fun confirmOrder()

    @Throws(EmptyResponseException::class)
    suspend fun finishOnboarding()

    @Throws(EmptyResponseException::class)
    suspend fun clearPendingOrders()

    suspend fun isEmailAvailable(email: String): Boolean

    suspend fun getTeaserContents(): List<TeaserContent>
    /**
     * Reports success as a Boolean and declares no exception, unlike changeLoginPassword's
     * neighbours that throw on failure.
     */
    suspend fun resetPassword(newPassword: String, confirmationCode: String): Boolean

    @Throws(EmptyResponseException::class)
    suspend fun createCustomerProfile(email: String, dateOfBirth: CustomDate, firstName: String, lastName: String)

    @Throws(EmptyResponseException::class)
    suspend fun requestPhoneVerification(phoneNumber: PhoneNumber)
    /**
     * Returns a Boolean with no declared exception, so callers get a yes-or-no answer rather than
     * a typed failure.
     */
    suspend fun isUrlReachable(url: String): Boolean

    @Throws(ReadableException::class)
    suspend fun setPhoneVerified(phoneNumber: PhoneNumber, isVerified: Boolean)

    suspend fun loadCustomerData(customerId: String)

    @Throws(EmptyResponseException::class)
    suspend fun setMarketingConsent(consent: Boolean)

    @Throws(EmptyResponseException::class)
    suspend fun refreshCustomerData()

    /**
     * Declares NoStoredCredentialsException, so unlocking depends on credentials having been
     * stored earlier.
     */
    @Throws(NoStoredCredentialsException::class)
    suspend fun unlockWithCode(code: String)

    /**
     * The contract type is passed as a plain String, so no value check is enforced by the
     * signature itself.
     */
    @Throws(ReadableException::class)
    suspend fun portNumber(provider: MNPProvider, contractType: String)
}
