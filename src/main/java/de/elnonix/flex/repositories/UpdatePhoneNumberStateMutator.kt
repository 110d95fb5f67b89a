/*
 * A function object that stores the given number as the picked phone number, always wrapped as
 * PickedMNPNumber with the isMnp flag carried alongside, whether that flag is true or false.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.app.PickedNumber

class UpdatePhoneNumberStateMutator(
    private val number: PhoneNumber,
    private val isMnp: Boolean
) : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(pickedPhoneNumber = PickedNumber.PickedMNPNumber(number, isMnp))
    }
}
