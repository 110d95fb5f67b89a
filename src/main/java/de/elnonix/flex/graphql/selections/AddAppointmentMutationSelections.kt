/*
 * Describes the selection set of the appointment mutation: a single non-null root field with four
 * arguments, each bound to an operation variable, whose result carries its typename and the
 * appointment fragment's fields. The root field refers to the nested list, which therefore has to
 * be declared above it. Kotlin runs object initializers top to bottom, so reordering would hand
 * the builder a null list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.GraphQLString

public object AddAppointmentMutationSelections {
  /**
   * The fragment lists only AppointmentCustomerProductService as a possible type, so its fields
   * apply only when the returned typename is that type.
   */
  private val fNETCustomerProductAddAppointment_nestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
          typeCondition = "AppointmentCustomerProductService",
          possibleTypes = listOf(
              "AppointmentCustomerProductService"
          )
        )

        .selections(AppointmentFragmentSelections.selections)
        .build()
  )

  /**
   * The argument names come from the schema and the variable names differ in case; for example,
   * customerProductId reads the variable customerProductID. Renaming a variable in the operation
   * therefore means changing it here too.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "FNETCustomerProductAddAppointment",
          type = AppointmentCustomerProductService.type.notNull()
        )

        .arguments(listOf(
            CompiledArgument.Builder(
                name = "customerProductId",
                value = CompiledVariable("customerProductID")
              ).build(),
            CompiledArgument.Builder(
                name = "date",
                value = CompiledVariable("date")
              ).build(),
            CompiledArgument.Builder(
                name = "productServiceId",
                value = CompiledVariable("productServiceID")
              ).build(),
            CompiledArgument.Builder(
                name = "timeSlot",
                value = CompiledVariable("timeSlot")
              ).build()
        ))
        .selections(fNETCustomerProductAddAppointment_nestedSelections)

        .build()
  )
}
