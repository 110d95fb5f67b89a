/*
 * Defines a GraphQL mutation that terminates one customer product, named by customerProductID. It
 * returns that product's id, state and optional end value. The variables adapter writes
 * customerProductID as $customerProductID, and the response adapter reads "data" into Data against
 * the Mutation root type. id() is a fixed hash of OPERATION_DOCUMENT, and rootField pairs that
 * root type with the generated selections.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TerminateFNETCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TerminateFNETCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.TerminateFNETCustomerProductMutationSelections

@StabilityInferred(parameters = 0)
public data class TerminateFNETCustomerProductMutation(
  public val customerProductID: String,
) : Mutation<TerminateFNETCustomerProductMutation.Data> {
  override fun id(): String = "25697842c86935774e171bcd9f67a903ccd11b7697f0638d6a189cd8a5ce0f0a"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "TerminateFNETCustomerProduct"

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(
      selections = TerminateFNETCustomerProductMutationSelections.selections
    ).build()

  /**
   * The adapter takes customerProductID from this instance and writes it as the $customerProductID
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TerminateFNETCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> = TerminateFNETCustomerProductMutation_ResponseAdapter.Data.obj()

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val fNETCustomerProductTerminate: FNETCustomerProductTerminate,
  ) : Mutation.Data

  @StabilityInferred(parameters = 0)
  public data class FNETCustomerProductTerminate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val ends: String?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "mutation TerminateFNETCustomerProduct(\$customerProductID: String!) { FNETCustomerProductTerminate(customerProductId: \$customerProductID) { __typename id state ends } }"
  }
}
