/*
 * Defines the GraphQL query that loads the mobile numbers of one customer product by its ID, for
 * the Apollo Kotlin client. serializeVariables writes customerProductID into the
 * $customerProductID variable of OPERATION_DOCUMENT. adapter() parses the reply into Data, then
 * MobileCustomerProduct, then a list of MobileNumber entries. Each entry holds the shared
 * MobileNumberFragment. rootField() describes the same selections starting from the root Query
 * type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileNumbersForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileNumbersForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MobileNumberFragment
import de.elnonix.flex.graphql.selections.MobileNumbersForObservationQuerySelections

/**
 * customerProductID is the only variable of the query and must not be null in the document.
 */
public data class MobileNumbersForObservationQuery(
  public val customerProductID: String
) : Query<MobileNumbersForObservationQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "MobileNumbersForObservation"

  override fun id(): String = "9476c0645239dff4f272a4ab9f34abcf45dba944096b68f4b22f487e0686e18f"

  override fun adapter(): Adapter<Data> =
      MobileNumbersForObservationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    MobileNumbersForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobileNumbersForObservationQuerySelections.selections).build()

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct
  ) : Query.Data

  /**
   * mobileNumbers is nullable, so a null list stays distinct from an empty one.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val mobileNumbers: List<MobileNumber>?
  )

  /**
   * id is selected here and again inside the fragment, so both values come from the same JSON
   * field of one object.
   */
  public data class MobileNumber(
    public val __typename: String,
    public val id: String,
    public val mobileNumberFragment: MobileNumberFragment
  )

  public companion object {
    /**
     * otherContract sits in an inline fragment on MNPImportCustomerProductService, so it is
     * returned only for numbers of that concrete type.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query MobileNumbersForObservation(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id mobileNumbers { __typename id ...MobileNumberFragment } } }  fragment MobileNumberFragment on MobileNumberCPS { __typename id number state ordered productServiceId ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } }"
  }
}
