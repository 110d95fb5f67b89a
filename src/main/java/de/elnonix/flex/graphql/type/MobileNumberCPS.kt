/*
 * Holds one shared Apollo InterfaceType descriptor for the GraphQL interface MobileNumberCPS,
 * which PoolMobileNumberCPS implements.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.InterfaceType

@StabilityInferred(parameters = 0)
class MobileNumberCPS {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("MobileNumberCPS").build()
  }
}
