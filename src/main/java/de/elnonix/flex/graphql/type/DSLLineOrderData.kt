/*
 * Declares the GraphQL object type DSLLineOrderData by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineOrderData {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLineOrderData").build()
  }
}
