/*
 * Enumerates three detail tabs, each pairing a constant with its display title.
 */
package de.elnonix.flex.views.screens

enum class DetailsTab(
    val title: String,
) {
    VARIABLES("Variables"),
    REQUEST("Request"),
    RESPONSE("Response"),
}
