/*
 * Describes one GraphQL query that fetches the product's id and its list of lines for a single
 * customer product ID. Lines that are SIM product services also carry delivery state and tracking
 * details (state id, label and tracking URL) through a fragment. Apollo takes the text, id and
 * name from the outer class and writes customerProductID through the variables adapter. It then
 * reads the reply through the response adapter into Data, FNETCustomerProduct and a list of Line
 * objects. Every type compares and hashes by all of its fields, treating a missing fragment as
 * null.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.FNETTrackingInfosForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETTrackingInfosForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.selections.FNETTrackingInfosForObservationQuerySelections

/**
 * Equality and hashing depend only on customerProductID, so queries for the same product compare
 * equal regardless of instance.
 */
class FNETTrackingInfosForObservationQuery(
  val customerProductID: String
) : Query<FNETTrackingInfosForObservationQuery.Data> {
  companion object {
    val queryText: String
      get() {
        // The fragment spread on lines has a type condition, so only lines of type
        // SIMCustomerProductService return id and delivery while other lines return just
        // __typename; the escaped dollar signs keep the GraphQL variable literal.
        return "query FNETTrackingInfosForObservation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id lines { __typename ...SIMTrackingDetails } } }  fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } }"
      }
  }
  /**
   * Fixed operation identifier that Apollo reports for this query alongside name() and document().
   */
  override fun id(): String = "9940ca468e5193820801d1d2f422d87e428d9ff15a5835b59d121482d6f0f40a"

  override fun name(): String = "FNETTrackingInfosForObservation"

  override fun document(): String = queryText

  /**
   * Root selection named data of the schema Query type, whose children come from the selections
   * object rather than from parsing queryText.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
  ).selections(FNETTrackingInfosForObservationQuerySelections.trackingInfosSelections).build()

  /**
   * obj() wraps the response adapter so it handles the JSON object enclosing Data.
   */
  override fun adapter(): Adapter<Data> = FNETTrackingInfosForObservationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FNETTrackingInfosForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is FNETTrackingInfosForObservationQuery) return false

    if (customerProductID != other.customerProductID) return false

    return true
  }

  override fun hashCode(): Int {
    return customerProductID.hashCode()
  }

  override fun toString(): String {
    return "FNETTrackingInfosForObservationQuery(customerProductID=$customerProductID)"
  }

  /**
   * Parsed reply root; the product is declared non-null, so Data cannot be built without one.
   */
  class Data(
    val fnetCustomerProduct: FNETCustomerProduct
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (fnetCustomerProduct != other.fnetCustomerProduct) return false

      return true
    }

    override fun hashCode(): Int {
      return fnetCustomerProduct.hashCode()
    }

    override fun toString(): String {
      return "Data(FNETCustomerProduct=$fnetCustomerProduct)"
    }
  }

  /**
   * Lines are compared as lists, element by element and in order, so the same lines returned in a
   * different order make two products unequal.
   */
  class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val lines: List<Line>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is FNETCustomerProduct) return false

      if (__typename != other.__typename) return false

      if (id != other.id) return false

      if (lines != other.lines) return false

      return true
    }

    override fun hashCode(): Int {
      // Multiply-by-31 combination: with hashes 4, 5 and 6 for the three fields the result is (31
      // * 4 + 5) * 31 + 6 = 4005, and overflow wraps silently in Int.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()

      result = 31 * result + lines.hashCode()

      return result
    }

    override fun toString(): String {
      return "FNETCustomerProduct(__typename=$__typename, id=$id, lines=$lines)"
    }
  }

  /**
   * simTrackingDetails is null when the line is not a SIMCustomerProductService, so callers must
   * check it before reading delivery or tracking data.
   */
  class Line(
    val __typename: String,
    val simTrackingDetails: SIMTrackingDetails?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Line) return false

      if (__typename != other.__typename) return false

      if (simTrackingDetails != other.simTrackingDetails) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A line without SIM tracking details adds 0 here, so with a __typename hash of 7 the result
      // is 31 * 7 + 0 = 217.
      result = 31 * result + (simTrackingDetails?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String {
      return "Line(__typename=$__typename, sIMTrackingDetails=$simTrackingDetails)"
    }
  }
}
