/*
 * Describes a location by building type, optional floor, room and note.
 */
package de.elnonix.flex.models.customer.customer_product_services

data class TAELocation(
    val buildingType: BuildingType,
    val floor: Floor?,
    val room: Room,
    val additionalInfo: String?
)
