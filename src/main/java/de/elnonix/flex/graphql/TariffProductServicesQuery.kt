/*
 * Defines a GraphQL query that fetches the services offered for a single product, identified by
 * productID. Apollo sends either OPERATION_DOCUMENT or its hash id, with productID written as the
 * $productID variable by the variables adapter. The response "data" object is parsed by the
 * response adapter into Data. Each list entry keeps its __typename, and its remaining fields are
 * read into ProductServiceFragment. rootField pairs the Query root type with the generated
 * selection tree, so the response shape can be walked without the document text.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TariffProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TariffProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.TariffProductServicesQuerySelections

@StabilityInferred(parameters = 0)
public data class TariffProductServicesQuery(
  public val productID: String,
) : Query<TariffProductServicesQuery.Data> {
  /**
   * Fixed hash that identifies OPERATION_DOCUMENT, so the two must stay in step whenever the query
   * text changes.
   */
  override fun id(): String = "70512078357014101a21dd63ccc6c618250a43297550ce6b4c9ac7d98d280d50"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "TariffProductServices"

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(
      selections = TariffProductServicesQuerySelections.selections
    ).build()

  /**
   * The variables adapter reads productID from this instance and writes it under the name the
   * document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TariffProductServicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the object adapter so that the whole "data" JSON object is read into one Data
   * value.
   */
  override fun adapter(): Adapter<Data> = TariffProductServicesQuery_ResponseAdapter.Data.obj()

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val tariffProductServices: List<TariffProductService>,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  public data class TariffProductService(
    public val __typename: String,
    public val productServiceFragment: ProductServiceFragment,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "query TariffProductServices(\$productID: String!) { tariffProductServices(productId: \$productID) { __typename ...ProductServiceFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"
  }
}
