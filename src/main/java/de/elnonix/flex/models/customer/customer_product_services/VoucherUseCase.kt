/*
 * Wraps a voucher use-case code string, with two predefined constants for comparing use cases.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class VoucherUseCase(val value: String){
    companion object {
        val FIRST_USE_CASE: VoucherUseCase = VoucherUseCase("UC00001")
        val SECOND_USE_CASE: VoucherUseCase = VoucherUseCase("UC00002")
    }
}
