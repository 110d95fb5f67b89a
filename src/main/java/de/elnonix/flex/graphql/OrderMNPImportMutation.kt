/*
 * Describes the OrderMNPImport GraphQL mutation for an Apollo client. It sends mnpImportID as the
 * request's single variable and reads back only the __typename, id and state of mnpImportOrder.
 * The reply passes through the response adapter into Data. It uses no fragments, so the document
 * is a single operation.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.OrderMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.OrderMNPImportMutationSelections

/**
 * mnpImportID is passed to mnpImportOrder as its customerProductServiceId argument.
 */
data class OrderMNPImportMutation(
  val mnpImportID: String
) : Mutation<OrderMNPImportMutation.Data> {
  override fun adapter(): Adapter<Data> = OrderMNPImportMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderMNPImportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * This root field takes mnpImportOrderSelections from the selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(OrderMNPImportMutationSelections.mnpImportOrderSelections).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val mnpImportOrder: MnpImportOrder
  ) : Mutation.Data

  /**
   * All three fields are non-null Strings here, so the reply must supply each of them.
   */
  data class MnpImportOrder(
    val __typename: String,
    val id: String,
    val state: String
  )

  companion object {
    const val OPERATION_ID: String =
        "641a4d88ebd9d6a243ef0dec129ae10704bd46e5233ff22897b73ef54cdbbbdc"

    /**
     * The getter rebuilds the text on each access, and ${'$'} yields a literal dollar sign for the
     * variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OrderMNPImport(${'$'}mnpImportID: String!) { mnpImportOrder(customerProductServiceId: ${'$'}mnpImportID) { __typename id state } }"

    const val OPERATION_NAME: String = "OrderMNPImport"
  }
}
