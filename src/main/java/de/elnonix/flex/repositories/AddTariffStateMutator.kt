/*
 * A function object that stores the tariff given at construction as pickedTariff in the app state,
 * replacing any earlier pick; ResetTariffStateMutator clears it again.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.app.PickedTariff

class AddTariffStateMutator(private val tariff: PickedTariff) : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(pickedTariff = tariff)
    }
}
