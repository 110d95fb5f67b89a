/*
 * Sends a GraphQL mutation that sets a new delivery address on a hardware item and reads the item
 * back through HardwareFragment. The client gets the id, name and text of the request from the
 * companion constants. It writes the variables through the variables adapter and parses the reply
 * with the response adapter into Data, whose one field holds the updated object. rootField
 * describes the same selection tree under data, rooted at the Mutation type, for code that walks
 * the result field by field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.UpdateHardwareDeliveryAddressMutationSelections
import de.elnonix.flex.graphql.type.DeliveryAddressInput

/**
 * hardwareID is passed as the customerProductServiceId argument and address as the address
 * argument; the document declares both non-null, so a request cannot leave either out.
 */
data class UpdateHardwareDeliveryAddressMutation(
  val hardwareID: String,
  val address: DeliveryAddressInput,
) : Mutation<UpdateHardwareDeliveryAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the two variables as a JSON object; the keys written must match $hardwareID and
   * $address in OPERATION_DOCUMENT, since GraphQL fails an operation whose required variables are
   * missing.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHardwareDeliveryAddressMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateHardwareDeliveryAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
  .selections(UpdateHardwareDeliveryAddressMutationSelections.rootSelections)
  .build()

  data class Data(
    val hardwareDeliveryAddressUpdate: HardwareDeliveryAddressUpdate,
  ) : Mutation.Data

  /**
   * hardwareFragment is nullable because HardwareFragment applies only to AdhocPaidHardware, and
   * __typename reports which concrete type the server returned.
   */
  data class HardwareDeliveryAddressUpdate(
    val __typename: String,
    val hardwareFragment: HardwareFragment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HardwareDeliveryAddressUpdate) return false
      return __typename == other.__typename &&
          hardwareFragment == other.hardwareFragment
    }

    /**
     * Starts from the __typename hash and folds in the fragment with the usual 31 multiplier,
     * counting a null fragment as 0, so a hash h with no fragment gives 31 * h; it hashes the same
     * two fields that equals compares.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (hardwareFragment?.hashCode() ?: 0)
      return result
    }
  }

  companion object {
    /**
     * id() returns this value as the identifier of the operation, so it and OPERATION_DOCUMENT
     * must be kept in step when either changes.
     */
    const val OPERATION_ID: String =
        "225ce0493de4c221435e65c681e5de3c86bf5fa4573bc0b7059b0bda1dd8ada7"

    // Minified GraphQL document, including the fragments it spreads
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateHardwareDeliveryAddress(${'$'}hardwareID: String!, ${'$'}address: DeliveryAddressInput!) { hardwareDeliveryAddressUpdate(customerProductServiceId: ${'$'}hardwareID, address: ${'$'}address, additionalInfo: \"\") { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    /**
     * Must equal the name in the document's mutation header.
     */
    const val OPERATION_NAME: String = "UpdateHardwareDeliveryAddress"
  }
}
