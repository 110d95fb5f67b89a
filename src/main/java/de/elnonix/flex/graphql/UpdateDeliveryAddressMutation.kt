/*
 * Describes the GraphQL mutation that sets a SIM's delivery address and reads back the delivery
 * options the server offers. serializeVariables hands the nine string properties to the variables
 * adapter. The response adapter returned by adapter() decodes the reply into Data,
 * SimDeliveryAddressUpdate, Delivery, Address and a list of DeliveryPossibility, in the same
 * nesting as the document's selection.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateDeliveryAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateDeliveryAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateDeliveryAddressMutationSelections

/**
 * All nine values are non-null String! variables. simID goes to customerProductServiceId, the next
 * seven are assembled inside the document into an inline address object, and additionalInfo is
 * sent as a separate argument.
 */
data class UpdateDeliveryAddressMutation(
    val simID: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val city: String,
    val street: String,
    val houseNumber: String,
    val countryCode: String,
    val additionalInfo: String,
) : Mutation<UpdateDeliveryAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passing this lets the adapter write every constructor property as a JSON variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateDeliveryAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UpdateDeliveryAddressMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Mutation.type
      )
      .selections(UpdateDeliveryAddressMutationSelections.rootSelections)
      .build()

  data class Data(
    val simDeliveryAddressUpdate: SimDeliveryAddressUpdate,
  ) : Mutation.Data

  data class SimDeliveryAddressUpdate(
    val __typename: String,
    val id: String,
    val delivery: Delivery,
  )

  /**
   * deliveryProvider and address may both be null; when address is null, no delivery possibilities
   * can be read.
   */
  data class Delivery(
    val __typename: String,
    val deliveryProvider: String?,
    val address: Address?,
  )

  /**
   * The list itself is non-null but may be empty.
   */
  data class Address(
    val __typename: String,
    val deliveryPossibilities: List<DeliveryPossibility>,
  )

  /**
   * All dates and the deadline stay as plain Strings; nothing here parses or orders them.
   */
  data class DeliveryPossibility(
    val __typename: String,
    val provider: String,
    val providerLabel: String,
    val earliestDeliveryDate: String,
    val deadline: String,
    val laterDeliveryDate: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "83481f792ef73c27f0a6711b59de8cd17b7f40f399de27ba49fdc33ec5784a03"

    /**
     * ${'$'} writes a literal dollar sign, so Kotlin does not treat variable names such as simID
     * as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """mutation UpdateDeliveryAddress(${'$'}simID: String!, ${'$'}firstName: String!, ${'$'}lastName: String!, ${'$'}postalCode: String!, ${'$'}city: String!, ${'$'}street: String!, ${'$'}houseNumber: String!, ${'$'}countryCode: String!, ${'$'}additionalInfo: String!) { simDeliveryAddressUpdate(customerProductServiceId: ${'$'}simID, address: { firstName: ${'$'}firstName lastName: ${'$'}lastName postalCode: ${'$'}postalCode city: ${'$'}city street: ${'$'}street houseNumber: ${'$'}houseNumber countryCode: ${'$'}countryCode } , additionalInfo: ${'$'}additionalInfo) { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate } } } } }"""

    const val OPERATION_NAME: String = "UpdateDeliveryAddress"
  }
}
