package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.customer.Product

data class Voucher(
    val value: String,
    val useCase: VoucherUseCase
) {

    /**
     * A value made only of digits is an ICCID (numeric) voucher.
     * <p>
     * Any other value is of type 'CodeWithSerial'.
     */
    val type: VoucherType
        get() {
            // One non-digit character, such as a letter or space, makes it CodeWithSerial.
            val isIccid = value.all { it.isDigit() }
            return if (isIccid) VoucherType.ICCID else VoucherType.CODE_WITH_SERIAL
        }

    fun isValidFor(product: Product?): Boolean {
        // A null product, policy or use-case list counts as unsupported.
        val supportedUseCases = product?.policy?.supportedVoucherUseCases
        return if (supportedUseCases != null) {
            useCase in supportedUseCases
        } else {
            false
        }
    }

    /**
     * Only all-digit values become an Iccid; CodeWithSerial vouchers return null.
     */
    fun iccid(): Iccid? {
        return if (type == VoucherType.ICCID) {
            Iccid.of(value)
        } else {
            null
        }
    }


}
