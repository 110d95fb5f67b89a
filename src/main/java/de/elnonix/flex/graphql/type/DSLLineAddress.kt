/*
 * Builds a descriptor for GraphQL object type DSLLineAddress, declaring no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLineAddress")
        .build()
  }
}
