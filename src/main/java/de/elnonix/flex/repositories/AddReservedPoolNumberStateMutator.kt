/*
 * A stateless function object that maps the app state to one with pickedPhoneNumber cleared to
 * null.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object AddReservedPoolNumberStateMutator : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(pickedPhoneNumber = null)
    }
}
