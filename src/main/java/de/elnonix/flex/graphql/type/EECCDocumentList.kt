/*
 * Declares the GraphQL object type EECCDocumentList by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EECCDocumentList {
  companion object {
    val type: ObjectType = ObjectType.Builder("EECCDocumentList").build()
  }
}
