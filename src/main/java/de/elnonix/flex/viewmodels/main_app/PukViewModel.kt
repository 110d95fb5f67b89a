/*
 * Fetches one string from the repository's getCustomerNumber call and publishes it as puk in a
 * state flow, alongside loading and error flags that track the request.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PukViewModel(
    private val mainAppRepository: RemoteMainAppRepository
) : ViewModel() {

    /**
     * An immutable snapshot of the screen; each change replaces it through copy, so collectors see
     * each transition.
     */
    data class State(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val puk: String? = null
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()


    fun fetchPuk() {
        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                mutableState.update {
                    // The suspending call runs inside the update block, so puk changes only once
                    // it returns. If the call throws, this update is skipped and control goes to
                    // the catch.
                    it.copy(isLoading = false, puk = mainAppRepository.getCustomerNumber())
                }
            } catch (e: Exception) {
                mutableState.update {
                    // A puk loaded earlier is kept on failure; the error is cleared again at the
                    // start of the next fetchPuk.
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }
}
