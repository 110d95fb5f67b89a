/*
 * Maps each advertising class to its uppercase raw string value.
 */
package de.elnonix.flex.tracking

enum class AdvertisingClass(val rawValue: String) {
    Voice("VOICE"),
    Nonvoice("NONVOICE");

    companion object
}
