/*
 * Wraps the voucher type string, offering ICCID and CodeWithSerial as predefined constants.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class VoucherType(val value: String){
    companion object {
        val ICCID: VoucherType = VoucherType("ICCID")
        val CODE_WITH_SERIAL: VoucherType = VoucherType("CodeWithSerial")
    }
}
