/*
 * A SettingDestination that wraps a navigation Destination typed with Unit.
 */
package de.elnonix.flex.views.screens.selfcare

import de.elnonix.flex.compose.nav.Destination

class LinkToScreen(val destination: Destination<Unit>) : SettingDestination
