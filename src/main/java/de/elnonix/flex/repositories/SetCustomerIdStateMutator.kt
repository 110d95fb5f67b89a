package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState

class SetCustomerIdStateMutator(private val customerId: String) : (LocalAppState) -> LocalAppState {
    override fun invoke(stateIn: LocalAppState): LocalAppState {
        // Overwrites any stored customer id; the string is not checked here.
        return stateIn.copy(customerId = customerId)
    }
}
