/*
 * Builds a PaymentMethodSelectionViewModel for Koin from the remote repository and the tracker,
 * both taken from the scope passed to invoke. A single shared definition object is kept in the
 * companion.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.PaymentMethodSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentMethodSelectionViewModelDefinition : Function2<Scope, ParametersHolder,
    PaymentMethodSelectionViewModel> {
  /**
   * The repository is resolved before the tracker; the caller's parameters play no part in
   * building the view model.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentMethodSelectionViewModel =
    PaymentMethodSelectionViewModel(scope.get<RemoteMainAppRepository>(null, null),
        scope.get<Tracker>(null, null))

  companion object {
    val instance: PaymentMethodSelectionViewModelDefinition =
        PaymentMethodSelectionViewModelDefinition()
  }
}
