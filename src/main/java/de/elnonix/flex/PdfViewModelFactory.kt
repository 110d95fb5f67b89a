/*
 * Creates a PdfViewModel by resolving BuildConfigProvider and RemoteMainAppRepository from the
 * Koin scope, in that constructor order.
 */
package de.elnonix.flex

import de.elnonix.flex.models.BuildConfigProvider
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.PdfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PdfViewModelFactory: Function2<Scope, ParametersHolder, PdfViewModel> {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder) = PdfViewModel(
        viewModel.get<BuildConfigProvider>(),
        viewModel.get<RemoteMainAppRepository>()
        )
    companion object {
        // One instance is reused for each resolution, since the factory holds no state.
        val pdfViewModelCreator = PdfViewModelFactory()
    }
}
