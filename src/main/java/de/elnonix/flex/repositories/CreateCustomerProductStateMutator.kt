/*
 * A function object that marks a customer product as selected by storing the identifiable's id as
 * selectedCustomerProductId in the app state; the id is read only when the mutator is invoked.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.app.LocalAppState
import de.elnonix.flex.models.customer.CustomerProductIdentifiable

class CreateCustomerProductStateMutator(private val identifiable: CustomerProductIdentifiable) :
    (LocalAppState) -> LocalAppState {
    override fun invoke(stateIn: LocalAppState): LocalAppState {
        return stateIn.copy(selectedCustomerProductId = identifiable.id)
    }
}
