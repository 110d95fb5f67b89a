/*
 * Compiled Apollo selection for a query that reads hardwareAvailability for the product service
 * given by the productServiceID variable, as a single field with no sub-selections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.HardwareAvailability

object HardwareAvailabilityQuerySelections {
  /**
   * No selections follow the argument, so hardwareAvailability is read as a leaf value. The
   * argument productServiceId comes from the variable productServiceID.
   */
  val hardwareAvailabilitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hardwareAvailability",
      type = HardwareAvailability.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("productServiceId", CompiledVariable("productServiceID")).build()
    )).build()
  )
}
