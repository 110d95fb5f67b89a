package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime

/**
 * The span in which a DSL line can be switched.
 */
data class DSLExecutionPeriod(val start: CustomDateTime, val end: CustomDateTime)

/**
 * Switching a line that keeps its number takes longer, so each case has its own period.
 */
data class DSLExecutionPeriods(val withPorting: DSLExecutionPeriod, val withoutPorting: DSLExecutionPeriod)
