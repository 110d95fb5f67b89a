/*
 * For every AppState it receives, passes localState.selectedCustomerProductId on to the downstream
 * collector. Null is passed on too, and nothing is filtered or deduplicated.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.CustomerProduct
import kotlinx.coroutines.flow.FlowCollector

internal class ProvideUpdatesIdFlowCollector(
    private val downstream: FlowCollector<CustomerProduct.Id?>
) : FlowCollector<AppState> {

    override suspend fun emit(value: AppState) {
        value.localState.selectedCustomerProductId
            .let { downstream.emit(it) }
    }
}
