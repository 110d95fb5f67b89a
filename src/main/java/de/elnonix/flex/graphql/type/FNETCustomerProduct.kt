/*
 * Declares the GraphQL interface type FNETCustomerProduct as one shared descriptor that names no
 * parent interfaces of its own.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
public class FNETCustomerProduct {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("FNETCustomerProduct").build()
    }
}
