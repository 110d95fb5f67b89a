/*
 * Describes a GraphQL query for the Apollo Kotlin client that fetches delivery tracking details
 * for every SIM of one mobile customer product. serializeVariables writes customerProductID as the
 * only variable, document() supplies the operation text, and adapter() turns the JSON reply into
 * Data holding MobileCustomerProduct and its list of Sim entries. Each Sim carries its tracking
 * data through the SIMTrackingDetails fragment. rootField() exposes the selection tree under the
 * schema's Query root type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileTrackingInfosForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileTrackingInfosForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.selections.MobileTrackingInfosForObservationQuerySelections

/**
 * Equality and hashing rest on customerProductID alone, so two instances for the same product are
 * interchangeable.
 */
public data class MobileTrackingInfosForObservationQuery(
  public val customerProductID: String,
) : Query<MobileTrackingInfosForObservationQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // The variables adapter reads customerProductID from this instance; the non-null String
    // matches the String! declared in the document.
    MobileTrackingInfosForObservationQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      MobileTrackingInfosForObservationQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobileTrackingInfosForObservationQuerySelections.__root).build()

  /**
   * The reply field is named MobileCustomerProduct in the document but arrives here as
   * mobileCustomerProduct.
   */
  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val sims: List<Sim>,
  )

  /**
   * simTrackingDetails holds the SIM id, delivery state and trackingDetails (stateId, stateLabel,
   * trackingURL) as one fragment object.
   */
  public data class Sim(
    public val __typename: String,
    public val simTrackingDetails: SIMTrackingDetails,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "bca834515efe2b52df03672459ae82352e5438e81c6b9a96a94248b95fb22f93"

    /**
     * The SIMTrackingDetails fragment applies to SIMCustomerProductService, so each entry in sims
     * must be of that type for the spread to fill its fields.
     */
    public val OPERATION_DOCUMENT: String =
        "query MobileTrackingInfosForObservation(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id sims { __typename ...SIMTrackingDetails } } }  fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    public const val OPERATION_NAME: String = "MobileTrackingInfosForObservation"
  }
}
