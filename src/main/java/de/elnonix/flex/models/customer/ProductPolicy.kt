/*
 * Describes the fixed rules for selling and running each kind of product and provides four
 * ready-made rule sets for the product catalogue. Each rule set fixes whether the line is mobile,
 * whether line and pool-number orders are placed by hand, the term length and start, which fee
 * applies, how the tariff is chosen, the delivery provider, porting and voucher limits, the line
 * type and any bundled router. Two derived properties combine the stored fields, so callers ask
 * for SIM delivery or a termination condition without reading the private fields.
 */
package de.elnonix.flex.models.customer

import de.elnonix.flex.models.customer.customer_product_services.DeliveryProviderID
import de.elnonix.flex.models.customer.customer_product_services.LineType
import de.elnonix.flex.models.customer.customer_product_services.VoucherUseCase
import de.elnonix.flex.models.customer.product_services.FeeProductService
import de.elnonix.flex.models.customer.product_services.HardwareProductService

/**
 * The router id is private and is read only through isSimAlwaysDelivered, so it matters only
 * together with the line type.
 */
data class ProductPolicy(
    var isMobile: Boolean,
    val needsManualLineOrder: Boolean,
    val needsManualPoolNumberOrder: Boolean,
    val termLength: TermLength,
    val contractStart: ContractStart,
    val orderFeeId: FeeProductService.Id?,
    val activationFeeId: FeeProductService.Id?,
    val tariffSelectionStyle: TariffSelectionStyle,
    val automaticDeliveryProvider: DeliveryProviderID?,
    val mnpProviderBlockList: Set<String>,
    val supportedVoucherUseCases: Set<VoucherUseCase>,
    private val needsIdentification: Boolean,
    val lineType: LineType,
    private val routerId: HardwareProductService.Id?,
) {
    /**
     * The presets are built when the class is loaded. Two worked cases: routerPolicy has a router
     * and a SIM line, so isSimAlwaysDelivered is true. basicPolicy has a router but a DSL line, so
     * it is false.
     */
    companion object {
        /**
         * This is the only preset that charges an order fee rather than an activation fee. It is
         * also the only one that blocks number porting from a list of three providers and places
         * line orders automatically.
         */
        val defaultPolicy =
            ProductPolicy(
                isMobile = true,
                needsManualLineOrder = false,
                needsManualPoolNumberOrder = false,
                termLength = TermLength.MONTH,
                contractStart = ContractStart.NEXT_SIX_OF_MONTH,
                orderFeeId = FeeProductService.Id.firstId,
                activationFeeId = null,
                tariffSelectionStyle = TariffSelectionStyle.SIGNUP,
                automaticDeliveryProvider = null,
                mnpProviderBlockList = setOf("KLAR", "FLEX", "FREE"),
                supportedVoucherUseCases = emptySet(),
                needsIdentification = true,
                lineType = LineType.simType,
                routerId = null,
            )

        /**
         * Only this preset has a daily term, so terminationCondition returns DAY here and null for
         * every other preset. It is also the only one whose tariff is chosen at activation.
         */
        val dayTermPolicy =
            ProductPolicy(
                isMobile = true,
                needsManualLineOrder = true,
                needsManualPoolNumberOrder = true,
                termLength = TermLength.DAY,
                contractStart = ContractStart.NEXT_DAY,
                orderFeeId = null,
                activationFeeId = FeeProductService.Id.secondId,
                tariffSelectionStyle = TariffSelectionStyle.ACTIVATION,
                automaticDeliveryProvider = DeliveryProviderID.brief,
                mnpProviderBlockList = emptySet(), // allow all
                supportedVoucherUseCases = emptySet(),
                needsIdentification = true,
                lineType = LineType.simType,
                routerId = null,
            )

        /**
         * This is a non-mobile product on a SIM line with a router, so its SIM always ships with
         * the hardware. It accepts just the first voucher use case.
         */
        val routerPolicy =
            ProductPolicy(
                isMobile = false,
                needsManualLineOrder = true,
                needsManualPoolNumberOrder = true,
                termLength = TermLength.MONTH,
                contractStart = ContractStart.NEXT_SIX_OF_MONTH,
                orderFeeId = null,
                activationFeeId = FeeProductService.Id.thirdId,
                tariffSelectionStyle = TariffSelectionStyle.SIGNUP,
                automaticDeliveryProvider = DeliveryProviderID.brief,
                mnpProviderBlockList = emptySet(), // allow all
                supportedVoucherUseCases =
                    setOf(
                        VoucherUseCase.FIRST_USE_CASE,
                    ),
                needsIdentification = true, // always with LTE
                lineType = LineType.simType,
                routerId = HardwareProductService.createFritzBox8620().id,
            )

        /**
         * The router is set but the line type is DSL, so isSimAlwaysDelivered is false. There is
         * no automatic delivery provider, and it accepts only the second voucher use case.
         */
        val basicPolicy =
            ProductPolicy(
                isMobile = false,
                needsManualLineOrder = true,
                needsManualPoolNumberOrder = true,
                termLength = TermLength.MONTH,
                contractStart = ContractStart.NEXT_SIX_OF_MONTH,
                orderFeeId = null,
                activationFeeId = FeeProductService.Id.fourthId,
                tariffSelectionStyle = TariffSelectionStyle.SIGNUP,
                automaticDeliveryProvider = null,
                mnpProviderBlockList = emptySet(), // allow all
                supportedVoucherUseCases = setOf(
                    VoucherUseCase.SECOND_USE_CASE,
                ),
                needsIdentification = false, // never with DSL
                lineType = LineType.dslType,
                routerId = HardwareProductService.createFritzBox7530().id,
            )
    }

    /** A router product ships its SIM inside the router. */
    val isSimAlwaysDelivered get() = routerId != null && lineType == LineType.simType

    /** A day-term product can be terminated as soon as its line is ordered. */
    val terminationCondition get() = termLength.takeIf { it == TermLength.DAY }

    /** Describes the style how we select the tariff for this product */
    enum class TariffSelectionStyle {
        /**
         * ACTIVATION is used only by dayTermPolicy. The other three presets use SIGNUP.
         */
        SIGNUP, ACTIVATION
    }

    /** Describes how the product term length is defined */
    enum class TermLength {
        /**
         * terminationCondition passes DAY through and maps MONTH to null.
         */
        DAY, MONTH
    }

    /** Describes how the product term starts */
    enum class ContractStart {
        /**
         * NEXT_DAY goes with the day-term preset, and NEXT_SIX_OF_MONTH with the three monthly
         * ones.
         */
        IMMEDIATELY, NEXT_DAY, NEXT_SIX_OF_MONTH
    }
}
