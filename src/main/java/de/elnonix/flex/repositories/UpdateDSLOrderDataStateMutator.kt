/*
 * A stateless function object that sets didUpdateInvalidDslOrderData to true;
 * ActivateSimStateMutator resets it to false.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object UpdateDSLOrderDataStateMutator : (LocalAppState) -> LocalAppState {

    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(didUpdateInvalidDslOrderData = true)
    }
}
