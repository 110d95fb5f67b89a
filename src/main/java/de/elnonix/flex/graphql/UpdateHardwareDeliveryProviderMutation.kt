/*
 * Sends a GraphQL mutation that picks a delivery provider for a hardware item and returns the
 * item's full state through HardwareFragment. A caller builds the class with the item id and
 * provider string. Apollo then sends OPERATION_ID, OPERATION_NAME and OPERATION_DOCUMENT and
 * serializes the two fields through the variables adapter. The reply is decoded by the response
 * adapter into Data, and rootField describes that same selection under data for field-by-field
 * access.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryProviderMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryProviderMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.UpdateHardwareDeliveryProviderMutationSelections

/**
 * hardwareID is passed as customerProductServiceId and provider as provider; both are non-null
 * String variables in the document.
 */
data class UpdateHardwareDeliveryProviderMutation(
  val hardwareID: String,
  val provider: String,
) : Mutation<UpdateHardwareDeliveryProviderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes hardwareID and provider as JSON under the names the document declares, so renaming a
   * property also means renaming the matching variable in OPERATION_DOCUMENT.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHardwareDeliveryProviderMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateHardwareDeliveryProviderMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(UpdateHardwareDeliveryProviderMutationSelections.rootSelections)
  .build()

  /**
   * hardwareDeliveryProviderUpdate is non-null, so a reply whose data lacks this object cannot be
   * represented as Data.
   */
  data class Data(
    val hardwareDeliveryProviderUpdate: HardwareDeliveryProviderUpdate,
  ) : Mutation.Data

  /**
   * The fragment is only meaningful for AdhocPaidHardware results, which is why it may be null
   * while __typename is always present.
   */
  data class HardwareDeliveryProviderUpdate(
    val __typename: String,
    val hardwareFragment: HardwareFragment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HardwareDeliveryProviderUpdate) return false
      return __typename == other.__typename &&
          hardwareFragment == other.hardwareFragment
    }

    /**
     * Consistent with equals: each non-null field contributes its own hash, and a missing fragment
     * adds 0, so two objects equal by __typename and fragment always hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (hardwareFragment?.hashCode() ?: 0)
      return result
    }
  }

  companion object {
    /**
     * id() returns this value as the identifier of the operation, so it must change along with
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "f249dd2b25145e4ab9356c3c1ccab4607e867505286b6728c0b6da093e0e25fd"

    // Minified GraphQL document, including the fragments it spreads
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateHardwareDeliveryProvider(${'$'}hardwareID: String!, ${'$'}provider: String!) { hardwareDeliveryProviderUpdate(customerProductServiceId: ${'$'}hardwareID, provider: ${'$'}provider) { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    const val OPERATION_NAME: String = "UpdateHardwareDeliveryProvider"
  }
}
