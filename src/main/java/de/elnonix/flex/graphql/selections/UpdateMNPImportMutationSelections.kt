package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService
import de.elnonix.flex.graphql.type.MNPImportOtherContract

/**
 * Selections for mnpImportUpdate that set the other contract's mobile number and its verified
 * flag.
 */
object UpdateMNPImportMutationSelections {
  /**
   * Fields read back from otherContract. Both are selected with their bare types.
   */
  private val contractSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "mobileNumberIsVerified",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * This list is used only inside the fragment on MNPImportCustomerProductService.
   */
  private val otherContractSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otherContract",
      type = MNPImportOtherContract.type
    ).e(contractSelections).c()
  )

  /**
   * The fragment's type condition equals the field's declared type, so otherContract is read
   * whenever the result has that type.
   */
  private val importSelections: List<CompiledSelection> = listOf(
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
    ).c(otherContractSelections).a()
  )

  /**
   * data is nested two levels deep: data.otherContract.mobileNumber and
   * data.otherContract.mobileNumberIsVerified. The second is fed from the variable isVerified, not
   * from one of the same name. The service is chosen by importID.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mnpImportUpdate",
      type = CompiledGraphQL.b(MNPImportCustomerProductService.type)
    ).b(listOf(
      CompiledArgument.Builder("customerProductServiceId", CompiledVariable("importID")).a(),
      CompiledArgument.Builder("data", mapOf<String, Map<String, CompiledVariable>>(
        "otherContract" to mapOf<String, CompiledVariable>(
            "mobileNumber" to CompiledVariable("mobileNumber"),
            "mobileNumberIsVerified" to CompiledVariable("isVerified")
          )
        )
      ).a()
    )).e(importSelections).c()
  )
}
