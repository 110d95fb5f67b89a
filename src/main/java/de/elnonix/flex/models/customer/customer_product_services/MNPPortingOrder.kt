/*
 * Holds a porting order's confirmed date, last result, problem code and reason, all nullable.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime

data class MNPPortingOrder(
    val confirmedPortingDate: CustomDateTime?,
    val lastPortingResult: String?,
    val problemCode: String?,
    val problemReason: String?,
)
