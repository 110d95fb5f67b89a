/*
 * Callback that accepts an Int and a String and discards both.
 */
package de.elnonix.flex.views.screens

internal val TariffSelectionOnIndexedItem: (Int, String) -> Unit = { _,_ -> }
