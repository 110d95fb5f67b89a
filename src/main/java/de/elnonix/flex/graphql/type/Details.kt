/*
 * Declares the GraphQL object type Details by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Details {
  companion object {
    val type: ObjectType = ObjectType.Builder("Details").build()
  }
}
