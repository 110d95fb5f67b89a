/*
 * Describes, as Apollo selection objects, the mnpImportUpdate mutation and the fields it reads
 * back. The root field takes a service ID and a nested data input, both filled from operation
 * variables. Its result is selected through commonSelections, which adds __typename, id and state
 * and spreads the MNP info fragment.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

public object UpdateMNPProviderWithShortcutMutationSelections {
  /**
   * Object properties initialise top to bottom, so this list has to stay above mutationSelections,
   * which embeds it. The fragment applies only when __typename is MNPImportCustomerProductService.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MNPImportCustomerProductService",
      possibleTypes = listOf("MNPImportCustomerProductService")
    ).selections(MNPInfosFragmentSelections.selections).build()
  )

  /**
   * Because the otherContract map is nested inside data, contractType is sent as
   * data.otherContract.contractType, filled from the $contractType variable, while
   * otherProviderShortcut comes from $shortcut.
   */
  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportUpdate",
      type = MNPImportCustomerProductService.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("mnpImportID")).build(),
        CompiledArgument.Builder(
          "data",
          mapOf(
            "otherProviderShortcut" to CompiledVariable("shortcut"),
            "otherContract" to mapOf(
            "contractType" to CompiledVariable("contractType")
            )
          )
        ).build()
      ))
      .selections(commonSelections).build()
  )
}
