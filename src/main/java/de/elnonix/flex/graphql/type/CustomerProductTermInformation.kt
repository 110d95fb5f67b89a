/*
 * Builds a descriptor for GraphQL object type CustomerProductTermInformation, declaring no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerProductTermInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomerProductTermInformation")
        .build()
  }
}
