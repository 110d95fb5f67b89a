/*
 * Builds a descriptor for GraphQL object type AddressCheck, declaring no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AddressCheck {
  companion object {
    val type: ObjectType = ObjectType.Builder("AddressCheck")
        .build()
  }
}
