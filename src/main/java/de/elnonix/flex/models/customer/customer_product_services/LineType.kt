/*
 * Wraps a line type string and names the SIM and DSL service types.
 */
package de.elnonix.flex.models.customer.customer_product_services

/**
 * Compared by wrapped string, so a fetched type matches simType only if it is exactly equal.
 */
@JvmInline
value class LineType(val value: String) {
    companion object {
        private val SIM_TYPE = LineType("SIMCustomerProductService")
        private val DSL_TYPE = LineType("DSLLineCustomerProductService")

        val simType get() = SIM_TYPE
        val dslType get() = DSL_TYPE
    }
}
