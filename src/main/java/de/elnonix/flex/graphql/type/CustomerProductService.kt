/*
 * Builds the GraphQL interface descriptor CustomerProductService, which implementing object types'
 * descriptors reference.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class CustomerProductService {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CustomerProductService")
        .build()
  }
}
