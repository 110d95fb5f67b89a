/*
 * Renders SettingsPersonalDataScreenContent for the personal data summary with a fixed address,
 * birthdate and full name, and a click handler that does nothing.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

object PersonalDataSummaryFormContent{
    @Composable
    fun formContent() {
        SettingsPersonalDataScreenContent(
            address = "221B Baker St., London",
            birthdate = "02.05.1982",
            fullName = "Max Beispiel",
        ) {
            // preview only, nothing to do on click
        }
    }
}
