/*
 * Renders one dropdown item per API environment; clicking an item reports it through onSelect,
 * then inverts the shared showMenu flag.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import de.elnonix.flex.viewmodels.main_app.APIEnvironment

/**
 * Dropdown menu items for choosing the API environment.
 */
class EnvironmentMenu(
    private val environments: List<APIEnvironment>,
    private val onSelect: (APIEnvironment) -> Unit,
    private val showMenu: MutableState<Boolean>,
) {
    /**
     * The ColumnScope argument is unused; items are emitted into whatever column calls this.
     */
    @Composable
    fun EnvironmentMenuItems(
        @Suppress("UNUSED_PARAMETER") scope: ColumnScope,
    ) {
        // Each item's click handler is remembered and rebuilt only when onSelect, environment or
        // showMenu changes.
        environments.forEach { environment ->
            DropdownMenuItem(
                onClick = remember(onSelect, environment, showMenu) {
                    {
                        // The selection is reported before the flag changes.
                        onSelect(environment)
                        // This toggles rather than clears, so if showMenu were already false a
                        // click would set it true.
                        showMenu.setBooleanState(!showMenu.isBooleanStateTrue())
                    }
                },
            ) { Text(environment.label) }
        }
    }
}
