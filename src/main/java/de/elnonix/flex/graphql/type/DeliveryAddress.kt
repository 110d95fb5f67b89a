/*
 * Declares the GraphQL object type DeliveryAddress by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryAddress").build()
  }
}
