/*
 * Declares the GraphQL object type ExecutionPeriod by its schema name.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExecutionPeriod {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExecutionPeriod").build()
  }
}
