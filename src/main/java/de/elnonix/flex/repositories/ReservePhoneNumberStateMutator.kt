/*
 * A function object that stores the given number, wrapped as PickedPoolNumber, as the picked phone
 * number, replacing any earlier pick; AddMNPImportStateMutator and
 * AddReservedPoolNumberStateMutator clear it.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.app.PickedNumber

class ReservePhoneNumberStateMutator(private val number: PhoneNumber) : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(pickedPhoneNumber = PickedNumber.PickedPoolNumber(number))
    }
}
