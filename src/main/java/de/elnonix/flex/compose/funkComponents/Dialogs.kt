/*
 * Builds the app's Material alert dialogs in Compose. The resource-id OkCancelDialog resolves its
 * strings and forwards to the string-based OkCancelDialog, which draws a square AlertDialog with
 * black, flat buttons. InfoDialog reuses that dialog with no negative action, so only the OK
 * button appears. The two previews render each variant inside AppTheme.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.black
import de.elnonix.funk.R

/**
 * Resolves every resource id with stringResource and wraps the message in Text. onDismiss keeps
 * its null default here, so tapping outside or pressing back invokes nothing.
 */
@Composable
fun OkCancelDialog(
    messageRes: Int,
    cancelButtonTextRes: Int,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    okButtonTextRes: Int,
    titleRes: Int
) {
    OkCancelDialog(
        title = stringResource(titleRes),
        content = { Text(stringResource(messageRes)) },
        okButtonText = stringResource(okButtonTextRes),
        cancelButtonText = stringResource(cancelButtonTextRes),
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick
    )
}

/**
 * The dialog stays on screen while it is composed. The caller hides it by no longer composing it,
 * typically from its click or dismiss callbacks.
 */
@Composable
fun OkCancelDialog(
    content: @Composable () -> Unit,
    cancelButtonText: String = stringResource(id = R.string.dialog_cancel_button),
    onNegativeClick: (() -> Unit)?,
    onDismiss: (() -> Unit)? = null,
    onPositiveClick: () -> Unit,
    okButtonText: String = stringResource(id = R.string.dialog_ok_button),
    title: String,
) {
    // Reads dimensions from the composition local. The same dialogSize is used for width and
    // height, so the dialog is always square.
    val dimens = LocalAppDimens.current
    AlertDialog(
        modifier = Modifier.size(dimens.dialogSize, dimens.dialogSize),
        title = { Text(text = title) },
        text = content,
        confirmButton = {
            Button(
                onClick = { onPositiveClick() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = black,
                    contentColor = MaterialTheme.colors.surface
                ),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                )
            ) {
                Text(okButtonText)
            }
        },
        onDismissRequest = { onDismiss?.invoke() },
        dismissButton = {
            // The cancel button is only shown when a negative action is given
            if (onNegativeClick != null) {
                // Same colors and zero elevation as the confirm button, so both buttons look
                // alike.
                Button(
                    onClick = { onNegativeClick() },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = black,
                        contentColor = MaterialTheme.colors.surface
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                ) {
                    Text(cancelButtonText)
                }
            }
        }
    )
}

@Composable
fun InfoDialog(
    message: String,
    onOkClick: () -> Unit,
    okButtonText: String = stringResource(id = R.string.dialog_ok_button),
    title: String
) {
    // Passing onNegativeClick as null leaves the dismiss slot empty. cancelButtonText then keeps
    // its default, but no button displays it.
    OkCancelDialog(
        title = title,
        content = { Text(message) },
        okButtonText = okButtonText,
        onPositiveClick = onOkClick,
        onNegativeClick = null
    )
}

@Preview
@Composable
private fun InfoDialogPreview() {
    AppTheme {
        InfoDialog(
            message = "Message",
            onOkClick = {},
            title = "Title"
        )
    }
}

@Preview
@Composable
private fun OkCancelDialogPreview() {
    AppTheme {
        // Omits both button texts, so the defaults from dialog_ok_button and dialog_cancel_button
        // are shown, and the non-null onNegativeClick makes the cancel button appear.
        OkCancelDialog(
            content = { Text("Message") },
            onNegativeClick = {},
            onPositiveClick = {},
            title = "Title"
        )
    }
}
