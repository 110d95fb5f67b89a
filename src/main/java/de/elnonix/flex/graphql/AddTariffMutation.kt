/*
 * Describes a GraphQL mutation that adds a tariff to a customer product, along with the small
 * result it returns. serializeVariables writes the two constructor values as JSON variables,
 * document() gives the text that is sent, and adapter() parses the reply into Data. Data holds one
 * TariffAddToCustomerProduct with only __typename and id. rootField() provides the selection tree
 * under a root named data, while id() and name() return the companion constants. Both the request
 * and its result types compare by value.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.AddTariffMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddTariffMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddTariffMutationSelections

class AddTariffMutation(
  val customerProductID: String,
  val tariffID: String,
) : Mutation<AddTariffMutation.Data> {

  /**
   * @param tariffAddToCustomerProduct
   */
  class Data(
    val tariffAddToCustomerProduct: TariffAddToCustomerProduct,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (tariffAddToCustomerProduct != other.tariffAddToCustomerProduct) return false

      return true
    }

    override fun hashCode(): Int = tariffAddToCustomerProduct.hashCode()

    override fun toString(): String = "Data(tariffAddToCustomerProduct=${tariffAddToCustomerProduct})"
  }

  /**
   * @param __typename
   * @param id
   */
  class TariffAddToCustomerProduct(
    val __typename: String,
    val id: String,
  ) {
    /**
     * Equality needs both __typename and id to match, so the same id under another type counts as
     * different.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TariffAddToCustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false

      return true
    }

    /**
     * Mixes the two hashes as 31 * h(__typename) + h(id); with hashes 2 and 5 this gives 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String = "TariffAddToCustomerProduct(__typename=${__typename}, id=${id})"
  }

  override fun adapter(): Adapter<Data> = AddTariffMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter reads customerProductID and tariffID from this instance under those
   * names, which the document declares as $customerProductID and $tariffID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddTariffMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder("data",
        de.elnonix.flex.graphql.type.Mutation.type
    ).selections(AddTariffMutationSelections.rootSelections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddTariffMutation) return false
    if (customerProductID != other.customerProductID) return false
    if (tariffID != other.tariffID) return false

    return true
  }

  override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    result = 31 * result + tariffID.hashCode()
    return result
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "AddTariffMutation(customerProductID=${customerProductID}, tariffID=${tariffID})"

  companion object {
    const val OPERATION_ID: String =
        "42f1bfba473bab34a503b1b3ef8a3228f412b9d93e5957265acec6e9dd7312b7"

    const val OPERATION_NAME: String = "AddTariff"

    /**
     * The $tariffID variable is passed to the server argument productServiceId. Only __typename
     * and id are selected, matching the two fields of TariffAddToCustomerProduct.
     */
    val document: String
      get() = "mutation AddTariff(\$customerProductID: String!, \$tariffID: String!) { tariffAddToCustomerProduct(customerProductId: \$customerProductID, productServiceId: \$tariffID) { __typename id } }"
  }
}
