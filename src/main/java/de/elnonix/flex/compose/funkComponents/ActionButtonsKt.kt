package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * The icon content is fixed here; only the click action comes from the caller.
 */
@Composable
fun BackToOverviewAction(onClick: () -> Unit) {
    IconButton(
        onClick = onClick, content = { actionButtons() }
    )

}
