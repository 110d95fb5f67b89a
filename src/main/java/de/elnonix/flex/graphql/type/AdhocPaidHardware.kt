/*
 * Builds a private descriptor for GraphQL object type AdhocPaidHardware, implementing the
 * CustomerProductService and HardwareCustomerProductService interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdhocPaidHardware {
  companion object {
    private val type: ObjectType = ObjectType.Builder("AdhocPaidHardware")
        .interfaces(listOf(CustomerProductService.type, HardwareCustomerProductService.type))
        .build()
  }
}
