/*
 * No-argument callback with an empty body, so invoking it has no effect.
 */
package de.elnonix.flex.views.screens

internal val TariffSelectionOnClose: () -> Unit = {}
