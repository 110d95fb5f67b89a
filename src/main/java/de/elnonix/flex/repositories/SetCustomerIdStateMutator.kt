/*
 * A function object that wraps the raw customer id string in Customer.Id and stores it as
 * customerId in the app state.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.Customer

class SetCustomerIdStateMutator(private val customerId: String) : (LocalAppState) -> LocalAppState {
    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(customerId = Customer.Id(customerId))
    }
}
