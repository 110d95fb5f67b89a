/*
 * Describes one GraphQL query that loads a mobile customer product by its id. serializeVariables
 * writes the single customerProductID variable, and the server runs DOCUMENT_TEXT. adapter() turns
 * the reply into Data, which holds the product's __typename, its id and the
 * CustomerProductFragment fields such as state, start and end, barring and line activation state.
 * Equality and hashing depend only on customerProductID.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileCustomerProductForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileCustomerProductForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerProductFragment
import de.elnonix.flex.graphql.selections.MobileCustomerProductForObservationQuerySelections

/**
 * Fetches a mobile customer product by its ID
 */
public class MobileCustomerProductForObservationQuery(
  public val customerProductID: String,
) : Query<MobileCustomerProductForObservationQuery.Data> {
  /**
   * Response parsing is delegated to the generated adapter, which obj() wraps so that it reads a
   * JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      MobileCustomerProductForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Writes customerProductID as the value of $customerProductID. The argument name inside the
   * document is customerProductId, and only the variable keeps the capital ID.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileCustomerProductForObservationQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  public override fun document(): String = DOCUMENT_TEXT

  /**
   * The root of the selection tree is typed as the schema's Query type, with selections taken from
   * the generated selections object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      de.elnonix.flex.graphql.type.Query.type)
      .selections(selections =
      MobileCustomerProductForObservationQuerySelections.selections).build()

  /**
   * A fixed identifier of this operation, independent of which product is requested.
   */
  public override fun id(): String = "11fac1e35c27c7fb0201589334e6ed999d3575c4ca0fd39e8fd6910a15f5e2c4"

  public override fun name(): String = "MobileCustomerProductForObservation"

  /**
   * Two queries are equal exactly when they ask for the same customerProductID.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileCustomerProductForObservationQuery) return false
    if (customerProductID != other.customerProductID) return false
    return true
  }

  override fun hashCode(): Int {
    return customerProductID.hashCode()
  }

  override fun toString(): String = "MobileCustomerProductForObservationQuery(customerProductID=$customerProductID)"

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  /**
   * customerProductFragment is nullable, so code that reads fragment fields must handle its
   * absence.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val customerProductFragment: CustomerProductFragment?,
  )

  public companion object {
    /**
     * The fragment definition follows the operation in the same string because GraphQL requires
     * every spread fragment to be defined in the document. Its inline fragments request
     * hasBarredLine only for FNETCustomerProduct and MobileCustomerProduct, and remainingPause
     * only for MobileCustomerProduct.
     */
    public val DOCUMENT_TEXT: String
      get() =
        "query MobileCustomerProductForObservation(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ...CustomerProductFragment } }  fragment CustomerProductFragment on CustomerProduct { __typename id state productId customLabel starts ends ... on FNETCustomerProduct { hasBarredLine } ... on MobileCustomerProduct { remainingPause hasBarredLine } terminationMode lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } }"
  }
}
