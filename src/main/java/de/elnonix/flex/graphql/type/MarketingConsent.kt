/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL object MarketingConsent, with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class MarketingConsent {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketingConsent").build()
  }
}
