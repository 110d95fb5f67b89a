/*
 * Builds a descriptor for GraphQL object type CustomerProductBill, declaring no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerProductBill {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomerProductBill")
        .build()
  }
}
