/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL object Product, which implements
 * PCATObject.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder("Product").interfaces(listOf(PCATObject.type)).build()
  }
}
