/*
 * Declares the schema object type TariffCustomerProductService, registered as implementing the
 * CustomerProductService interface type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

// Interfaces
class TariffCustomerProductService {
  companion object {
    val type: ObjectType =  ObjectType.Builder("TariffCustomerProductService")
        .interfaces(listOf(CustomerProductService.type))
        .build()
  }
}
