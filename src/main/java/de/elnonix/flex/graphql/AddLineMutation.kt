/*
 * Describes the AddLine GraphQL mutation for the Apollo Kotlin runtime, following the same
 * Mutation contract as AddHardware: the instance holds the variables, serializeVariables writes
 * them, and adapter() parses the response's data into Data. The result carries the returned line's
 * id plus the LineFragment fields.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddLineMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddLineMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.AddLineMutationSelections

data class AddLineMutation(
  val customerProductID: String,
  val lineProductServiceID: String
) : Mutation<AddLineMutation.Data> {
  override fun adapter(): Adapter<Data> = AddLineMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AddLineMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(AddLineMutationSelections.rootSelections)
      .build()

  /**
   * Constant identifier that does not depend on the variables.
   */
  override fun id(): String = "4fe5b8327c25efd440ea35a379eca1f378f558542a8b25b0cd69d65e56f62e53"

  override fun name(): String = "AddLine"

  data class Data(
    val lineAddToCustomerProduct: LineAddToCustomerProduct
  ) : Mutation.Data

  /**
   * lineFragment is non-null, so the parser expects the returned object to satisfy LineFragment;
   * id is selected here and inside the fragment, and both read the same response field.
   */
  data class LineAddToCustomerProduct(
    val __typename: String,
    val id: String,
    val lineFragment: LineFragment
  )

  companion object {
    /**
     * lineProductServiceID feeds the productServiceId argument. The inline fragments add iccid and
     * shouldBeDelivered only for SIMCustomerProductService and activationTime only for
     * DSLLineCustomerProductService; other types return just the shared fields.
     */
    fun document(): String = "mutation AddLine(\$customerProductID: String!, \$lineProductServiceID: String!) { lineAddToCustomerProduct(customerProductId: \$customerProductID, productServiceId: \$lineProductServiceID) { __typename id ...LineFragment } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"
  }
}
