/*
 * Describes a GraphQL query that fetches the product's id and its fees for one customer product
 * ID. Each fee carries its own id and a productServiceId. Apollo takes the query text, id and name
 * from the outer class and writes customerProductID as the only variable through the variables
 * adapter. It then reads the reply through the response adapter into Data, FNETCustomerProduct and
 * a list of Fee objects. No fragments are involved, so every field is read directly into these
 * types, and each type compares and hashes by all of its fields.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.FeeCustomerProductServicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FeeCustomerProductServicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FeeCustomerProductServicesQuerySelections

/**
 * Equality and hashing use only customerProductID, so two instances for the same product are
 * interchangeable as keys.
 */
class FeeCustomerProductServicesQuery(
  val customerProductID: String
) : Query<FeeCustomerProductServicesQuery.Data> {
  companion object {
    val queryText: String
      get() {
        // All fields are selected inline with no fragment, and the escaped dollar signs keep
        // $customerProductID as GraphQL variable syntax instead of a Kotlin template.
        return "query FeeCustomerProductServices(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id fees { __typename id productServiceId } } }"
      }
  }
  /**
   * Fixed operation identifier that Apollo reports for this query together with name() and
   * document().
   */
  override fun id(): String = "dc4252ce1c6507b0ed8b4f155fd53bd47094a37fbfec1040e17509c909b83431"

  override fun name(): String = "FeeCustomerProductServices"

  override fun document(): String = queryText

  /**
   * Root selection named data of the schema Query type, with children supplied by the selections
   * object instead of being parsed from queryText.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
  ).selections(FeeCustomerProductServicesQuerySelections.feeServicesSelections).build()

  /**
   * obj() wraps the response adapter so it handles the JSON object enclosing Data.
   */
  override fun adapter(): Adapter<Data> = FeeCustomerProductServicesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FeeCustomerProductServicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is FeeCustomerProductServicesQuery) return false

    if (customerProductID != other.customerProductID) return false

    return true
  }

  override fun hashCode(): Int {
    return customerProductID.hashCode()
  }

  override fun toString(): String {
    return "FeeCustomerProductServicesQuery(customerProductID=$customerProductID)"
  }

  /**
   * Parsed reply root; fnetCustomerProduct is non-null, so a reply without a product cannot
   * produce a Data.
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
   * Fees are compared as an ordered list, so equal fees in a different order make two products
   * unequal, and an empty list equals only another empty list.
   */
  class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val fees: List<Fee>
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is FNETCustomerProduct) return false

      if (__typename != other.__typename) return false

      if (id != other.id) return false

      if (fees != other.fees) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()

      result = 31 * result + fees.hashCode()

      return result
    }

    override fun toString(): String {
      return "FNETCustomerProduct(__typename=$__typename, id=$id, fees=$fees)"
    }
  }

  /**
   * Every field is a non-null String, so equality needs all three to match exactly, including
   * __typename.
   */
  class Fee(
    val __typename: String,
    val id: String,
    val productServiceId: String
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Fee) return false

      if (__typename != other.__typename) return false

      if (id != other.id) return false

      if (productServiceId != other.productServiceId) return false

      return true
    }

    override fun hashCode(): Int {
      // Multiply-by-31 combination: with hashes 1, 1 and 2 the result is (31 * 1 + 1) * 31 + 2 =
      // 994, and larger values wrap around in Int arithmetic without error.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()

      result = 31 * result + productServiceId.hashCode()

      return result
    }

    override fun toString(): String {
      return "Fee(__typename=$__typename, id=$id, productServiceId=$productServiceId)"
    }
  }
}
