/*
 * Declares the GraphQL object type DSLLineInstallationInformation by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineInstallationInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("DSLLineInstallationInformation").build()
  }
}
