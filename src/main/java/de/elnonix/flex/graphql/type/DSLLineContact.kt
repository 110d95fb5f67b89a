/*
 * Builds a descriptor for GraphQL object type DSLLineContact, declaring no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineContact {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLineContact")
        .build()
  }
}
