/*
 * Declares the GraphQL object type DSLLineOtherProvider by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineOtherProvider {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLineOtherProvider").build()
  }
}
