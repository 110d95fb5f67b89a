/*
 * Creates a NetworkDebugLogViewModel, resolving NetworkDebugLogProvider from the Koin scope as its
 * single constructor argument.
 */
package de.elnonix.flex

import de.elnonix.flex.models.network.log.NetworkDebugLogProvider
import de.elnonix.flex.viewmodels.main_app.NetworkDebugLogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetworkDebugLogViewModelFactory: Function2<Scope, ParametersHolder, NetworkDebugLogViewModel> {
    /**
     * No parameters are read, so callers cannot pass a provider directly; it comes only from the
     * scope.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = NetworkDebugLogViewModel(
        viewModel.get<NetworkDebugLogProvider>()
        )
    companion object {
        val networkDebugLogViewModelCreator = NetworkDebugLogViewModelFactory()
    }
}
