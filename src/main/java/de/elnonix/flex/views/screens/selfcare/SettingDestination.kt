/*
 * Sealed marker for a Setting's navigation target; implementations share this package.
 */
package de.elnonix.flex.views.screens.selfcare

sealed interface SettingDestination
