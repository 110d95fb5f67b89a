/*
 * Declares the GraphQL interface LineCustomerProductService and records that it extends
 * CustomerProductService, whose descriptor is read from that type's companion.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
public class LineCustomerProductService {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("LineCustomerProductService").interfaces(
            listOf(CustomerProductService.type)
        ).build()
    }
}
