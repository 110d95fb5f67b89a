/*
 * Turns each emitted id into a state refresh. The id value itself is ignored: every emission hands
 * a new ProvideUpdatesIdStateMutation to mutate.
 */
package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.CustomerProduct
import kotlinx.coroutines.flow.FlowCollector

internal class ProvideUpdatesIdMapper(
    private val mutate: suspend (suspend (AppState) -> AppState) -> Unit,
    private val source: APICacheDataSource
) : FlowCollector<CustomerProduct.Id?> {

        override suspend fun emit(value: CustomerProduct.Id?) {
            mutate(ProvideUpdatesIdStateMutation(source)::invoke)
        }
}
