/*
 * Shared Apollo InterfaceType descriptor for PCATObject, the interface that Product,
 * ProductService and ProductSpecificProductService declare.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class PCATObject {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PCATObject").build()
  }
}
