/*
 * Renders an icon button that runs the caller's click handler. The icon is one composable lambda
 * held on an object, tinted with the Material theme's primary color and labelled from a string
 * resource for accessibility.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Composable
fun BackToOverviewAction(onClick: () -> Unit) {
    IconButton(
        onClick = onClick, content = { ActionButtonsKt.actionButtonsLambda() }
    )

}

object ActionButtonsKt {
    @JvmField
    val actionButtonsLambda: @Composable() () -> Unit = { ->
        Icon(
            contentDescription = stringResource(R.string.action_bar_action_button),
            painter = painterResource(R.drawable.ic_onboarding_direct_access),
            tint = MaterialTheme.colors.primary
        )
    }
}
