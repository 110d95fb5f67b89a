/*
 * Defines a GraphQL query that lists the product services for one product ID. serializeVariables
 * writes productID, and adapter() parses the reply into Data. Each list entry keeps its __typename
 * beside the fields selected by ProductServiceFragment, such as id, label, price and marketing
 * information. rootField() gives the compiled selection tree from the schema Query type, matching
 * the document text.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.LineProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.LineProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.LineProductServicesQuerySelections

@StabilityInferred(parameters = 0)
data class LineProductServicesQuery(
  val productID: String,
) : Query<LineProductServicesQuery.Data> {
  @StabilityInferred(parameters = 0)
  data class Data(
    val lineProductServices: List<LineProductService>,
  ) : Query.Data

  /**
   * The fragment's fields are read from the same JSON object as __typename, because the document
   * spreads the fragment inline rather than under a key of its own.
   */
  @StabilityInferred(parameters = 0)
  data class LineProductService(
    val __typename: String,
    val productServiceFragment: ProductServiceFragment,
  )

  override fun adapter(): Adapter<Data> = LineProductServicesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(LineProductServicesQuerySelections.selections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LineProductServicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = "500e05ec5fb747e41a7ef92c4eeb23c1506a3accbe0e4bf1127cbdb9c1a26430"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LineProductServices"

  companion object {
    /**
     * The fragment definition follows the operation in the same string because the spread needs it
     * to be present; it applies to PCATObject.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LineProductServices(\$productID: String!) { lineProductServices(productId: \$productID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"
  }
}
