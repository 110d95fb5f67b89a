/*
 * A bill entry with its date, price, paid status and name.
 */
package de.elnonix.flex.models

data class BillItem(
    val date: CustomDateTime,
    val price: Price,
    val isPaid: Boolean,
    val name: String
)
