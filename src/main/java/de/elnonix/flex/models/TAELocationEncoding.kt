/*
 * Converts a TAELocation to and from a semicolon-separated string. Parsing returns null whenever
 * the building type, a required floor or the room matches no known value.
 */
package de.elnonix.flex.models

import de.elnonix.flex.models.customer.customer_product_services.BuildingType
import de.elnonix.flex.models.customer.customer_product_services.Floor
import de.elnonix.flex.models.customer.customer_product_services.Room
import de.elnonix.flex.models.customer.customer_product_services.TAELocation

/**
 * listOfNotNull drops a missing floor or info. Semicolons in info become commas so it stays one
 * component: info "a;b" is written as "Info:a,b" and reads back as "a,b".
 */
fun TAELocation.encodeTAELocation(): String {
    return listOfNotNull(buildingType.value, floor?.value, room.value, additionalInfo?.let { "Info:${it.replace(";", ",")}" })
        .joinToString(";")
}

// Components are consumed in order: building type, floor (multi-family houses only), room, info.
fun String.parseTAELocation(): TAELocation? {
    val components = split(";").toMutableList()
    val buildingType = components.removeFirstOrNull()?.let {
        BuildingType(it).takeIf { t -> t in BuildingType.values }
    } ?: return null

    // For every other building type no floor is read, so the second component is taken as the
    // room.
    val floor = if (buildingType == BuildingType.multiFamilyHouse) {
        components.removeFirstOrNull()?.let {
            Floor.floors.firstOrNull { f -> f.value == it }
        } ?: return null
    } else {
        null
    }

    val room = components.removeFirstOrNull()?.let {
        Room.all.firstOrNull { room -> room.value == it }
    } ?: return null

    val info =  components.removeFirstOrNull()?.removePrefix("Info:")

    return TAELocation(
        buildingType = buildingType,
        floor = floor,
        room = room,
        additionalInfo = info
    )
}
