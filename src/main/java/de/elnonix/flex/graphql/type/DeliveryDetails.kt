/*
 * Declares the GraphQL object type DeliveryDetails by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryDetails").build()
  }
}
