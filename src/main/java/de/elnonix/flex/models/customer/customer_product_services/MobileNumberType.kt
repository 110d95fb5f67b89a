/*
 * Tells whether a mobile number is of POOL or MNP type.
 */
package de.elnonix.flex.models.customer.customer_product_services

enum class MobileNumberType {
    POOL,
    MNP
}
