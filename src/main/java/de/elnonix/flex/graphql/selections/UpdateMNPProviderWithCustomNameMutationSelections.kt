/*
 * Describes the response shape of a second use of the mnpImportUpdate mutation, here setting a
 * custom provider name and the contract type. The id comes from mnpImportID, and the result gives
 * id and state plus the fields of the shared MNP infos fragment.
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

object UpdateMNPProviderWithCustomNameMutationSelections {
  /**
   * The fragment condition matches the field's own type, so those fields apply to every
   * MNPImportCustomerProductService result.
   */
  private val importSelections: List<CompiledSelection> = listOf(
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
   * The data map is typed Any? because it mixes a direct variable, customProviderName, with a
   * nested input object, otherContract, whose contractType is bound to its own variable.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportUpdate",
      type = MNPImportCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("mnpImportID")).build(),
      CompiledArgument.Builder("data", mapOf<String, Any?>(
        "otherProviderCustomName" to CompiledVariable("customProviderName"),
        "otherContract" to mapOf<String, CompiledVariable>(
            "contractType" to CompiledVariable("contractType")
          )
        )
      ).build()
    )).selections(importSelections).build()
  )
}
