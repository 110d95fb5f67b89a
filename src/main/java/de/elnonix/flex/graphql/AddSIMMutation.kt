/*
 * Describes a GraphQL mutation that adds a SIM service, chosen by simServiceID, to a customer
 * product and reads the resulting line through LineFragment. Apollo builds the request from the
 * companion constants and serializeVariables, then parses the reply into Data using the adapter
 * from adapter(). rootField exposes the same selection tree for field-by-field processing of the
 * response.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.AddSIMMutationSelections

/**
 * Both properties are var, so they can be reassigned after construction; the data class's equals
 * and hashCode follow their current values.
 */
data class AddSIMMutation(
  var customerProductID: String,
  var simServiceID: String,
) : Mutation<AddSIMMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * simServiceID is sent as the variable that the query passes as productServiceId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = AddSIMMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddSIMMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(AddSIMMutationSelections.rootSelections).build()

  companion object {
    const val OPERATION_ID: String =
        "b70f32a080948eded13a8cfeb9c6e942697bbf186b439ddc03fb36f9c22333d7"

    // Inside LineFragment, iccid and shouldBeDelivered are requested only for
    // SIMCustomerProductService, and activationTime only for DSLLineCustomerProductService; other
    // line types return just the shared fields.
    val OPERATION_DOCUMENT: String = "mutation AddSIM(${'$'}customerProductID: String!, ${'$'}simServiceID: String!) { simAddToCustomerProduct(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}simServiceID) { __typename ...LineFragment } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

    const val OPERATION_NAME: String = "AddSIM"
  }

  data class Data(
    val simAddToCustomerProduct: SimAddToCustomerProduct
  ) : Mutation.Data

  /**
   * __typename reports the concrete line type, which decides which of the type-specific fragment
   * fields the server returned.
   */
  data class SimAddToCustomerProduct(
    val __typename: String,
    val lineFragment: LineFragment,
  )
}
