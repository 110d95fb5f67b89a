/*
 * Callback that accepts a Boolean, ignores it and does nothing.
 */
package de.elnonix.flex.views.screens

internal val TariffSelectionOnCheckedChange: (Boolean) -> Unit = {}
