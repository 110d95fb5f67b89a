/*
 * Declares the GraphQL object type DevHelper by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DevHelper {
  companion object {
    val type: ObjectType = ObjectType.Builder("DevHelper").build()
  }
}
