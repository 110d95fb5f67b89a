/*
 * Describes the AddHardware GraphQL mutation for the Apollo Kotlin runtime: an instance carries
 * the two string variables, serializeVariables writes them through the generated variables
 * adapter, document() supplies the operation text, and adapter() turns the response's data object
 * into Data. The client calls these through the Mutation interface, and rootField gives the
 * normalized cache the selection tree from AddHardwareMutationSelections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddHardwareMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddHardwareMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.AddHardwareMutationSelections

data class AddHardwareMutation(
  val customerProductID: String,
  val productServiceID: String
) : Mutation<AddHardwareMutation.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object; the response
   * parser applies it to the data field.
   */
  override fun adapter(): Adapter<Data> = AddHardwareMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AddHardwareMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  /**
   * The root is named data and typed as the schema's Mutation type; the normalized cache walks
   * these selections rather than the server.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(AddHardwareMutationSelections.rootSelections)
      .build()

  /**
   * Fixed identifier returned for every instance whatever the variables; Apollo can send it in
   * place of the document for persisted queries.
   */
  override fun id(): String = "0b77b94f23a73b4b4974f54864da5850841b81b47de2aa185bc7d9c8d3880539"

  override fun name(): String = "AddHardware"

  data class Data(
    val hardwareAddToCustomerProduct: HardwareAddToCustomerProduct
  ) : Mutation.Data

  /**
   * hardwareFragment is nullable: when the returned __typename does not satisfy the type condition
   * AdhocPaidHardware, parsing yields null instead of failing.
   */
  data class HardwareAddToCustomerProduct(
    val __typename: String,
    val hardwareFragment: HardwareFragment?
  )

  companion object {
    /**
     * The variables map to arguments spelled customerProductId and productServiceId.
     * ProductServiceFragment and DeliveryPossibilityFragment are appended because HardwareFragment
     * spreads them, and GraphQL rejects a document whose spread fragments are not defined in it.
     */
    fun document(): String = "mutation AddHardware(\$customerProductID: String!, \$productServiceID: String!) { hardwareAddToCustomerProduct(customerProductId: \$customerProductID, productServiceId: \$productServiceID) { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"
  }
}
