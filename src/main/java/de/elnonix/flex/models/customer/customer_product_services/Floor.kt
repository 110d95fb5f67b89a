/*
 * Maps floor numbers to fixed floor labels, and instances can be built only through the companion.
 */
package de.elnonix.flex.models.customer.customer_product_services

@JvmInline
value class Floor private constructor(val value: String) {
    companion object {
        val basement = Floor("UG")
        val groundFloor = Floor("EG")

        /**
         * Covers -1 to 6, giving UG, EG, 1 to 5 and 6+; any floor below -1 also yields UG.
         */
        val floors = (-1..6).map { i -> forFloorNumber(i) }

        fun forFloorNumber(floor: Int): Floor {
            return when {
                floor == 0 -> groundFloor
                floor < 0 -> basement
                floor < 6 -> Floor(floor.toString())
                else -> Floor("6+")
            }
        }
    }
}
