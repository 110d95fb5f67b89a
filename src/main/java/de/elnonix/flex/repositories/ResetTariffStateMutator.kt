/*
 * A stateless function object that clears pickedTariff to null, undoing AddTariffStateMutator.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object ResetTariffStateMutator : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(pickedTariff = null)
    }
}
