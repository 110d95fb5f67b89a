/*
 * Defines a GraphQL query that, for one customer product ID, fetches the tariff services of a
 * mobile customer product, expands each one through TariffFragment, and hooks the query into
 * Apollo's Query interface. The companion constants give the id, text and name, and
 * serializeVariables writes the single variable. The response adapter builds Data, then
 * MobileCustomerProduct, then one Tariff per list entry. TariffFragment itself spreads
 * ProductServiceFragment, so the document has to carry both fragment definitions.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileTariffsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileTariffsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TariffFragment
import de.elnonix.flex.graphql.selections.MobileTariffsForObservationQuerySelections

data class MobileTariffsForObservationQuery(
  val customerProductID: String,
) : Query<MobileTariffsForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileTariffsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileTariffsForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema's Query type, and attaches the selection
   * tree from MobileTariffsForObservationQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Query.type).selections(MobileTariffsForObservationQuerySelections.__root).build()

  data class Data(
    val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  data class MobileCustomerProduct(
    val `__typename`: String,
    val `id`: String,
    val tariffs: List<Tariff>,
  )

  data class Tariff(
    val `__typename`: String,
    val `id`: String,
    val tariffFragment: TariffFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "828cdd3b99c06d21b080a92476cedc4e3b94cc1d5305763b3da74e238e9c9425"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query MobileTariffsForObservation($customerProductID: String!) {
     *   MobileCustomerProduct(customerProductId: $customerProductID) {
     *     __typename
     *     id
     *     tariffs: tariffCustomerProductServices {
     *       __typename
     *       id
     *       ...TariffFragment
     *     }
     *   }
     * }
     *
     * fragment ProductServiceFragment on PCATObject {
     *   __typename
     *   id
     *   label
     *   price
     *   marketingInfo {
     *     __typename
     *     name
     *     shortDescription
     *     longDescription
     *     productDataSheetURL
     *     productInformationSheetURL
     *     featureList {
     *       __typename
     *       name
     *       included
     *     }
     *   }
     * }
     *
     * fragment TariffFragment on TariffCustomerProductService {
     *   __typename
     *   id
     *   state
     *   productServiceId
     *   productServiceInfo {
     *     __typename
     *     ...ProductServiceFragment
     *   }
     *   starts
     *   ends
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query MobileTariffsForObservation(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id tariffs: tariffCustomerProductServices { __typename id ...TariffFragment } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment TariffFragment on TariffCustomerProductService { __typename id state productServiceId productServiceInfo { __typename ...ProductServiceFragment } starts ends }"

    const val OPERATION_NAME: String = "MobileTariffsForObservation"
  }
}
