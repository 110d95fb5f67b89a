/*
 * A stateless function object that maps the app state to one with didUpdateInvalidDslOrderData set
 * to false, the reverse of UpdateDSLOrderDataStateMutator.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

object ActivateSimStateMutator : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(didUpdateInvalidDslOrderData = false)
    }
}
