package de.elnonix.flex.models.customer.customer_product_services

/**
 * Data used in the current period, the next and the past ones; fractionUsed is 0.5 when half the
 * current volume is used.
 */
data class DataUsage(
    val current: UsagePeriod?,
    val upcoming: UsagePeriod?,
    val past: List<UsagePeriod>,
    val fractionUsed: Double
)
