/*
 * Builds a descriptor for GraphQL object type Customer, declaring no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Customer {
  companion object {
    val type: ObjectType = ObjectType.Builder("Customer")
        .build()
  }
}
