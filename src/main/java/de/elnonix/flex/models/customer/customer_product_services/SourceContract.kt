/*
 * Source contract details for a number; every field, including the verification flag, may be null.
 */
package de.elnonix.flex.models.customer.customer_product_services

import de.elnonix.flex.models.PhoneNumber

data class SourceContract(
    val mobileNumber: PhoneNumber?,
    val contractType: MNPContractType?,
    val isMobileNumberVerified: Boolean?
)
