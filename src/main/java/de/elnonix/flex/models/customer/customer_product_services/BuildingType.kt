package de.elnonix.flex.models.customer.customer_product_services

import kotlin.jvm.JvmInline

/**
 * The kind of building a DSL line goes into; only multi-family houses have floors.
 */
@JvmInline
value class BuildingType(val value: String) {
    companion object {
        val singleFamilyHouse = BuildingType("EFH")
        val multiFamilyHouse = BuildingType("MFH")

        val values: List<BuildingType> = listOf(singleFamilyHouse, multiFamilyHouse)
    }
}
