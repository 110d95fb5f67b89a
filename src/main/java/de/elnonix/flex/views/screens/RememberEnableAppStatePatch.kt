/*
 * Returns a Boolean toggle tied to whether the debug menu view model holds an app state patch,
 * which is created once per composition. Writing the toggle enables or disables that patch in the
 * model.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import de.elnonix.flex.models.app.AppStatePatch
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun rememberEnableAppStatePatch(createPatch: () -> AppStatePatch): MutableState<Boolean> {
    val patch = remember { createPatch() }
    val viewModel: DebugMenuViewModel = getViewModel()
    val state = remember(patch) { mutableStateOf(viewModel.hasPatch(patch)) }
    LaunchedEffect(state.value, patch) {
        // The model is checked first, so the first run, where the toggle was read from the model,
        // makes no call.
        if (state.value != viewModel.hasPatch(patch)) {
            if (state.value) {
                viewModel.enablePatch(patch)
            } else {
                viewModel.disablePatch(patch)
            }
        }
    }
    return state
}
