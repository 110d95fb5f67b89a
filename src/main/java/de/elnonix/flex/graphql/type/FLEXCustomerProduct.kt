/*
 * Describes the GraphQL object type FLEXCustomerProduct and declares that it implements both
 * CustomerProduct and MobileCustomerProduct, taking their descriptors from their companions.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
public class FLEXCustomerProduct {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("FLEXCustomerProduct").interfaces(
            listOf(CustomerProduct.type, MobileCustomerProduct.type)
        ).build()
    }
}
