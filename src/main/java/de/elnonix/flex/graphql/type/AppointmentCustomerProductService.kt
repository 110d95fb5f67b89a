/*
 * Builds a descriptor for object type AppointmentCustomerProductService, declared as implementing
 * the CustomerProductService interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AppointmentCustomerProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("AppointmentCustomerProductService")
        .interfaces(listOf(CustomerProductService.type))
        .build()
  }
}
