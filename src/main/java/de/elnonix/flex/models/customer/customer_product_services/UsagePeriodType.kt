/*
 * Wraps the usage period type string; LIFETIME and SINGLE are the predefined values compared
 * against.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class UsagePeriodType(val value: String){
    companion object {
        val LIFETIME: UsagePeriodType = UsagePeriodType("LIFETIME")
        val SINGLE: UsagePeriodType = UsagePeriodType("SINGLE")
    }
}
