/*
 * Defines an Apollo Kotlin GraphQL query that loads, for one customer product ID, the product's
 * lines with their delivery provider and the delivery possibilities at each line's address. The
 * client sends the text from document() under id() and name(), and writes customerProductID
 * through serializeVariables. It decodes the reply via adapter() into Data, which nests
 * FNETCustomerProduct, its list of Line and the optional DeliveryDetailsForObservation fragment
 * per line. rootField() mirrors the same selections as compiled fields starting at the schema's
 * Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETDeliveryDetailsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETDeliveryDetailsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.selections.FNETDeliveryDetailsForObservationQuerySelections

data class FNETDeliveryDetailsForObservationQuery(
  val customerProductID: String
) : Query<FNETDeliveryDetailsForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FNETDeliveryDetailsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      FNETDeliveryDetailsForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  )
        .selections(FNETDeliveryDetailsForObservationQuerySelections.customerProductSelections)
        .build()


  data class Data(
    val fNETCustomerProduct: FNETCustomerProduct
  ) : Query.Data

  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val lines: List<Line>
  )

  data class Line(
    val __typename: String,
    val deliveryDetailsForObservation: DeliveryDetailsForObservation?
  )

  companion object {
    const val OPERATION_ID: String =
        "34b134e93c3fd250f265520edd8bd3ed697e25247e49a4e9a78a9bf8ecbd8646"

    val OPERATION_DOCUMENT: String
      get() = "query FNETDeliveryDetailsForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id lines { __typename ...DeliveryDetailsForObservation } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment DeliveryDetailsForObservation on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }"

    const val OPERATION_NAME: String = "FNETDeliveryDetailsForObservation"
  }
}
