/*
 * Describes the AddMNPImport GraphQL mutation for the Apollo Kotlin runtime: it sends a single
 * customerProductID variable and reads back only the __typename and id of the object the server
 * returns. Serialization, parsing and cache selections follow the same Mutation contract as the
 * other mutation classes here.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddMNPImportMutationSelections

data class AddMNPImportMutation(
  val customerProductID: String
) : Mutation<AddMNPImportMutation.Data> {
  override fun adapter(): Adapter<Data> = AddMNPImportMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AddMNPImportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(AddMNPImportMutationSelections.rootSelections)
      .build()

  override fun id(): String = "20f2b907bff2c55709d24c20c56511c734ed8ea70daff1e99d27af4bdeb639f7"

  override fun name(): String = "AddMNPImport"

  data class Data(
    val mnpImportAddToCustomerProduct: MnpImportAddToCustomerProduct
  ) : Mutation.Data

  /**
   * Only __typename and id come back, so a caller needing more of the result object must query it
   * separately.
   */
  data class MnpImportAddToCustomerProduct(
    val __typename: String,
    val id: String
  )

  companion object {
    /**
     * The variable customerProductID is passed as the customerProductId argument; the document
     * spreads no fragments, so no fragment definitions follow it.
     */
    fun document(): String = "mutation AddMNPImport(\$customerProductID: String!) { mnpImportAddToCustomerProduct(customerProductId: \$customerProductID) { __typename id } }"
  }
}
