/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL object
 * ProductSpecificProductService, whose only declared interface is PCATObject.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class ProductSpecificProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSpecificProductService").interfaces(listOf(PCATObject.type)).build()
  }
}
