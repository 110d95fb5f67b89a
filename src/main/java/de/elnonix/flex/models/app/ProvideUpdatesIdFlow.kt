/*
 * Presents an AppState flow as a flow of the selected customer product id. Each collection runs
 * the upstream through a ProvideUpdatesIdFlowCollector.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.CustomerProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProvideUpdatesIdFlow(
    private val flow: Flow<AppState>
) : Flow<CustomerProduct.Id?> {

    override suspend fun collect(collector: FlowCollector<CustomerProduct.Id?>) {
        flow.collect(ProvideUpdatesIdFlowCollector(collector))
    }
}
