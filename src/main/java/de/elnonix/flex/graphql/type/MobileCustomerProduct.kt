/*
 * Holds one shared Apollo InterfaceType descriptor for the GraphQL interface
 * MobileCustomerProduct, which lists no parent interfaces.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class MobileCustomerProduct {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("MobileCustomerProduct").build()
  }
}
