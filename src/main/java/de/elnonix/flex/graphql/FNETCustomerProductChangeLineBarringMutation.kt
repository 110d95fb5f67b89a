/*
 * Wraps the mutation that switches line barring on or off for one customer product as an Apollo
 * Mutation. serializeVariables hands customerProductID and isEnabled to the variables adapter.
 * adapter() decodes the reply into Data, and rootField() builds the selection tree rooted at the
 * schema's Mutation type. The reply carries the product's id and its hasBarredLine value after the
 * change, so the caller sees the state the server now holds.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETCustomerProductChangeLineBarringMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETCustomerProductChangeLineBarringMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.FNETCustomerProductChangeLineBarringMutationSelections

/**
 * Enable or disable line barring for a customer product.
 */
data class FNETCustomerProductChangeLineBarringMutation(
  val customerProductID: String,
  val isEnabled: Boolean,
) : Mutation<FNETCustomerProductChangeLineBarringMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit {
    FNETCustomerProductChangeLineBarringMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj(false) wraps the response adapter as an object adapter without buffering, so Data is built
   * directly from the JSON reader.
   */
  public override fun adapter(): Adapter<Data> =
      FNETCustomerProductChangeLineBarringMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Mutation.type
      )
      .selections(FNETCustomerProductChangeLineBarringMutationSelections.lineBarringSelections)
      .build()

  data class Data(
    val lineBarring: FNETCustomerProductChangeLineBarring,
  ) : Mutation.Data

  /**
   * hasBarredLine reports the barring state after the mutation, and id identifies which customer
   * product it belongs to.
   */
  data class FNETCustomerProductChangeLineBarring(
    val __typename: String,
    val id: String,
    val hasBarredLine: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "e0b260a8b565af356087e3a385e6bee1b19903a3df8444d85c21d48b6771996c"

    /**
     * isEnabled is sent as desiredStateForHasBarredLine. True asks for the line to be barred, and
     * false asks for the barring to be lifted.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation FNETCustomerProductChangeLineBarring(\$customerProductID: String!, \$isEnabled: Boolean!) { FNETCustomerProductChangeLineBarring(customerProductId: \$customerProductID, desiredStateForHasBarredLine: \$isEnabled) { __typename id hasBarredLine } }"

    const val OPERATION_NAME: String = "FNETCustomerProductChangeLineBarring"
  }
}
