/*
 * Describes the response shape of the mnpImportUpdate mutation when it changes the other
 * contract's mobile number. The data argument is a two-level input object, and the result is read
 * as id and state plus, through a fragment, the nullable otherContract with its number and
 * verification flag.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService
import de.elnonix.flex.graphql.type.MNPImportOtherContract

object UpdateMNPImportMutationSelections {
  /**
   * Both fields are nullable, so a contract whose number is not yet set still fits this shape.
   */
  private val contractSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileNumberIsVerified",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Unlike the other levels, this list has no __typename of its own; it is used only as the body
   * of the fragment in importSelections.
   */
  private val otherContractSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).selections(contractSelections).build()
  )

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
    ).selections(otherContractSelections).build()
  )

  /**
   * data nests otherContract inside it, for example {otherContract: {mobileNumber: $mobileNumber,
   * mobileNumberIsVerified: $isVerified}}, so the flag comes from the isVerified variable rather
   * than one named after the field.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportUpdate",
      type = MNPImportCustomerProductService.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("importID")).build(),
      CompiledArgument.Builder("data", mapOf<String, Map<String, CompiledVariable>>(
        "otherContract" to mapOf<String, CompiledVariable>(
            "mobileNumber" to CompiledVariable("mobileNumber"),
            "mobileNumberIsVerified" to CompiledVariable("isVerified")
          )
        )
      ).build()
    )).selections(importSelections).build()
  )
}
