/*
 * Keeps the screen state for picking an MNP provider in one MutableStateFlow of State, exposed
 * read-only as uiState. The block list comes from the product policy in the app state.
 * fetchMNPProviders fills the provider list from the repository. The filter and selection methods
 * each replace one field through update and copy. State derives the filtered, sorted list and
 * whether the current selection is blocked, so the UI can render from uiState alone.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.product
import de.elnonix.flex.models.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MNPProvidersViewModel(
    private val mainAppRepository: RemoteMainAppRepository,
    appStateProvider: AppStateProvider
) : ViewModel() {
    /**
     * The block list is read once, when the view model is built, and later app state changes do
     * not refresh it.
     */
    private val mutableState = MutableStateFlow(
        State(
            unsupportedProviders = appStateProvider.appState
                .product.policy.mnpProviderBlockList
        )
    )

    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val filter: String = "",
        val selectedProvider: MNPProvider? = null,
        val unfilteredMNPProviders: List<MNPProvider> = emptyList(),
        val unsupportedProviders: Set<String> = emptySet()
    ) {
        fun getFilteredProviders(): List<MNPProvider> {
            // Filter "al" keeps "Alpha" and "Natal" but drops "Beta", then sorts by name ignoring
            // case; an empty filter keeps every provider, since every name contains "".
            return unfilteredMNPProviders.filter {
                it.name.contains(filter, ignoreCase = true)
            }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
        }

        fun shouldShowNoResults(): Boolean {
            // A blank filter never shows the no-results message, even when the fetched list itself
            // is empty.
            return !isLoading && !filter.isBlank() && isFilteredEmpty()
        }

        fun isFilteredEmpty() = getFilteredProviders().isEmpty()

        // Blocking is checked against the shortcut, not the display name; a null selection maps to
        // NoSelection.
        val providerSelectionState: ProviderSelectionInteractionStates
            get() = selectedProvider?.let { provider ->
                if (unsupportedProviders.contains(provider.shortcut)) {
                    ProviderSelectionInteractionStates.UnsupportedProviderSelected
                } else {
                    ProviderSelectionInteractionStates.SupportedProviderSelected
                }
            }
                ?: ProviderSelectionInteractionStates.NoSelection
    }

    val uiState = mutableState.asStateFlow()

    enum class ProviderSelectionInteractionStates {
        SupportedProviderSelected, UnsupportedProviderSelected, NoSelection
    }

    private val selectedMNPNumber: StateFlow<PhoneNumber?> = appStateProvider.appStateFlow
        .mapState(scope = viewModelScope) { appState ->
            appState.customerState.mnp?.sourceContract?.mobileNumber
        }

    fun fetchMNPProviders() {
        viewModelScope.launch {
            try {
                // Clearing error here drops a message left from an earlier failed fetch before
                // retrying.
                mutableState.update { state ->
                    state.copy(
                        isLoading = true,
                        error = null
                    )
                }
                // The providers are requested again if the state changed while loading
                mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        unfilteredMNPProviders = mainAppRepository.getMnpProviders()
                    )
                }
                mutableState.update { state ->
                    state.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // On failure, the previously fetched list is kept, so the screen can show the
                // error alongside old results.
                mutableState.update { state ->
                    state.copy(error = e, isLoading = false)
                }
            }
        }
    }

    fun clearSelectedProvider() {
        mutableState.update { state ->
            state.copy(
                selectedProvider = null
            )
        }
    }

    fun selectProvider(provider: MNPProvider) {
        mutableState.update { state ->
            state.copy(
                selectedProvider = provider
            )
        }
    }

    /**
     * The typed filter text becomes both name and shortcut, so an unverified entry that equals a
     * blocked shortcut yields UnsupportedProviderSelected.
     */
    fun selectUnverifiedProvider() {
        mutableState.update { state ->
            state.copy(
                selectedProvider = MNPProvider(
                    name = state.filter,
                    shortcut = state.filter,
                    type = MNPProviderType.UNVERIFIED_PROVIDER
                )
            )
        }
    }

    /**
     * The error is cleared on each keystroke, but the current selection is left in place even if
     * it no longer matches the filter.
     */
    fun updateFilter(text: String) {
        mutableState.update { state ->
            state.copy(
                filter = text,
                error = null
            )
        }
    }
}
