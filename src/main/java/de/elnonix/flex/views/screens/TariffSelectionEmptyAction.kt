/*
 * Shared no-argument callback whose empty body makes each invocation do nothing.
 */
package de.elnonix.flex.views.screens

internal val TariffSelectionEmptyAction: () -> Unit = {}
