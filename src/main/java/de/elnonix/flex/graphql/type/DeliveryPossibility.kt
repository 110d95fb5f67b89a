/*
 * Declares the GraphQL object type DeliveryPossibility by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryPossibility {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryPossibility").build()
  }
}
