/*
 * Holds one shared Apollo ObjectType descriptor for SIMCustomerProductService, declaring that it
 * implements both CustomerProductService and LineCustomerProductService.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class SIMCustomerProductService {
  companion object {
    val type: ObjectType = ObjectType.Builder("SIMCustomerProductService").interfaces(listOf(CustomerProductService.type
        , LineCustomerProductService.type)).build()
  }
}
