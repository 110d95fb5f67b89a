/*
 * Builds a private descriptor for object type DSLLineCustomerProductService, implementing both the
 * CustomerProductService and LineCustomerProductService interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineCustomerProductService {
  companion object {
    private val type: ObjectType = ObjectType.Builder("DSLLineCustomerProductService")
        .interfaces(listOf(CustomerProductService.type, LineCustomerProductService.type))
        .build()
  }
}
