/*
 * Lists preferred installation slots: morning, afternoon, or WHENEVER for any time.
 */
package de.elnonix.flex.models.customer.customer_product_services

enum class InstallationTimeSlot {
    MORNING,
    AFTERNOON,
    WHENEVER
}
