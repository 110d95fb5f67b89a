/*
 * Builds a Compose state of available tariffs. It gets a TariffProductServiceViewModel through
 * Koin, reads the tariff list from app state and the view model's UI state, and requests one
 * reload if the list is empty. It then merges both into a derived AvailableTariffState.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.viewmodels.main_app.TariffProductServiceViewModel
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
@Composable
fun rememberAvailableTariffs(): State<AvailableTariffState> {
    val viewModelStoreOwner = LocalCustomViewModelStoreOwner.current
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // remember keeps this lookup across recompositions, and ViewModelProvider returns the instance
    // the store owner already holds if one exists.
    val tariffProductServiceViewModel: TariffProductServiceViewModel = remember {
        val clazz = TariffProductServiceViewModel::class
        val factory = KoinViewModelFactory(clazz, scope, null, null)
        @Suppress("DEPRECATION")
        ViewModelProvider(viewModelStoreOwner, factory).get(clazz.java)
    }
    val availableTariffs = rememberAppState { this.availableTariffs }
    val uiState = tariffProductServiceViewModel.state.collectAsState()
    // Keyed on Unit, so the emptiness check runs once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (availableTariffs.value.isEmpty()) {
            tariffProductServiceViewModel.reload()
        }
    }
    return remember {
        derivedStateOf {
            // tariffs keeps entries with hasLabel, while pauseTariff is the first entry with
            // isSecondaryLabel, or null if none has it.
            AvailableTariffState(
                allTariffs = availableTariffs.value,
                tariffs = availableTariffs.value.filter { tariff -> tariff.hasLabel },
                pauseTariff = availableTariffs.value.find { tariff -> tariff.isSecondaryLabel },
                isLoading = uiState.value.isLoading,
                error = uiState.value.error,
                onReload = uiState.value::reload
            )
        }
    }
}
