package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

public object UpdateMNPProviderWithShortcutMutationSelections {
  /**
   * Declared above mutationSelections because object properties initialize top to bottom; placed
   * below, it would not yet be set when read.
   */
  private val commonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "MNPImportCustomerProductService",
      possibleTypes = listOf("MNPImportCustomerProductService")
    ).c(MNPInfosFragmentSelections.selections).a()
  )

  public val mutationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportUpdate",
      type = CompiledGraphQL.b(MNPImportCustomerProductService.type)
    )
      .b(listOf(
        CompiledArgument.Builder("customerProductServiceId", CompiledVariable("mnpImportID")).a(),
        CompiledArgument.Builder(
          "data",
          mapOf(
            "otherProviderShortcut" to CompiledVariable("shortcut"),
            "otherContract" to mapOf(
            "contractType" to CompiledVariable("contractType")
            )
          )
        ).a()
      ))
      .e(commonSelections).c()
  )
}
