/*
 * Places caller content in a vertically centred Row, and wires a debug button to
 * DebugMenuViewModel, which it obtains through Koin. A click goes to onActionClick, which calls a
 * voucher-adding method on the view model. The view model's successFlag and errorMessage LiveData
 * are observed, and each update changes the remembered colour and message and invokes the caller's
 * callback. The recomposed state is then handed to the generic overload.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun <Action : DebugAction> DebugButton(
    modifier: Modifier = Modifier,
    actions: List<Action>,
    message: String? = null,
    onActionClick: (Action) -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    content: @Composable RowScope.() -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }

    // Only the caller's content is laid out here, centred vertically within the Row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun DebugButton(
    modifier: Modifier = Modifier,
    actions: List<DebugButtonAction>,
    onActionSuccess: (Boolean) -> Unit,
    onActionError: (String) -> Unit,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    content: @Composable () -> Unit,
) {

    // Set only by the error observer, and a later success leaves it as it is.
    var message: String? by remember { mutableStateOf(null) }
    // remember without a key keeps the first backgroundColor, so later changes to that parameter
    // only take effect when a success resets it.
    var color: Color by remember { mutableStateOf(backgroundColor) }

    // Setup view model
    val viewModel = getViewModel<DebugMenuViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The observers are added when the button enters composition and removed when it leaves, so a
    // recomposition adds none. A success restores the caller's backgroundColor after an earlier
    // error.
    DisposableEffect(lifecycleOwner) {
        viewModel.successFlag.observe(lifecycleOwner, {
            color = backgroundColor
            onActionSuccess(it)
        })

        viewModel.errorMessage.observe(lifecycleOwner, {
            color = Color.Unspecified
            message = it
            onActionError(it)
        })
        onDispose {
            viewModel.successFlag.removeObservers(lifecycleOwner)
            viewModel.errorMessage.removeObservers(lifecycleOwner)
        }
    }

    // Only the three voucher actions reach the view model, and every other DebugButtonAction falls
    // to else and does nothing.
    val onActionClick = fun(action: DebugButtonAction) {
        when (action) {
            DebugButtonAction.DslVoucher -> viewModel.addDslVoucher()
            DebugButtonAction.LteVoucher -> viewModel.addLteVoucher()
            DebugButtonAction.IccIdVoucher -> viewModel.addIccIdVoucher()
            else -> Unit
        }
    }

    // backgroundColor reaches the generic overload only through the color state.
    DebugButton(
        modifier = modifier,
        actions = actions,
        message = message,
        onActionClick = onActionClick,
        backgroundColor = color,
        contentColor = contentColor,
        content = { content() }
    )

}
