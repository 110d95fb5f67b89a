/*
 * Creates a PukViewModel with RemoteMainAppRepository taken from the Koin scope; the
 * ParametersHolder is not used.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.PukViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PukViewModelFactory: Function2<Scope, ParametersHolder, PukViewModel> {
    /**
     * Koin's get throws if the repository is not registered.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = PukViewModel(
        viewModel.get<RemoteMainAppRepository>()
        )
    companion object {
        val pukViewModelCreator = PukViewModelFactory()
    }
}
