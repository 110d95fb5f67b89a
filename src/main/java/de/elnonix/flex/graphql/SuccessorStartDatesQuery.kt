/*
 * Describes a GraphQL query for the Apollo Kotlin client that asks for the possible start dates of
 * a successor tariff, given a product and the currently active product service. Instances hold the
 * two variables. The companion object supplies the document, name and id. The variables adapter
 * serializes this instance, and the response adapter parses the reply into a Data object holding a
 * list of entries. rootField uses the schema's Query root type with the matching prebuilt
 * selections.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.SuccessorStartDatesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.SuccessorStartDatesQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.SuccessorStartDatesQuerySelections

/**
 * productID is sent as productId and currentTariffID as activeProductServiceId. Both are required
 * strings.
 */
@StabilityInferred(parameters = 0)
class SuccessorStartDatesQuery(
        val productID: String,
        val currentTariffID: String
) : Query<SuccessorStartDatesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = SuccessorStartDatesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SuccessorStartDatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The selection set is named plainly "selections" and must match the single root field
   * successorStartDatesForTariff in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
      ).selections(SuccessorStartDatesQuerySelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SuccessorStartDatesQuery) {
        return false
    }

    if (productID != other.productID) {
      return false
    }

    // Both variable values must match for equality, which mirrors the fields combined in hashCode.
    if (currentTariffID != other.currentTariffID) {
      return false
    }

    return true
  }

  /**
   * Starts from productID's hash and folds in currentTariffID with the 31 multiplier. Hashes 2 and
   * 3 give 31*2+3 = 65.
   */
  override fun hashCode(): Int {
    var result = productID.hashCode()
    result = 31 * result + currentTariffID.hashCode()
    return result
  }

  override fun toString(): String = "SuccessorStartDatesQuery(productID=$productID, currentTariffID=$currentTariffID)"

  companion object {
    const val OPERATION_ID: String =
        ("fe471d3d764ff34f9d5425ccca2363037e29ee0c41b7a14748b52f1839660081")

    /**
     * The alias productServiceID: psId makes the server's psId arrive under the name
     * productServiceID, which is the property name in SuccessorStartDatesForTariff.
     */
    val OPERATION_DOCUMENT: String
        get() = "query SuccessorStartDates(\$productID: String!, \$currentTariffID: String!) { successorStartDatesForTariff(productId: \$productID, activeProductServiceId: \$currentTariffID) { __typename productServiceID: psId startsOn } }"

    const val OPERATION_NAME: String = ("SuccessorStartDates")
  }

  /**
   * The list type holds one entry per date the server returns. An empty list is a valid reply and
   * is not an error.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
          val successorStartDatesForTariff: List<SuccessorStartDatesForTariff>
  ) : Query.Data

  /**
   * startsOn is kept as the raw string from the reply with no date parsing, and productServiceID
   * carries the aliased psId.
   */
  @StabilityInferred(parameters = 0)
  data class SuccessorStartDatesForTariff(
          val __typename: String,
          val productServiceID: String,
          val startsOn: String
  )
}
