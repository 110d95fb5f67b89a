/*
 * Declares the GraphQL object type DSLLinePortingInformation by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLinePortingInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLinePortingInformation").build()
  }
}
