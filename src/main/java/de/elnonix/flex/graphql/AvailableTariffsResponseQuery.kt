/*
 * Builds a GraphQL query that takes one request id and fetches an AvailableFixedNetTariffsResponse
 * holding a list of tariffs, an optional fail reason and a requestFinished flag. The query text
 * also carries the ProductServiceFragment definition. Each Tariff keeps the fragment's fields as a
 * separate ProductServiceFragment object next to its own product selection. Data's single field is
 * nullable, so a response without that object still yields a Data. Every nested class compares and
 * hashes over all of its properties, and a nullable property that is null hashes as 0.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AvailableTariffsResponseQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableTariffsResponseQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.ProductServiceFragment
import de.elnonix.flex.graphql.selections.AvailableTariffsResponseQuerySelections

/**
 * requestID is the only variable; equals, hashCode and toString all use just this value.
 */
class AvailableTariffsResponseQuery(
  val requestID: String,
) : Query<AvailableTariffsResponseQuery.Data> {
  /**
   * The Data adapter, wrapped by obj(), reads the whole nested response, including the fragment
   * fields of each tariff.
   */
  override fun adapter(): Adapter<Data> = AvailableTariffsResponseQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AvailableTariffsResponseQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = document

  /**
   * The root field "data" is typed as the schema's Query type and carries the selection tree for
   * the response object, its tariffs and each tariff's product.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    ).selections(AvailableTariffsResponseQuerySelections.selections)
        .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableTariffsResponseQuery) return false
    if (requestID != other.requestID) return false
    return true
  }

  /**
   * Hashes the single variable, which matches equals comparing only requestID.
   */
  override fun hashCode(): Int = requestID.hashCode()

  override fun id(): String = "271d421b23d280de33afd795d8bdeb8b625070c2b586d93257db8b2bd6aa8b11"

  override fun name(): String = "AvailableTariffsResponse"

  override fun toString(): String = "AvailableTariffsResponseQuery(requestID=$requestID)"

  /**
   * availableFixedNetTariffsResponse is nullable, so callers must handle a missing response
   * object; Data(null) equals another Data(null).
   */
  class Data(
    val availableFixedNetTariffsResponse: AvailableFixedNetTariffsResponse?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (availableFixedNetTariffsResponse != other.availableFixedNetTariffsResponse) return false
      return true
    }

    override fun hashCode(): Int {
      // A null response contributes 0, so Data(null).hashCode() is 0.
      var result = availableFixedNetTariffsResponse?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "Data(AvailableFixedNetTariffsResponse=$availableFixedNetTariffsResponse)"
  }

  /**
   * tariffs is a non-null list that may be empty, and failReason is the only nullable property of
   * this class.
   */
  class AvailableFixedNetTariffsResponse(
    val __typename: String,
    val tariffs: List<Tariff>,
    val failReason: String?,
    val requestFinished: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AvailableFixedNetTariffsResponse) return false
      if (__typename != other.__typename) return false
      if (tariffs != other.tariffs) return false
      if (failReason != other.failReason) return false
      if (requestFinished != other.requestFinished) return false
      return true
    }

    /**
     * Worked case: __typename "A" (hash 65), empty tariffs (hash 1), null failReason (0) and
     * requestFinished true give ((65*31+1)*31+0)*31+1 = 1937377.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tariffs.hashCode()
      result = 31 * result + (failReason?.hashCode() ?: 0)
      // the flag contributes 1 or 0
      result = 31 * result + (if (requestFinished) 1 else 0)
      return result
    }

    override fun toString(): String =
        "AvailableFixedNetTariffsResponse(__typename=$__typename, tariffs=$tariffs, failReason=$failReason, requestFinished=$requestFinished)"
  }

  /**
   * Pairs the inline product selection with the ProductServiceFragment data read from the same
   * tariff object; two tariffs match only when both parts are equal.
   */
  class Tariff(
    val __typename: String,
    val product: Product,
    val productServiceFragment: ProductServiceFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tariff) return false
      if (__typename != other.__typename) return false
      if (product != other.product) return false
      if (productServiceFragment != other.productServiceFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + product.hashCode()
      result = 31 * result + productServiceFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Tariff(__typename=$__typename, product=$product, productServiceFragment=$productServiceFragment)"
  }

  /**
   * Carries only the __typename and id selected under product. For example, Product("A","B")
   * hashes to 65*31+66 = 2081.
   */
  class Product(
    val __typename: String,
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Product) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String = "Product(__typename=$__typename, id=$id)"
  }

  companion object {
    /**
     * The operation text and the fragment definition are one string, separated by spaces. The
     * fragment applies to PCATObject and is spread into each tariff through
     * ...ProductServiceFragment.
     */
    val document: String
      get() = "query AvailableTariffsResponse(\$requestID: String!) { AvailableFixedNetTariffsResponse(requestId: \$requestID) { __typename tariffs { __typename ...ProductServiceFragment product { __typename id } } failReason requestFinished } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }"
  }
}
