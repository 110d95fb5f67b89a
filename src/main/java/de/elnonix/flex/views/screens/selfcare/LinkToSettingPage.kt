/*
 * A SettingDestination that carries the SettingsPage it links to.
 */
package de.elnonix.flex.views.screens.selfcare

class LinkToSettingPage(val settingsPage: SettingsPage) : SettingDestination
