/*
 * Builds a descriptor for GraphQL interface type CustomerProduct, extending no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class CustomerProduct {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CustomerProduct")
        .build()
  }
}
