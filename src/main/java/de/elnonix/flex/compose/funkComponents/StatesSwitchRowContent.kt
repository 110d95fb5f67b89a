/*
 * Shows a disabled four-state horizontal switch fixed at selection 0. It spans the full width,
 * with theme spacing as padding.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object StatesSwitchRowContent {

    @Composable
    fun content() {
        // Selection changes are routed to the StatesSwitchRowOnStateSelected object, whose invoke
        // receives the index and performs no action.
        HorizontalSwitch(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.spacing),
            enabled = false,
            selected = 0,
            labels = listOf("STATE 1", "STATE 2", "STATE 3", "STATE 4"),
            onSelectionChange = StatesSwitchRowOnStateSelected,
        )
    }

}
