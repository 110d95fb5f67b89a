/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL object ProductService, which
 * implements PCATObject.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class ProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductService").interfaces(listOf(PCATObject.type)).build()
  }
}
