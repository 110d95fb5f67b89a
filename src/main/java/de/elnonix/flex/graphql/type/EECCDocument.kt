/*
 * Declares the GraphQL object type EECCDocument by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EECCDocument {
  companion object {
    val type: ObjectType = ObjectType.Builder("EECCDocument").build()
  }
}
