/*
 * Builds a GraphQL mutation that sends a list of product ids and a street address and gets back
 * one object with __typename and requestId. Data flows from the five constructor properties
 * through serializeVariables into the request, and adapter() turns the response into Data, which
 * wraps a single AvailableFixedNetTariffsRequest. The nested classes only hold values: each one
 * overrides equals, hashCode and toString over all of its properties, so instances compare by
 * content. The fields selected in document, __typename and requestId, are exactly the properties
 * of AvailableFixedNetTariffsRequest.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AvailableTariffsRequestMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableTariffsRequestMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AvailableTariffsRequestMutationSelections

class AvailableTariffsRequestMutation(
  val productIDs: List<String>,
  val street: String,
  val houseNumber: String,
  val postalCode: String,
  val city: String,
) : Mutation<AvailableTariffsRequestMutation.Data> {
  /**
   * Response parsing starts here: the Data adapter, wrapped by obj(), builds Data together with
   * its nested AvailableFixedNetTariffsRequest.
   */
  override fun adapter(): Adapter<Data> = AvailableTariffsRequestMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AvailableTariffsRequestMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = document

  /**
   * Has the same root-field shape as the queries, but is typed against the schema's Mutation type.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(AvailableTariffsRequestMutationSelections.selections)
        .build()
  }

  /**
   * productIDs is compared with List equality, so order and duplicates matter: ["a","b"] does not
   * equal ["b","a"].
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableTariffsRequestMutation) return false
    if (productIDs != other.productIDs) return false
    if (street != other.street) return false
    if (houseNumber != other.houseNumber) return false
    if (postalCode != other.postalCode) return false
    if (city != other.city) return false
    return true
  }

  /**
   * productIDs contributes the list's content hash, so equal lists hash the same and an empty list
   * contributes 1. The four string hashes are then folded in with 31.
   */
  override fun hashCode(): Int {
    var result = productIDs.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + houseNumber.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + city.hashCode()
    return result
  }

  override fun id(): String = "547d1569ff0a1eedccab900f1a1b21504bdc1c949f5a3dfa71d5fcf9255e7c79"

  override fun name(): String = "AvailableTariffsRequest"

  override fun toString(): String =
      "AvailableTariffsRequestMutation(productIDs=$productIDs, street=$street, houseNumber=$houseNumber, postalCode=$postalCode, city=$city)"

  /**
   * The property is the field name from the document with a lower-case first letter; the adapter
   * reads it under the response key AvailableFixedNetTariffsRequest.
   */
  class Data(
    val availableFixedNetTariffsRequest: AvailableFixedNetTariffsRequest,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (availableFixedNetTariffsRequest != other.availableFixedNetTariffsRequest) return false
      return true
    }

    override fun hashCode(): Int {
      var result = availableFixedNetTariffsRequest.hashCode()
      return result
    }

    /**
     * The label in this string uses the response-key spelling with a capital A, not the property
     * name.
     */
    override fun toString(): String = "Data(AvailableFixedNetTariffsRequest=$availableFixedNetTariffsRequest)"
  }

  /**
   * Holds the fields selected on the mutation result, and requestId is typed as non-null. For
   * example, AvailableFixedNetTariffsRequest("A","B") hashes to 65*31+66 = 2081.
   */
  class AvailableFixedNetTariffsRequest(
    val __typename: String,
    val requestId: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AvailableFixedNetTariffsRequest) return false
      if (__typename != other.__typename) return false
      if (requestId != other.requestId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + requestId.hashCode()
      return result
    }

    override fun toString(): String =
        "AvailableFixedNetTariffsRequest(__typename=$__typename, requestId=$requestId)"
  }

  companion object {
    /**
     * Declares productIDs as [String!]!, a required list of non-null strings, which matches the
     * List<String> property; the other four variables are required strings.
     */
    val document: String
      get() = "mutation AvailableTariffsRequest(\$productIDs: [String!]!, \$street: String!, \$houseNumber: String!, \$postalCode: String!, \$city: String!) { AvailableFixedNetTariffsRequest(productIds: \$productIDs, street: \$street, houseNumber: \$houseNumber, postalCode: \$postalCode, city: \$city) { __typename requestId } }"
  }
}
