/*
 * Describes the OrderHardware GraphQL mutation for an Apollo client. The client writes hardwareID
 * as the request variable through the variables adapter and sends the companion's document text,
 * id and name to identify the operation. It then parses the reply through the response adapter
 * into Data, which holds one HardwareOrder. No state is kept beyond the hardwareID value.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.OrderHardwareMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.OrderHardwareMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.OrderHardwareMutationSelections

/**
 * hardwareID is written as the non-null String variable hardwareID, which the document passes to
 * hardwareOrder as its cpsId argument.
 */
data class OrderHardwareMutation(
  val hardwareID: String
) : Mutation<OrderHardwareMutation.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads the reply's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = OrderHardwareMutation_ResponseAdapter.Data.obj()

  /**
   * The whole instance is handed to the variables adapter, which writes hardwareID under the
   * variable name the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      OrderHardwareMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data, typed as the schema's Mutation type, and carries the generated
   * selections that mirror the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(OrderHardwareMutationSelections.selections).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val hardwareOrder: HardwareOrder
  ) : Mutation.Data

  /**
   * hardwareFragment is nullable because HardwareFragment applies only on AdhocPaidHardware.
   */
  data class HardwareOrder(
    val __typename: String,
    val hardwareFragment: HardwareFragment?
  )

  companion object {
    const val OPERATION_ID: String =
        "144fec2cf496bd90c948789bbc43ebb1f66565482598c7112c67f2a70504048d"

    /**
     * As a getter, the text is produced on each access, and ${'$'} puts a literal dollar sign into
     * the string. Every fragment spread in the text, including those nested in HardwareFragment,
     * has its definition appended after the operation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OrderHardware(${'$'}hardwareID: String!) { hardwareOrder(cpsId: ${'$'}hardwareID) { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    const val OPERATION_NAME: String = "OrderHardware"
  }
}
