/*
 * Defines one GraphQL query for the Apollo Kotlin client that fetches a customer product's id and
 * its data usage periods for a given customer product ID. The client reads id(), document() and
 * name() to send the operation. It calls serializeVariables to write customerProductID as JSON and
 * decodes the reply with adapter() into the nested Data, FNETCustomerProduct and Usage classes.
 * rootField() gives the same selection tree as compiled fields rooted at the schema's Query type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETDataUsageForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETDataUsageForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DataUsageFragment
import de.elnonix.flex.graphql.selections.FNETDataUsageForObservationQuerySelections

data class FNETDataUsageForObservationQuery(
  val customerProductID: String
) : Query<FNETDataUsageForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this whole query instance to the variables adapter, which writes customerProductID
    // into the JSON variables object.
    FNETDataUsageForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FNETDataUsageForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  )
        .selections(FNETDataUsageForObservationQuerySelections.customerProductSelections)
        .build()


  data class Data(
    val fNETCustomerProduct: FNETCustomerProduct
  ) : Query.Data

  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val usage: Usage
  )

  data class Usage(
    val __typename: String,
    val dataUsageFragment: DataUsageFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "85ffd83bc29d777fb73f2494aa28a00ccdceb880ea024fe7de6c8a0f96b00249"

    val OPERATION_DOCUMENT: String
      get() = "query FNETDataUsageForObservation(${'$'}customerProductID: String!) { FNETCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id usage { __typename ...DataUsageFragment } } }  fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } }"

    const val OPERATION_NAME: String = "FNETDataUsageForObservation"
  }
}
