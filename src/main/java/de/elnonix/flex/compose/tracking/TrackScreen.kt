/*
 * Records a screen view from composable code by handing the given screen name to a shared tracking
 * view model once per distinct name.
 */
package de.elnonix.flex.compose.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun TrackScreen(name: ScreenName) {
    // Resolved through Koin's root scope and the current LocalViewModelStoreOwner
    val viewModel = getViewModel<ScreenTrackingViewModel>()
    // Keyed on name, so recompositions with the same name do not track again; a new name cancels
    // this effect and tracks the new one.
    LaunchedEffect(key1 = name) {
        viewModel.trackScreen(name)
    }
}
