/*
 * Holds one shared Apollo ObjectType descriptor for PoolMobileNumberCPS, declaring that it
 * implements both CustomerProductService and MobileNumberCPS.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class PoolMobileNumberCPS {
  companion object {
    val type: ObjectType = ObjectType.Builder("PoolMobileNumberCPS").interfaces(listOf(CustomerProductService.type
        , MobileNumberCPS.type)).build()
  }
}
