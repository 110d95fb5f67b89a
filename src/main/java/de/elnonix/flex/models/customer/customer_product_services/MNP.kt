/*
 * Groups an MNP's optional provider, source contract and porting order.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class MNP(
    val provider: String?,
    val sourceContract: SourceContract?,
    val mnpPortingOrder: MNPPortingOrder?,
)
