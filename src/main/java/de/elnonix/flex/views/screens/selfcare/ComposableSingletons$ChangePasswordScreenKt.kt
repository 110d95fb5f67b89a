/*
 * Supplies fixed composable lambdas for the change-password screen: a padded divider, two empty
 * colored panels, the description text, two dialog sublines and a filled-in form sample. Each
 * lambda is stored in a val, so every read returns the same instance. Only changePasswordLambda8
 * depends on another member: it passes changePasswordLambda7 as its Surface content. Because
 * object properties initialize in declaration order, changePasswordLambda7 must stay declared
 * above changePasswordLambda8.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.elnonix.funk.R

/**
 * Holds the compose lambdas of the change password screen, created once and reused.
 */
internal object `ComposableSingletons$ChangePasswordScreenKt` {
    val changePasswordLambda1: @Composable () -> Unit =
        @Composable {
            // The divider gets 8 dp of space above and below it.
            Divider(
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }

    val changePasswordLambda2: @Composable () -> Unit =
        @Composable {
            // The content block is empty, so this Surface only paints the theme background color.
            Surface(
                color = MaterialTheme.colors.background
            ) { }
        }

    val changePasswordLambda3: @Composable () -> Unit =
        @Composable {
            // The top padding is read from the gutter16 dimension resource during composition, so
            // its size follows the resource values and not a fixed dp.
            Text(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.gutter16)
                ),
                text = stringResource(R.string.selfcare_change_password_screen_description),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle1
            )
        }

    /**
     * Unlike the other members, this lambda takes PaddingValues and applies them, so the empty
     * surface-colored panel sits inside the insets its caller provides.
     */
    val changePasswordLambda4: @Composable (PaddingValues) -> Unit =
        @Composable { paddingValues ->
            Surface(
                modifier = Modifier.padding(paddingValues),
                color = MaterialTheme.colors.surface
            ) { }
        }

    val changePasswordLambda5: @Composable () -> Unit =
        @Composable {
            // Success dialog subline, drawn in the onSurface color so it contrasts with the dialog
            // surface.
            Text(
                text = stringResource(R.string.selfcare_change_password_screen_success_dialog_subline),
                color = MaterialTheme.colors.onSurface
            )
        }

    val changePasswordLambda6: @Composable () -> Unit =
        @Composable {
            // Warning dialog subline, drawn in the same onSurface color as the success subline.
            Text(
                text = stringResource(R.string.selfcare_change_password_screen_warning_dialog_subline),
                color = MaterialTheme.colors.onSurface
            )
        }

    val changePasswordLambda7: @Composable () -> Unit =
        @Composable {
            // Fixed sample state: all three error flags are false, every error text is empty and
            // onAction ignores whatever it receives.
            ChangePasswordContent(
                userName = "user.name@mail.example",
                isCurrentPasswordError = false,
                currentPasswordErrorTxt = "",
                newPasswordError = false,
                newPasswordErrorTxt = "",
                retypePasswordError = false,
                retypePasswordErrorTxt = "",
                onAction = {}
            )
        }

    val changePasswordLambda8: @Composable () -> Unit =
        @Composable {
            // Places the form sample on a surface-colored Surface; this reads
            // changePasswordLambda7, which is already set because it is declared earlier.
            Surface(
                color = MaterialTheme.colors.surface,
                content = changePasswordLambda7
            )
        }
}
