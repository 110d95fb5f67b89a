package de.elnonix.flex.views.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.funkComponents.ComposableSingletonsAppBarKt7
import de.elnonix.flex.compose.nav.NavigationAccess

/**
 * Back button, shown only when navigation offers a back action.
 */
class BackButtonContent(
    private val access: NavigationAccess,
) {
    @Composable
    fun BackButton() {
        // With a null goBackAction() nothing is emitted at all.
        access.goBackAction()?.let { action ->
            IconButton(onClick = action) { ComposableSingletonsAppBarKt7.backIcon() }
        }
    }
}
