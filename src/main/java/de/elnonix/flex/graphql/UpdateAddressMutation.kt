/*
 * Defines a GraphQL mutation that replaces the customer's address using five required strings:
 * postal code, city, street, house number and country code. The Apollo runtime sends document()
 * with the variables written by serializeVariables and decodes the reply through adapter() into
 * Data. The returned address is nullable. When it is present, its fields come through the shared
 * CustomerAddress fragment rather than its own properties, so code reading the result goes through
 * Address.customerAddress.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerAddress
import de.elnonix.flex.graphql.selections.UpdateAddressMutationSelections

/**
 * Updates the customer's address.
 */
data class UpdateAddressMutation(
  val postalCode: String,
  val city: String,
  val street: String,
  val houseNumber: String,
  val countryCode: String,
) : Mutation<UpdateAddressMutation.Data> {
  override fun document(): String = document

  override fun name(): String = "UpdateAddress"

  override fun adapter(): Adapter<Data> = UpdateAddressMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Each of the five constructor properties maps one-to-one onto a String! variable of the
    // document, and the generated adapter reads them from this instance.
    UpdateAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {

    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(UpdateAddressMutationSelections.selections).build()

  }

  override fun id(): String = "b408a343957d0a10fa0d12be7071753fc507a72ee466e8757f54fd9175cd6ec9"

  data class Data(
    val customerAddressUpdate: CustomerAddressUpdate,
  ) : Mutation.Data

  /**
   * address is nullable, so a reply can carry no address at all. Readers have to check for null
   * before they can reach the fragment data.
   */
  data class CustomerAddressUpdate(
    public val __typename: String,
    val id: String,
    val address: Address?,
  )

  /**
   * The fragment fields sit in a nested CustomerAddress property instead of being flattened here,
   * because the selection spreads ...CustomerAddress under address.
   */
  data class Address(
    public val __typename: String,
    val customerAddress: CustomerAddress,
  )

  /**
   * The document string appends the CustomerAddress fragment definition after the operation, since
   * a spread only resolves when its fragment is sent in the same request. Each ${'$'} yields a
   * literal dollar sign in front of a variable name.
   */
  companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * mutation UpdateAddress(
     *   $postalCode: String!
     *   $city: String!
     *   $street: String!
     *   $houseNumber: String!
     *   $countryCode: String!
     * ) {
     *   customerAddressUpdate(
     *     address: {
     *       postalCode: $postalCode
     *       city: $city
     *       street: $street
     *       houseNumber: $houseNumber
     *       countryCode: $countryCode
     *     }
     *   ) {
     *     __typename
     *     id
     *     address {
     *       __typename
     *       ...CustomerAddress
     *     }
     *   }
     * }
     *
     * fragment CustomerAddress on Address {
     *   __typename
     *   street
     *   houseNumber
     *   postalCode
     *   city
     *   countryCode
     * }
     * ```
     */
    val document: String
      get() = "mutation UpdateAddress(${'$'}postalCode: String!, ${'$'}city: String!, ${'$'}street: String!, ${'$'}houseNumber: String!, ${'$'}countryCode: String!) { customerAddressUpdate(address: { postalCode: ${'$'}postalCode city: ${'$'}city street: ${'$'}street houseNumber: ${'$'}houseNumber countryCode: ${'$'}countryCode } ) { __typename id address { __typename ...CustomerAddress } } }  fragment CustomerAddress on Address { __typename street houseNumber postalCode city countryCode }"

  }
}
