/*
 * Defines a GraphQL query that takes one customer product ID, fetches that mobile customer product
 * and the line details of each of its SIMs, and plugs into Apollo's Query interface. The client
 * reads the query's id, text and name from the companion constants and writes the single variable
 * through the variables adapter. It then parses the JSON reply through the response adapter into
 * Data, MobileCustomerProduct and one Sim per list entry, in that nesting order. Each Sim hands
 * its per-line fields to LineFragment, so the fragment text appended to the document has to match
 * that type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileSIMForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileSIMForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.MobileSIMForObservationQuerySelections

/**
 * The document declares the matching variable as String!, so this value is required and cannot be
 * null.
 */
data class MobileSIMForObservationQuery(
  val customerProductID: String,
) : Query<MobileSIMForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileSIMForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter turns the JSON object under data into Data, and obj() wraps it so it
   * reads an object-valued input.
   */
  override fun adapter(): Adapter<Data> = MobileSIMForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema's Query type, and attaches the selection
   * tree from MobileSIMForObservationQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Query.type
      ).selections(MobileSIMForObservationQuerySelections.__root).build()

  data class Data(
    val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  data class MobileCustomerProduct(
    val `__typename`: String,
    val `id`: String,
    val sims: List<Sim>,
  )

  data class Sim(
    val `__typename`: String,
    val `id`: String,
    val lineFragment: LineFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "0a6ac18a7675be85b59921d30efe942890882ac7f5f71439ea495f50b12793f4"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query MobileSIMForObservation($customerProductID: String!) {
     *   MobileCustomerProduct(customerProductId: $customerProductID) {
     *     __typename
     *     id
     *     sims {
     *       __typename
     *       id
     *       ...LineFragment
     *     }
     *   }
     * }
     *
     * fragment LineFragment on LineCustomerProductService {
     *   __typename
     *   id
     *   state
     *   productServiceId
     *   booked
     *   ordered
     *   activationDate
     *   ends
     *   ... on SIMCustomerProductService {
     *     iccid
     *     shouldBeDelivered
     *   }
     *   ... on DSLLineCustomerProductService {
     *     activationTime {
     *       __typename
     *       confirmedDate
     *       confirmedTimeSlot
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query MobileSIMForObservation(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id sims { __typename id ...LineFragment } } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends ... on SIMCustomerProductService { iccid shouldBeDelivered } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

    const val OPERATION_NAME: String = "MobileSIMForObservation"
  }
}
