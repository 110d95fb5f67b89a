/*
 * Creates an AppStateViewModel for Koin from the AppStateProvider resolved in the calling scope.
 * The parameters holder is never read, so callers cannot pass values in.
 */
package de.elnonix.flex

import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppStateViewModelFactory : (Scope, ParametersHolder) -> AppStateViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AppStateViewModel(
            scope.get(AppStateProvider::class)
        )
}
