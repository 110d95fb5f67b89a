/*
 * Builds a descriptor for GraphQL object type AvailableFixedNetTariffsResponse, declaring no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AvailableFixedNetTariffsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AvailableFixedNetTariffsResponse")
        .build()
  }
}
