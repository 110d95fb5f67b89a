/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL object SuccessorStartDate, with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class SuccessorStartDate {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuccessorStartDate").build()
  }
}
