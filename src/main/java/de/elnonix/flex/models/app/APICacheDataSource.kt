/*
 * Rebuilds the customer part of AppState from GraphQL results that NetworkHandler.fetchFromCache
 * returns, and implements AppStateStore.DataSource so the store can ask for a first value and then
 * for updates. updateCustomerStateFromCache first picks which customer product is selected. It
 * then runs the private fetch helpers one after another, each wrapped so a failing read leaves
 * only its own field null or empty. Most helpers branch on product.policy.isMobile to choose
 * between the FNET and Mobile query variants. All of them map the generated query data into the
 * app's model types. fillInitialValue and both update triggers in provideUpdates go through this
 * one rebuild function.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.graphql.AppointmentsForObservationQuery
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.DSLLineOrderDataForObservationQuery
import de.elnonix.flex.graphql.FNETCustomerProductForObservationQuery
import de.elnonix.flex.graphql.FNETDataUsageForObservationQuery
import de.elnonix.flex.graphql.FNETDeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.FNETLineForObservationQuery
import de.elnonix.flex.graphql.FNETPaymentMethodsForObservationQuery
import de.elnonix.flex.graphql.FNETTariffsForObservationQuery
import de.elnonix.flex.graphql.FNETTermInformationQuery
import de.elnonix.flex.graphql.FNETTrackingInfosForObservationQuery
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.HardwareForObservationQuery
import de.elnonix.flex.graphql.MNPInfosForObservationQuery
import de.elnonix.flex.graphql.MobileCustomerProductForObservationQuery
import de.elnonix.flex.graphql.MobileDataUsageForObservationQuery
import de.elnonix.flex.graphql.MobileDeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.MobileNumbersForObservationQuery
import de.elnonix.flex.graphql.MobilePaymentMethodsForObservationQuery
import de.elnonix.flex.graphql.MobileSIMForObservationQuery
import de.elnonix.flex.graphql.MobileTariffsForObservationQuery
import de.elnonix.flex.graphql.MobileTermInformationQuery
import de.elnonix.flex.graphql.MobileTrackingInfosForObservationQuery
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.parseTAELocation
import de.elnonix.flex.models.product
import de.elnonix.flex.models.toTariffProductService
import de.elnonix.flex.models.customer.Address
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.customer.CustomerDetails
import de.elnonix.flex.models.customer.CustomerProduct
import de.elnonix.flex.models.customer.CustomerProductReference
import de.elnonix.flex.models.customer.CustomerState
import de.elnonix.flex.models.customer.LineActivationProblem
import de.elnonix.flex.models.customer.LineActivationState
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.customer.TermInformation
import de.elnonix.flex.models.customer.TerminationMode
import de.elnonix.flex.models.customer.toCustomerProductState
import de.elnonix.flex.models.customer.toLineActivationState
import de.elnonix.flex.models.customer.customer_product_services.Appointment
import de.elnonix.flex.models.customer.customer_product_services.DSLExecutionPeriod
import de.elnonix.flex.models.customer.customer_product_services.DSLExecutionPeriods
import de.elnonix.flex.models.customer.customer_product_services.DSLOrderData
import de.elnonix.flex.models.customer.customer_product_services.DSLProvider
import de.elnonix.flex.models.customer.customer_product_services.DataUsage
import de.elnonix.flex.models.customer.customer_product_services.Delivery
import de.elnonix.flex.models.customer.customer_product_services.DeliveryAddress
import de.elnonix.flex.models.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.customer.customer_product_services.DeliveryState
import de.elnonix.flex.models.customer.customer_product_services.DeliveryTrackingDetails
import de.elnonix.flex.models.customer.customer_product_services.Hardware
import de.elnonix.flex.models.customer.customer_product_services.Iccid
import de.elnonix.flex.models.customer.customer_product_services.InstallationInfo
import de.elnonix.flex.models.customer.customer_product_services.InstallationTimeSlot
import de.elnonix.flex.models.customer.customer_product_services.Line
import de.elnonix.flex.models.customer.customer_product_services.LineState
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.MNP
import de.elnonix.flex.models.customer.customer_product_services.MNPPortingOrder
import de.elnonix.flex.models.customer.customer_product_services.MobileNumber
import de.elnonix.flex.models.customer.customer_product_services.MobileNumberType
import de.elnonix.flex.models.customer.customer_product_services.PaymentMethod
import de.elnonix.flex.models.customer.customer_product_services.PortingInfo
import de.elnonix.flex.models.customer.customer_product_services.SourceContract
import de.elnonix.flex.models.customer.customer_product_services.Tariff
import de.elnonix.flex.models.customer.customer_product_services.UsagePeriod
import de.elnonix.flex.models.customer.customer_product_services.UsagePeriodType
import de.elnonix.flex.models.customer.customer_product_services.VoucherRefund
import de.elnonix.flex.models.customer.customer_product_services.toContractType
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryProvider
import de.elnonix.flex.models.customer.customer_product_services.toDeliveryState
import de.elnonix.flex.models.customer.customer_product_services.toLineState
import de.elnonix.flex.models.customer.customer_product_services.toMobileNumberState
import de.elnonix.flex.models.customer.customer_product_services.toPaymentMethodState
import de.elnonix.flex.models.customer.product_services.AppointmentProductService
import de.elnonix.flex.models.customer.product_services.FeeProductService
import de.elnonix.flex.models.customer.product_services.HardwareProductService
import de.elnonix.flex.models.customer.product_services.TariffProductService
import de.elnonix.flex.models.customer.product_services.VoucherRefundProductService
import de.elnonix.flex.models.network.NetworkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds no state of its own apart from the handler; every call reads fresh from the handler's
 * cache, so two calls with the same AppState can differ if the cache changed between them.
 */
class APICacheDataSource(
    private val networkHandler: NetworkHandler
) : AppStateStore.DataSource {

    /**
     * runBlocking blocks the calling thread until every cache read in the rebuild has finished, so
     * this must not be called from a thread that those reads themselves need.
     */
    override fun fillInitialValue(appState: AppState): AppState = runBlocking {
        updateCustomerStateFromCache(appState)
    }

    /**
     * Two update triggers share the same rebuild: the handler's response callback fires after
     * network responses, and the flow collector fires when the user's selection no longer matches
     * the loaded product. Both go through mutate, so the store applies the rebuild to its current
     * state rather than to a captured copy.
     */
    override fun provideUpdates(
        scope: CoroutineScope,
        appState: Flow<AppState>,
        mutate: suspend (suspend (AppState) -> AppState) -> Unit
    ) {
        // The callback replaces whatever callback the handler held before, so only one data source
        // can be notified this way; every response causes a full re-read of all cached queries.
        networkHandler.setResponseCallback { mutate { updateCustomerStateFromCache(it) } }
        // The collector lives as long as the given scope; cancelling the scope is the only way
        // shown here to stop it.
        scope.launch {
            while (true) {
                // drop(1) skips the first value the flow delivers when collection starts, so
                // subscribing by itself does not cause a reload. Only later emissions are compared
                // against the loaded product.
                appState.drop(1).collect { newState ->
                    if (
                        newState.localState.selectedCustomerProductId != null &&
                        newState.customerState.customerProduct?.id != newState.localState.selectedCustomerProductId
                    ) {
                        // A reload only happens when the selected product is not the one loaded.
                        mutate { updateCustomerStateFromCache(it) }
                    }
                }
            }
        }
    }

    /**
     * Every piece of customer data is rebuilt from scratch on each call, and no previous
     * CustomerState values are reused. A field whose read fails becomes null or empty in the
     * result, even if the previous state had a value for it. If there is no customer, or the
     * customer has no products, the selected reference is null and every per-product helper
     * returns null or an empty list.
     */
    internal suspend fun updateCustomerStateFromCache(appState: AppState): AppState {
        // A failed customer read is treated like having no customer, which also leaves the
        // selection below null.
        val customer = try {
            fetchCustomerFromCache()
        } catch (e: Exception) {
            null
        }
        // Falls back to the first product when the stored selection is no longer available
        val selectedCustomerProductReference = customer?.customerProductReferences?.let {
            it.find { it.id == appState.localState.selectedCustomerProductId } ?: it.firstOrNull()
        }
        // The local state is copied only when the resolved product id differs from the stored one.
        // Otherwise the same instance is kept, including when no reference could be resolved, so a
        // stored id survives a failed customer read.
        val localState = selectedCustomerProductReference
            ?.takeIf { it.id != appState.localState.selectedCustomerProductId }
            ?.let {
                // localState and the fetches below both use the same selected reference.
                appState.localState.copy(
                    selectedCustomerProductId = it.id
                )
            } ?: appState.localState

        // The available tariffs and both fees depend on the app-wide product, not on the selected
        // customer product, so they are read even when no customer is present.
        val availableTariffs = (try {
            fetchAvailableTariffs(appState.product)
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        // A null fee covers both a policy that defines no fee and a failed read; callers cannot
        // tell the two apart.
        val activationFee = try {
            fetchActivationFee(appState.product)
        } catch (e: Exception) {
            null
        }
        val orderFee = try {
            fetchOrderFee(appState.product)
        } catch (e: Exception) {
            null
        }
        // The reads run in sequence, not in parallel, so the total time is the sum of all cache
        // reads.
        val selectedCustomerProduct = try {
            fetchCustomerProductFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val mobileNumber = try {
            fetchMobileNumberFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val tariffs = (try {
            fetchTariffsFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        val deliveryInfo = (try {
            fetchDeliveryFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyMap()
        val cardInformation = try {
            fetchPaymentMethodFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val lines = (try {
            fetchLinesFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        val mnp = try {
            fetchMnpFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val termInformation = try {
            fetchLatestTerminationFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val dataUsage = try {
            fetchDataUsageFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val vouchers = (try {
            fetchVoucherRefundsFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        val hardware = (try {
            fetchHardwareFromCache(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        val lineOrderData = try {
            fetchDSLOrderData(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val lineExecutionPeriods = try {
            fetchDSLPeriods(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }
        val appointments = (try {
            fetchAppointments(selectedCustomerProductReference)
        } catch (e: Exception) {
            null
        }) ?: emptyList()

        // Builds a new CustomerState each time, so every customer field present in the old state
        // is replaced. Other AppState fields are kept by copy, apart from local state, available
        // tariffs and the two fees.
        return appState.copy(
            customerState = CustomerState(
                customer = customer,
                customerProduct = selectedCustomerProduct,
                tariffs = tariffs,
                mobileNumber = mobileNumber,
                dataUsage = dataUsage,
                mnp = mnp,
                paymentMethod = cardInformation,
                lines = lines,
                deliveries = deliveryInfo,
                termInformation = termInformation,
                refunds = vouchers,
                hardware = hardware,
                dslOrderData = lineOrderData,
                dslPeriods = lineExecutionPeriods,
                appointments = appointments
            ),
            localState = localState,
            availableTariffs = availableTariffs,
            activationFee = activationFee,
            orderFee = orderFee,
        )
    }

    /**
     * Unlike the per-product helpers, this one has no try/catch inside; a failed read surfaces as
     * an exception to the caller's catch.
     */
    private suspend fun fetchCustomerFromCache(): Customer {
        // The me object is used without a null check, so any missing-data case shows up as an
        // exception rather than as a null customer.
        val me = networkHandler.fetchFromCache(CustomerQuery()).me
        // Details and address are optional and become null when their fragments are absent. An
        // identification that is present becomes true, and the ad consent flag is true only for
        // Consent.FULL. A missing activation state on a product info defaults to NOT_STARTED.
        return Customer(
            Customer.Id(me.id),
            me.details?.customerDetails?.let {
                CustomerDetails(it.firstName, it.lastName, CustomDate.parse(it.dateOfBirth), it.contactEmail)
            },
            me.address?.customerAddress?.let {
                Address(it.street, it.houseNumber, it.postalCode, it.city, it.countryCode)
            },
            me.identification != null,
            me.adConsent.consent == Consent.FULL,
            me.customerProductInfos.map { info ->
                CustomerProductReference(
                    CustomerProduct.Id(info.id),
                    Product.Id(info.productId),
                    info.customLabel,
                    info.state.toCustomerProductState(),
                    CustomDateTime.parse(info.booked),
                    info.lineActivationStateInfo?.name?.toLineActivationState()
                        ?: CustomerProductReference.LineActivationState.NOT_STARTED,
                )
            }.toList(),
        )
    }

    /**
     * Reads the detailed record of one customer product, using the FNET query for non-mobile
     * policies and the Mobile query for mobile ones. Both queries expose the same
     * customerProductFragment, so one mapping serves both branches.
     */
    private suspend fun fetchCustomerProductFromCache(
        customerProduct: CustomerProductReference?
    ): CustomerProduct? {
        // A null reference means there is no selection; the result is null without any cache read.
        customerProduct ?: return null
        val data =
            if (customerProduct.product.policy.isMobile.not()) {
                networkHandler.fetchFromCache(
                    FNETCustomerProductForObservationQuery(customerProduct.id.value)
                ).let { it.customerProduct.customerProductFragment }
            } else {
                networkHandler.fetchFromCache(
                    MobileCustomerProductForObservationQuery(customerProduct.id.value)
                ).let { it.mobileCustomerProduct.customerProductFragment }
            }
        // hasBarredLine prefers the FNET value and falls back to the mobile one; comparing with
        // true turns a missing value into false. remainingPause exists only on mobile products and
        // defaults to 0. An activation problem keeps the server message as its reason, together
        // with whether the user can fix it.
        return data?.let { fragment ->
            CustomerProduct(
                CustomerProduct.Id(fragment.id),
                fragment.state.toCustomerProductState(),
                Product.Id(fragment.productId),
                fragment.customLabel,
                CustomDateTime.parse(fragment.starts),
                fragment.ends?.let { CustomDateTime.parse(it) },
                (fragment.onFNETCustomerProduct?.hasBarredLine ?: fragment.onMobileCustomerProduct?.hasBarredLine) == true,
                fragment.onMobileCustomerProduct?.remainingPause ?: 0,
                fragment.terminationMode?.let { TerminationMode(it) },
                fragment.lineActivationState?.let { activation ->
                    LineActivationState(
                        activation.started?.let { CustomDateTime.parse(it) },
                        activation.problem?.let { problem ->
                            problem.message.let { reason ->
                                LineActivationProblem(
                                    LineActivationProblem.ProblemReason(reason),
                                    problem.isFixableByUser,
                                    problem.description,
                                )
                            }
                        },
                        activation.finished?.let { CustomDateTime.parse(it) },
                    )
                },
            )
        }
    }

    /**
     * Returns per-period usage for fixed-net products and for mobile products with detailed usage
     * data. Otherwise, for mobile products that only report a percentage, it returns a ratio with
     * no periods. It returns null when a mobile product reports neither.
     */
    private suspend fun fetchDataUsageFromCache(
        customerProduct: CustomerProductReference?
    ): DataUsage? {
        customerProduct ?: return null
        // Each usedData entry becomes a UsagePeriod with its period type, range and byte counts.
        // The period list is then split into current, upcoming and past.
        val dataUsage =
            if (customerProduct.product.policy.isMobile.not()) {
                val periods = networkHandler.fetchFromCache(
                    FNETDataUsageForObservationQuery(customerProduct.id.value)
                ).fNETCustomerProduct.usage.dataUsageFragment.usedData.map {
                    UsagePeriod(
                        UsagePeriodType(it.period),
                        CustomDateTime.parse(it.from),
                        CustomDateTime.parse(it.to),
                        it.usedInByte,
                        it.quotaInByte,
                    )
                }
                // Only the first period matching each predicate is used, so later matches are
                // ignored. The current period is also excluded from the past list below, so it
                // never appears twice.
                val currentPeriod = periods.firstOrNull { it.isCurrentSingle() }
                val upcomingPeriod = periods.firstOrNull { it.isUpcoming }
                DataUsage(
                    currentPeriod,
                    upcomingPeriod,
                    periods.filter { it != currentPeriod && it.isPast },
                    currentPeriod?.usageRatio ?: 0.0,
                )
            } else {
                // For mobile products only the first mobile number's usage is considered,
                // whichever data source supplies it.
                networkHandler.fetchFromCache(
                    MobileDataUsageForObservationQuery(customerProduct.id.value)
                ).let {
                    // The flex data usage is tried first. The funk usage is consulted only when
                    // the flex branch yields nothing for the first number.
                    val flexUsage = it.mobileCustomerProduct.flexDataUsage
                    val funkUsage = it.mobileCustomerProduct.funkDataUsage
                    // The elvis chain falls from flex usage to funk usage and finally to a return
                    // that leaves the whole function with null. For example, a funk
                    // usedDataPercentage of 42 gives a ratio of 0.42 with no periods, and a
                    // missing percentage gives 0.0.
                    flexUsage?.mobileNumbers?.firstOrNull()?.usage?.let { usage ->
                        val periods = usage.dataUsageFragment.usedData.map {
                            UsagePeriod(
                                UsagePeriodType(it.period),
                                CustomDateTime.parse(it.from),
                                CustomDateTime.parse(it.to),
                                it.usedInByte,
                                it.quotaInByte,
                            )
                        }
                        val currentPeriod = periods.firstOrNull { it.isCurrentSingle() }
                        val upcomingPeriod = periods.firstOrNull { it.isUpcoming }
                        DataUsage(
                            currentPeriod,
                            upcomingPeriod,
                            periods.filter { it != currentPeriod && it.isPast },
                            currentPeriod?.usageRatio ?: 0.0,
                        )
                    }
                        ?: funkUsage?.mobileNumbers?.firstOrNull()?.usage?.let { usage ->
                            // The percentage is converted into a ratio
                            DataUsage(
                                null,
                                null,
                                emptyList(),
                                usage.usedDataPercentage?.let { it.toDouble() / 100.0 } ?: 0.0,
                            )
                        }
                        ?: return null
                }
            }
        return dataUsage
    }

    /**
     * Builds a map of deliveries keyed by line id by combining two reads. Delivery details create
     * the entries, and tracking infos later fill in state and tracking details for entries that
     * already exist.
     */
    private suspend fun fetchDeliveryFromCache(
        customerProduct: CustomerProductReference?
    ): Map<Line.Id, Delivery>? {
        customerProduct ?: return null

        // A failed detail read leaves observations null, so the returned map is empty rather than
        // null. The caller therefore cannot tell it apart from a product without deliveries.
        val observations =
            try {
                if (!customerProduct.product.policy.isMobile) {
                    networkHandler.fetchFromCache(FNETDeliveryDetailsForObservationQuery(customerProduct.id.value)).let {
                        it.fNETCustomerProduct.lines.mapNotNull { it.deliveryDetailsForObservation }
                    }
                } else {
                    networkHandler.fetchFromCache(MobileDeliveryDetailsForObservationQuery(customerProduct.id.value)).let {
                        it.mobileCustomerProduct.sims.map { it.deliveryDetailsForObservation }
                    }
                }
            } catch (e: Exception) {
                null
            }

        // The branch order here is reversed against the read above (mobile first), but it picks
        // the same product variant for the same policy.
        val trackingInfos =
            try {
                if (customerProduct.product.policy.isMobile) {
                    networkHandler.fetchFromCache(MobileTrackingInfosForObservationQuery(customerProduct.id.value)).let {
                        it.mobileCustomerProduct.sims.map { it.simTrackingDetails }
                    }
                } else {
                    networkHandler.fetchFromCache(FNETTrackingInfosForObservationQuery(customerProduct.id.value)).let {
                        it.fnetCustomerProduct.lines.mapNotNull { it.simTrackingDetails }
                    }
                }
            } catch (e: Exception) {
                null
            }

        // LinkedHashMap keeps the order in which observations were inserted, so iterating the
        // result follows the order of the lines or SIMs from the detail query.
        return LinkedHashMap<Line.Id, Delivery>().apply {
            // Every entry starts with DeliveryState.UNKNOWN; only a matching tracking info can set
            // a real state. A later observation with the same id replaces an earlier one.
            observations?.forEach { observation ->
                put(
                    Line.Id(observation.observationId),
                    Delivery(
                        state = DeliveryState.UNKNOWN,
                        address = observation.delivery.address?.deliveryPossibilities?.let { possibilities ->
                            DeliveryAddress(possibilities.map { it.deliveryPossibilityFragment.toDeliveryProvider() })
                        },
                        providerId = observation.delivery.deliveryProvider?.let { DeliveryProviderID(it) },
                    )
                )
            }
            // A failed tracking read leaves every entry in UNKNOWN state with no tracking details,
            // while addresses and provider ids are kept.
            trackingInfos?.forEach {
                val lineId = it.id
                // Tracking infos for lines that have no delivery entry are skipped, so tracking
                // data alone never creates a map entry.
                val delivery = get(Line.Id(lineId)) ?: return@forEach
                put(
                    Line.Id(lineId),
                    delivery.copy(
                        state = it.delivery.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
                        trackingDetails = it.delivery.trackingDetails?.let { details ->
                            DeliveryTrackingDetails(
                                label = details.stateLabel,
                                url = details.trackingURL
                            )
                        },
                    )
                )
            }
        }
    }

    /**
     * Hardware is read only for non-mobile products; mobile products get null, which the caller
     * turns into an empty list.
     */
    private suspend fun fetchHardwareFromCache(
        customerProduct: CustomerProductReference?
    ): List<Hardware>? {
        customerProduct ?: return null
        if (customerProduct.product.policy.isMobile) return null
        val data = networkHandler.fetchFromCache(HardwareForObservationQuery(customerProduct.id.value))
        // A missing hardware list counts as empty, and entries without a hardwareFragment are
        // dropped. Each hardware item carries its own Delivery built the same way as the merged
        // line deliveries, but from a single fragment.
        return data.customerProduct.hardwares.orEmpty().mapNotNull {
            it.hardwareFragment?.let { fragment ->
                Hardware(
                    Hardware.Id(fragment.id),
                    HardwareProductService.Id(fragment.productServiceInfo.productServiceFragment.id),
                    fragment.orderInitiated,
                    fragment.paymentPending,
                    fragment.paymentSuccessful,
                    fragment.ordered?.let { CustomDateTime.parse(it) },
                    Delivery(
                        state = fragment.delivery.state?.rawValue?.toDeliveryState() ?: DeliveryState.UNKNOWN,
                        trackingDetails = fragment.delivery.trackingDetails?.let { details ->
                            DeliveryTrackingDetails(
                                label = details.stateLabel,
                                url = details.trackingURL
                            )
                        },
                        address = fragment.delivery.address?.deliveryPossibilities?.let { possibilities ->
                            DeliveryAddress(possibilities.map { it.deliveryPossibilityFragment.toDeliveryProvider() })
                        },
                        providerId = fragment.delivery.deliveryProvider?.let { DeliveryProviderID(it) },
                    ),
                )
            }
        }
    }

    /**
     * Reads the term and termination dates for the selected product from the FNET or Mobile term
     * query.
     */
    private suspend fun fetchLatestTerminationFromCache(
        customerProduct: CustomerProductReference?
    ): TermInformation? {
        customerProduct ?: return null
        // All four dates are parsed without null checks, so a missing or unparsable date fails the
        // whole read and the caller stores null.
        val data = if (!customerProduct.product.policy.isMobile) {
            networkHandler.fetchFromCache(
                FNETTermInformationQuery(customerProduct.id.value)
            ).fnetCustomerProduct.termInformation.termInformationFragment
        } else {
            networkHandler.fetchFromCache(
                MobileTermInformationQuery(customerProduct.id.value)
            ).mobileCustomerProduct.termInformation.termInformationFragment
        }
        // The term's start and end, then the next end of term and the latest termination date.
        return TermInformation(
            CustomDateTime.parse(data.term.start),
            CustomDateTime.parse(data.term.end),
            CustomDateTime.parse(data.termination.nextEndOfTerm),
            CustomDateTime.parse(data.termination.latestTermination),
        )
    }

    /**
     * Returns the active lines of the selected product, meaning DSL lines for FNET products or
     * SIMs for mobile ones, mapped from one shared lineFragment.
     */
    private suspend fun fetchLinesFromCache(
        customerProduct: CustomerProductReference?
    ): List<Line>? {
        customerProduct ?: return null

        // Fields specific to SIMs or DSL lines are read through the fragment's type-specific
        // parts. They stay null for the other kind, and __typename becomes the LineType.
        val data = if (customerProduct.product.policy.isMobile.not()) {
            networkHandler.fetchFromCache(
                FNETLineForObservationQuery(customerProduct.id.value)
            ).customerProduct.lines.map { it.lineFragment }
        } else {
            networkHandler.fetchFromCache(
                MobileSIMForObservationQuery(customerProduct.id.value)
            ).mobileCustomerProduct.sims.map { it.lineFragment }
        }
        // Lines in the finished state are removed before sorting, so a product whose lines are all
        // finished yields an empty list.
        return data.map { fragment ->
            Line(
                Line.Id(fragment.id),
                fragment.state.toLineState(),
                LineType(fragment.__typename),
                fragment.onSIMCustomerProductService?.iccid?.let { Iccid.of(it) },
                fragment.onSIMCustomerProductService?.shouldBeDelivered,
                CustomDateTime.parse(fragment.booked),
                fragment.ordered?.let { CustomDateTime.parse(it) },
                fragment.activationDate?.let { CustomDateTime.parse(it) },
                fragment.onDSLLineCustomerProductService?.activationTime?.confirmedDate?.let { CustomDate.parse(it) },
                fragment.ends?.let { CustomDateTime.parse(it) },
            )
        }
            .filterNot { it.state == LineState.finished }
            .sortedWith { a, b ->
                when {
                    // Lines without an activation date sort before lines with one, and ties are
                    // ordered by id value in descending order. For example, A with a date and id
                    // 1, B without a date and id 2, and C without a date and id 3 end up ordered
                    // C, B, A.
                    a.hasActivationDate && !b.hasActivationDate -> 1
                    !a.hasActivationDate && b.hasActivationDate -> -1
                    else -> b.id.value.compareTo(a.id.value)
                }
            }
    }

    /**
     * Porting information exists only for mobile products. The detailed MNP-info query is tried
     * first, then the mobile-numbers query, which can only supply the source contract.
     */
    private suspend fun fetchMnpFromCache(
        customerProduct: CustomerProductReference?
    ): MNP? {
        customerProduct ?: return null
        // For non-mobile products the result is null without any cache read.
        if (customerProduct.product.policy.isMobile.not()) return null
        // Each query has its own try/catch, so a failure or a null result from the first read
        // still lets the second one run. Only when both fail or return nothing is the result null.
        return try {
            networkHandler.fetchFromCache(MNPInfosForObservationQuery(customerProduct.id.value)).toMNP()
        } catch (e: Exception) {
            null
        } ?: try {
            networkHandler.fetchFromCache(MobileNumbersForObservationQuery(customerProduct.id.value)).toMNP()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the first mobile number of a mobile product. Non-mobile products get null without a
     * cache read.
     */
    private suspend fun fetchMobileNumberFromCache(
        customerProduct: CustomerProductReference?
    ): MobileNumber? {
        customerProduct ?: return null
        // Uses the same query as the MNP fallback, so both helpers read the same cached data for a
        // mobile product.
        if (customerProduct.product.policy.isMobile.not()) return null
        return networkHandler.fetchFromCache(
            MobileNumbersForObservationQuery(customerProduct.id.value)
        ).toMobileNumber()
    }

    /**
     * Returns the product's active payment method as either PayPal or SEPA. The result is null
     * when there is no active method or it is of another kind.
     */
    private suspend fun fetchPaymentMethodFromCache(
        customerProduct: CustomerProductReference?
    ): PaymentMethod? {
        customerProduct ?: return null
        val data = if (!customerProduct.product.policy.isMobile) {
            networkHandler.fetchFromCache(
                FNETPaymentMethodsForObservationQuery(customerProduct.id.value)
            ).customerProduct.activePaymentMethod
                ?.paymentMethodFragment
        } else {
            networkHandler.fetchFromCache(
                MobilePaymentMethodsForObservationQuery(
                    customerProduct.id.value
                )
            ).mobileCustomerProduct.activePaymentMethod
                ?.paymentMethodFragment
        }
        // The returns inside these let blocks leave the function directly; the PayPal branch is
        // checked before SEPA.
        data?.onPaypalPaymentMethod?.let { paypal ->
            val id = PaymentMethod.Id(data.id)
            val state = data.state.toPaymentMethodState()
            // A PayPal method with no payer email yields null for the whole payment method, not a
            // PayPal entry without an email.
            val email = paypal.agreement?.payerInfo?.email ?: return null
            return PaymentMethod.Paypal(id, state, email)
        }
        data?.onSepaPaymentMethod?.let { sepa ->
            return PaymentMethod.Sepa(
                PaymentMethod.Id(data.id),
                data.state.toPaymentMethodState(),
                sepa.bankAccountOwner,
                sepa.maskedIBAN,
            )
        }
        // Reached when there is no active payment method or when it is neither PayPal nor SEPA.
        return null
    }

    /**
     * Unlike the sibling helpers, this one returns an empty list, not null, when there is no
     * selection. Read failures still surface as exceptions.
     */
    private suspend fun fetchTariffsFromCache(
        customerProduct: CustomerProductReference?
    ): List<Tariff> {
        customerProduct ?: return emptyList()
        val data = if (!customerProduct.product.policy.isMobile) {
            networkHandler.fetchFromCache(
                FNETTariffsForObservationQuery(customerProduct.id.value)
            ).fnetCustomerProduct.tariffs.map { it.tariffFragment }
        } else {
            networkHandler.fetchFromCache(
                MobileTariffsForObservationQuery(customerProduct.id.value)
            ).mobileCustomerProduct.tariffs.map { it.tariffFragment }
        }
        // Each tariff's product service is converted with the customer product's product id, so it
        // is tied to the product the customer booked.
        return data.map {
            Tariff(
                Tariff.Id(it.id),
                it.productServiceInfo.productServiceFragment.toTariffProductService(customerProduct.productID),
                CustomDateTime.parse(it.starts),
            )
        }
    }

    /**
     * Voucher refunds are read only for non-mobile products; mobile products get null, which the
     * caller turns into an empty list.
     */
    private suspend fun fetchVoucherRefundsFromCache(
        customerProduct: CustomerProductReference?
    ): List<VoucherRefund>? {
        customerProduct ?: return null
        // The FNET query is used unconditionally after this check, since mobile products never
        // reach it.
        if (customerProduct.product.policy.isMobile) return null
        val data = networkHandler.fetchFromCache(
            VoucherRefundsForObservationQuery(customerProduct.id.value)
        )
        return data.fNETCustomerProduct.voucherRefunds.map {
            val fragment = it.voucherRefundFragment
            VoucherRefund(
                VoucherRefund.Id(fragment.id),
                fragment.ordered?.let { CustomDateTime.parse(it) },
                VoucherRefundProductService(
                    VoucherRefundProductService.Id(fragment.productServiceId)
                ),
            )
        }
    }

    /**
     * Lists the tariff product services offered for the given product, each converted with that
     * product's id.
     */
    private suspend fun fetchAvailableTariffs(product: Product): List<TariffProductService> {
        val data = networkHandler.fetchFromCache(TariffProductServicesQuery(product.id.value))
        return data.tariffProductServices.map {
            it.productServiceFragment.toTariffProductService(product.id)
        }.toList()
    }

    /**
     * Returns null without a cache read when the product policy defines no activation fee id.
     * Otherwise it maps the cached product service into a fee with its id, label and price.
     */
    private suspend fun fetchActivationFee(product: Product): FeeProductService? {
        val feeId = product.policy.activationFeeId ?: return null
        val data = networkHandler.fetchFromCache(FeeProductServiceQuery(feeId.value))
        val fee = data.productService.productServiceFragment.let {
            FeeProductService(
                id = FeeProductService.Id(it.id),
                label = it.label,
                price = Price(it.price),
            )
        }
        return fee
    }

    /**
     * Same mapping as the activation fee but driven by the policy's orderFeeId; both share
     * FeeProductServiceQuery and differ only in the id used.
     */
    private suspend fun fetchOrderFee(product: Product): FeeProductService? {
        val feeId = product.policy.orderFeeId ?: return null
        val data = networkHandler.fetchFromCache(FeeProductServiceQuery(feeId.value))
        val fee = data.productService.productServiceFragment.let {
            FeeProductService(
                id = FeeProductService.Id(it.id),
                label = it.label,
                price = Price(it.price),
            )
        }
        return fee
    }

    /**
     * Returns the two execution windows, with and without porting, for the first line's order
     * data. It returns null without a cache read unless the policy's line type equals
     * LineType.simType.
     */
    private suspend fun fetchDSLPeriods(
        customerProduct: CustomerProductReference?
    ): DSLExecutionPeriods? {
        customerProduct ?: return null

        customerProduct.product.policy.lineType.takeIf {
            it == LineType.simType
        } ?: return null

        val data = networkHandler.fetchFromCache(
            DSLLineOrderDataForObservationQuery(customerProduct.id.value)
        )

        // Only the first line of the product is considered; a product without lines or without
        // order data gives null.
        val order = data.customerProduct.lines.firstOrNull()?.lineOrderData ?: return null

        return DSLExecutionPeriods(
            withPorting = DSLExecutionPeriod(
                start = CustomDateTime.parse(order.preferredDatePeriodWithPorting.executionPossibleAfter),
                end = CustomDateTime.parse(order.preferredDatePeriodWithPorting.executionPossibleUntil),
            ),
            withoutPorting = DSLExecutionPeriod(
                start = CustomDateTime.parse(order.preferredDatePeriodWithoutPorting.executionPossibleAfter),
                end = CustomDateTime.parse(order.preferredDatePeriodWithoutPorting.executionPossibleUntil),
            )
        )
    }

    /**
     * Shares the line-type check and the cached DSLLineOrderDataForObservationQuery with
     * fetchDSLPeriods, so both read the same cache entry.
     */
    private suspend fun fetchDSLOrderData(
        customerProduct: CustomerProductReference?
    ): DSLOrderData? {
        customerProduct ?: return null
        customerProduct.product.policy.lineType.takeIf {
            it == LineType.simType
        } ?: return null
        val data = networkHandler.fetchFromCache(
            DSLLineOrderDataForObservationQuery(customerProduct.id.value)
        )

        // Uses the first line's orderData; any missing step in that chain gives null for the whole
        // result.
        val order = data.customerProduct.lines.firstOrNull()?.lineOrderData?.orderData ?: return null

        // A missing preferred time slot becomes InstallationTimeSlot.WHENEVER. The preferred date,
        // previous tenant, TAE location and porting info stay null when absent, and porting info
        // is built only when the order carries porting information.
        return DSLOrderData(
            address = order.lineAddress.dSLLineAddressFragment.toLineAddress(),
            installationInfo = InstallationInfo(
                contact = order.installationInformation.contact.dSLLineContactFragment.toLineContact(),
                preferredTimeSlot = order.installationInformation.preferredTimeSlot?.toInstallationTimeSlot()
                    ?: InstallationTimeSlot.WHENEVER,
                preferredDate = order.installationInformation.preferredDate?.let { CustomDate.parse(it) },
                previousTenant = order.installationInformation.previousTenant?.dSLLineContactFragment?.toLineContact(),
                taeLocation = order.installationInformation.taeLocation?.let {
                    it.parseTAELocation(
                    )
                }

            ),
            portingInfo = order.portingInformation?.let {
                // The carrier code from the order becomes the current provider id. The current
                // owner's address is mapped only when present.
                PortingInfo(
                    currentProviderId = DSLProvider.Id(it.currentCarrierCode),
                    currentOwner = it.currentOwner?.dSLLineAddressFragment?.toLineAddress()
                )
            },
        )
    }

    /**
     * Returns the appointments of the selected product under the same line-type condition as the
     * DSL helpers. The result is null when the cached data has no appointment list.
     */
    private suspend fun fetchAppointments(
        customerProduct: CustomerProductReference?
    ): List<Appointment>? {
        customerProduct ?: return null
        customerProduct.product.policy.lineType.takeIf {
            it == LineType.simType
        } ?: return null

        val data =
            networkHandler.fetchFromCache(AppointmentsForObservationQuery(customerProduct.id.value))
        // The appointment list is read from the FNET product data. Each entry's date and booking
        // time are parsed without null checks, while the end time is optional.
        return data.fNETCustomerProduct.appointments
            ?.map { it.appointmentFragment }
            ?.map {
                Appointment(
                    id = Appointment.Id(it.id),
                    productServiceId = AppointmentProductService.Id(it.productServiceId),
                    booked = CustomDateTime.parse(it.booked),
                    ends = it.ends?.let { ends -> CustomDateTime.parse(ends) },
                    confirmation = Appointment.Confirmation.fromConfirmed(it.confirmed),
                    date = CustomDate.parse(it.date),
                    timeSlot = it.timeSlot.toInstallationTimeSlot(),
                )
            }
            ?.toList()
    }

    /**
     * Builds porting data from the first mobile number's MNP-info fragment. A null receiver or a
     * missing number gives null, which lets the caller try the fallback query.
     */
    private fun MNPInfosForObservationQuery.Data?.toMNP(): MNP? {
        val mobileNumber = this?.mobileCustomerProduct?.mobileNumbers?.firstOrNull()?.mNPInfosFragment
            ?: return null
        // The provider is always null here. The source contract is built only when another
        // contract is recorded, and the porting order always comes from the fragment's mnpInfos.
        return MNP(
            provider = null,
            sourceContract = mobileNumber.otherContract?.let {
                SourceContract(
                    mobileNumber = it.mobileNumber?.let { PhoneNumber(it) },
                    contractType = it.contractType?.rawValue?.toContractType(),
                    isMobileNumberVerified = it.mobileNumberIsVerified
                )
            },
            mnpPortingOrder = mobileNumber.mnpInfos.run {
                MNPPortingOrder(
                    confirmedPortingDate = confirmedPortingDate?.let { CustomDateTime.parse(it) },
                    lastPortingResult = lastPortingResult,
                    problemCode = problemCode,
                    problemReason = problemReason,
                )
            },
        )
    }

    /**
     * Fallback porting data for a mobile number that is an MNP import. It gives null when the
     * first number is not such an import or has no other contract.
     */
    private fun MobileNumbersForObservationQuery.Data?.toMNP(): MNP? {
        // Only the source contract can be filled from this query, so contract type and porting
        // order stay null.
        val otherContract = this?.mobileCustomerProduct?.mobileNumbers?.firstOrNull()?.mobileNumberFragment
            ?.onMNPImportCustomerProductService?.otherContract
            ?: return null
        return MNP(
            provider = null,
            sourceContract = SourceContract(
                mobileNumber = otherContract.mobileNumber?.let { PhoneNumber(it) },
                contractType = null,
                isMobileNumberVerified = otherContract.mobileNumberIsVerified
            ),
            mnpPortingOrder = null,
        )
    }

    /**
     * Maps the first mobile number of the product, or returns null when the product lists none.
     */
    private fun MobileNumbersForObservationQuery.Data.toMobileNumber(): MobileNumber? {
        val mobileNumber =
            mobileCustomerProduct.mobileNumbers?.firstOrNull()?.mobileNumberFragment ?: return null
        return MobileNumber(
            id = MobileNumber.Id(mobileNumber.id),
            state = mobileNumber.state.toMobileNumberState(),
            number = mobileNumber.number?.let { PhoneNumber(it) },
            type =
                if (mobileNumber.onMNPImportCustomerProductService != null) {
                    // A number that is an MNP import service counts as MNP. Every other number
                    // counts as POOL.
                    MobileNumberType.MNP
                } else {
                    MobileNumberType.POOL
                },
        )
    }
}
