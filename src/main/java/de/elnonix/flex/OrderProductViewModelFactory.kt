/*
 * Creates an OrderProductViewModel for Koin with the RemoteMainAppRepository and the Tracker from
 * the calling scope. Which Tracker implementation arrives depends on how Tracker is bound.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.order.OrderProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderProductViewModelFactory : (Scope, ParametersHolder) -> OrderProductViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        OrderProductViewModel(
            scope.get(RemoteMainAppRepository::class),
            scope.get(Tracker::class)
        )
}
