/*
 * Formats street and number, then postal code and city, e.g. "Main 5, 12345 Town"; multiline swaps
 * ", " for a newline.
 */
package de.elnonix.flex.models.customer

fun Address.toFormattedString(multiline: Boolean = false) =
    StringBuilder()
        .append(street)
        .append(" ")
        .append(houseNumber)
        .append(if (multiline) "\n" else ", ")
        .append(postalCode)
        .append(" ")
        .append(city)
        .toString()
