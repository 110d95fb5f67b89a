/*
 * Describes one GraphQL query that fetches the product's id and its term information for a single
 * customer product ID. The term information covers term start and end, latest termination and next
 * end of term, and is fetched through a named fragment. Apollo takes the query text, operation id
 * and name from the outer class and writes customerProductID as the only variable through the
 * variables adapter. It then reads the JSON reply through the response adapter into nested Data,
 * FNETCustomerProduct and TermInformation objects. Each of these types compares and hashes by
 * every field it holds, so two replies with equal content are equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.FNETTermInformationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETTermInformationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TermInformationFragment
import de.elnonix.flex.graphql.selections.FNETTermInformationQuerySelections

/**
 * The query's identity is its single variable: equals and hashCode use only customerProductID, so
 * two instances built with the same ID compare equal and hash alike.
 */
class FNETTermInformationQuery(
  val customerProductID: String
) : Query<FNETTermInformationQuery.Data> {
  companion object {
    val queryText: String
      get() {
        // The escaped dollar signs keep $customerProductID as literal GraphQL variable syntax
        // rather than a Kotlin string template, and the fragment definition travels in the same
        // string as the operation that spreads it.
        return "query FNETTermInformation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id termInformation { __typename ...TermInformationFragment } } }  fragment TermInformationFragment on CustomerProductTermInformation { __typename term { __typename start end } termination { __typename latestTermination nextEndOfTerm } }"
      }
  }
  /**
   * Fixed operation identifier that Apollo reports for this query alongside name() and document().
   */
  override fun id(): String = "43aec095a8d6329de1ff2a3a07b9c0db42aa93fdbe0c7fa211aaaf7615dbda1a"

  override fun name(): String = "FNETTermInformation"

  override fun document(): String = queryText

  /**
   * Builds a selection tree rooted at a field named data of the schema Query type, with its child
   * selections taken from the selections object rather than parsed from queryText.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
  ).selections(FNETTermInformationQuerySelections.termInformationObservationSelections).build()

  /**
   * obj() wraps the response adapter so that it handles the enclosing JSON object around Data.
   */
  override fun adapter(): Adapter<Data> = FNETTermInformationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FNETTermInformationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is FNETTermInformationQuery) return false

    if (customerProductID != other.customerProductID) return false

    return true
  }

  override fun hashCode(): Int {
    return customerProductID.hashCode()
  }

  override fun toString(): String {
    return "FNETTermInformationQuery(customerProductID=$customerProductID)"
  }

  /**
   * Parsed reply root; fnetCustomerProduct is declared non-null, so the adapter has to supply a
   * product for Data to be built.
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

  class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val termInformation: TermInformation
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is FNETCustomerProduct) return false

      if (__typename != other.__typename) return false

      if (id != other.id) return false

      if (termInformation != other.termInformation) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines the field hashes with the multiply-by-31 scheme: with field hashes 1, 2 and 3 the
      // result is (31 * 1 + 2) * 31 + 3 = 1026, and large values wrap around in Int arithmetic
      // without error.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()

      result = 31 * result + termInformation.hashCode()

      return result
    }

    override fun toString(): String {
      return "FNETCustomerProduct(__typename=$__typename, id=$id, termInformation=$termInformation)"
    }
  }

  /**
   * Keeps the object's __typename next to the fragment data, so callers reach term and termination
   * through termInformationFragment.
   */
  class TermInformation(
    val __typename: String,
    val termInformationFragment: TermInformationFragment
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is TermInformation) return false

      if (__typename != other.__typename) return false

      if (termInformationFragment != other.termInformationFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + termInformationFragment.hashCode()

      return result
    }

    override fun toString(): String {
      return "TermInformation(__typename=$__typename, termInformationFragment=$termInformationFragment)"
    }
  }
}
