/*
 * Builds one fixed, fully filled-in AppState and exposes it as an extension property on
 * AppState.Examples. The state describes a single customer with a product in the ORDERED state,
 * one 15 GB tariff, a ready pool mobile number, PayPal payment, one SIM line and a delivered
 * shipment for that line. The getter nests constructor calls into a CustomerState, then wraps it
 * with paymentVerified set and default FeatureFlags. The only value shared between branches of the
 * tree is the line id, which ties the line to its delivery entry.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerDetails
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.CustomerProductState
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.TermInformation
import de.elnonix.flex.models.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineState
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberState
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.Tariff
import de.elnonix.flex.models.customer.customer_product_services.UsagePeriod
import de.elnonix.flex.models.customer.customer_product_services.UsagePeriodType
import de.elnonix.flex.models.customer.product_services.Feature
import de.elnonix.flex.models.customer.product_services.Label
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.feature.FeatureFlags

/**
 * The property has a getter and no initializer, so the whole object tree is rebuilt on every read.
 * Each read therefore also calls Line.Id() and CustomerProduct.Id() again. Two reads return
 * separately built AppState instances, so a caller that needs one consistent snapshot should keep
 * the returned value instead of reading the property again.
 */
val AppState.Examples.exampleActiveState: AppState
    get() {
        // The id is created once and stored so that the same value serves as the Line's id and as
        // the key in the deliveries map. Calling Line.Id() separately in both places could give
        // two unrelated ids, and the delivery would then not be found by looking up the line's id.
        val lineId: Line.Id = Line.Id()

        // Several arguments below are passed by position, such as the bare null, false and 0 in
        // CustomerProduct, the two nulls in Line, and the trailing emptyList() and 0.0 in
        // DataUsage. Reordering the parameters of those constructors could silently shift these
        // values or break compilation. Both the tariff's productReference and the customer
        // product's productId use Product.flexProduct.id, which keeps the tariff tied to the
        // ordered product. The usage periods allocate 15.0 with 0.0 used, matching the "15 GB"
        // short label, and the current and previous periods are built with the same values.
        return AppState(
            customer = CustomerState(
                customer = Customer(
                    details = CustomerDetails(
                        firstName = "Hans",
                        lastName = "Dampf",
                        dateOfBirth = CustomDate(1970, 1, 1),
                        email = "hans.dampf@mail.example"
                    ),
                    address = Address(
                        street = "Musterweg",
                        houseNumber = "1",
                        postcode = "12345",
                        city = "Musterstadt",
                        country = "DE"
                    ),
                    emailVerified = true,
                    ageRatingAccepted = true
                ),
                customerProduct = CustomerProduct(
                    id = CustomerProduct.Id(),
                    productState = CustomerProductState.ORDERED,
                    productId = Product.flexProduct.id,
                    null,
                    orderTime = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    null,
                    false,
                    0,
                    null
                ),
                tariffs = listOf(
                    Tariff(
                        product = TariffProductService(
                            id = TariffProductService.Id("105"),
                            label = Label("FLEX L"),
                            shortLabel = "15 GB",
                            productReference = Product.flexProduct.id,
                            monthlyCosts = Price("18.00"),
                            shortDescription = "The short description of the tariff",
                            longDescription = "The long description of the tariff",
                            features = setOf(
                                Feature.voiceFlat,
                                Feature.smsFlat,
                                Feature.highSpeed,
                                Feature.euRoaming
                            ),
                            priceSheetUrl = "https://assets.example/price_sheet_15_GB.pdf",
                            productInfo = "https://assets.example/product_information_15_GB.pdf"
                        ),
                        validFrom = CustomDateTime.parse("2020-06-30T12:42:41.457Z")
                    )
                ),
                mobileNumber = MobileNumber(
                    state = MobileNumberState.READY,
                    number = PhoneNumber("4915112345678"),
                    numberType = MobileNumberType.POOL
                ),
                dataUsage = DataUsage(
                    current = UsagePeriod(
                        name = UsagePeriodType.currentPeriod.value,
                        start = CustomDateTime.parse("2020-06-05T22:00:00.000Z"),
                        end = CustomDateTime.parse("2020-07-04T22:00:00.000Z"),
                        allocation = 15.0,
                        used = 0.0
                    ),
                    previous = UsagePeriod(
                        name = UsagePeriodType.currentPeriod.value,
                        start = CustomDateTime.parse("2020-06-05T22:00:00.000Z"),
                        end = CustomDateTime.parse("2020-07-04T22:00:00.000Z"),
                        allocation = 15.0,
                        used = 0.0
                    ),
                    emptyList(),
                    0.0
                ),
                null,
                paymentMethod = PaymentMethod.Paypal(email = "hans.dampf@mail.example"),
                lines = listOf(
                    Line(
                        id = lineId,
                        lineState = LineState.READY,
                        type = LineType.SIM,
                        iccid = Iccid("12345"),
                        shouldBeDelivered = true,
                        created = CustomDateTime.parse("2020-06-30T10:00:00.000Z"),
                        orderDate = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        confirmedActivationDate = CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                        null,
                        null
                    )
                ),
                deliveries = mapOf(
                    lineId to Delivery(
                        state = DeliveryState.DELIVERED,
                        address = DeliveryAddress(
                            listOf(
                                DeliveryProvider(DeliveryProviderID.BRIEF, "Brief", null, null, null)
                            )
                        ),
                        trackAndTrace = DeliveryProviderID.BRIEF,
                        trackingDetails = DeliveryTrackingDetails(
                            "Erfolgreich ausgeliefert",
                            "https://tracking.example"
                        )
                    )
                ),
                termInformation = TermInformation(
                    CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    CustomDateTime.parse("2020-06-30T12:42:41.457Z"),
                    CustomDateTime.parse("2020-06-30T12:42:41.457Z")
                )
            ),
            paymentVerified = true,
            featureFlags = FeatureFlags()
        )
    }
