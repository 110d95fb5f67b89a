/*
 * Defines a GraphQL query that fetches a mobile customer product's SIMs together with their PIN1
 * and PUK1 values for one customer product ID, and wires it into Apollo's Query interface. The
 * companion constants supply the id, text and name, and serializeVariables writes
 * customerProductID through the variables adapter. The response adapter maps the reply onto Data,
 * MobileCustomerProduct, Sim and PinPukInfo in that nesting order.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileSIMPukQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileSIMPukQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.MobileSIMPukQuerySelections

/**
 * Because this is a data class, two queries built with the same customerProductID compare equal
 * and share a hash code.
 */
data class MobileSIMPukQuery(
  val customerProductID: String,
) : Query<MobileSIMPukQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileSIMPukQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileSIMPukQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Query.type).selections(MobileSIMPukQuerySelections.__root).build()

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
    val pinPukInfo: PinPukInfo?,
  )

  data class PinPukInfo(
    val `__typename`: String,
    val pin1: String,
    val puk1: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "f78879aa901787ef24ecddcf2210c06b3ffa19e47603e1f1a555ea801b55b3c3"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query MobileSIMPuk($customerProductID: String!) {
     *   MobileCustomerProduct(customerProductId: $customerProductID) {
     *     __typename
     *     id
     *     sims {
     *       __typename
     *       id
     *       pinPukInfo {
     *         __typename
     *         pin1
     *         puk1
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query MobileSIMPuk(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id sims { __typename id pinPukInfo { __typename pin1 puk1 } } } }"

    const val OPERATION_NAME: String = "MobileSIMPuk"
  }
}
