package de.elnonix.flex.models.customer.customer_product_services

import kotlin.jvm.JvmInline

/**
 * A DSL provider a customer can come from.
 */
data class DSLProvider(val id: Id, val label: String) {
    @JvmInline
    value class Id(val value: String)
}
