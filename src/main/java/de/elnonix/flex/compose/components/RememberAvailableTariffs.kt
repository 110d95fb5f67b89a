package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.viewmodels.main_app.TariffProductServiceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext

@Composable
fun rememberAvailableTariffs(): State<AvailableTariffState> {
    val viewModelStoreOwner = LocalCustomViewModelStoreOwner.current
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // remember keeps the provider lookup to the first composition; for the same store owner and
    // class, ViewModelProvider returns the existing instance.
    val tariffProductServiceViewModel: TariffProductServiceViewModel = remember {
        val clazz = TariffProductServiceViewModel::class
        val factory = getViewModelFactory(viewModelStoreOwner, clazz, null, null, scope = scope)
        @Suppress("DEPRECATION")
        ViewModelProvider(viewModelStoreOwner, factory).get(clazz.java)
    }
    val availableTariffs = rememberAppState { this.availableTariffs }
    val uiState = tariffProductServiceViewModel.state
    // Runs once on entering composition and loads only when no tariffs are held yet, so returning
    // to the screen does not refetch.
    LaunchedEffect(Unit) {
        if (availableTariffs.value.isEmpty()) {
            tariffProductServiceViewModel.load()
        }
    }
    return remember {
        // Reads both states' values, so it recomputes whenever tariffs or load state change;
        // pauseTariff is null when no tariff matches.
        derivedStateOf {
            AvailableTariffState(
                allTariffs = availableTariffs.value,
                checkoutTariffs = availableTariffs.value.filter { tariff -> tariff.hasLabel() },
                pauseTariff = availableTariffs.value.find { tariff -> tariff.isSecondaryLabel() },
                isLoading = uiState.value.isLoading,
                error = uiState.value.error,
                forceReload = uiState.value::reload
            )
        }
    }
}
