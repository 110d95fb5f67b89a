/*
 * Describes the MobileDataUsageForObservation GraphQL operation for the mobile data usage of one
 * customer product. The instance holds the single input, customerProductID. Apollo writes that
 * input through serializeVariables, sends the text from document() and reads the reply through
 * adapter() into Data. Data holds one MobileCustomerProduct, whose usage arrives through one of
 * two fragments.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.MobileDataUsageForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileDataUsageForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.selections.MobileDataUsageForObservationQuerySelections

/**
 * GraphQL-Query für die Datennutzung eines mobilen Kundenprodukts (Observation).
 */
public data class MobileDataUsageForObservationQuery(
  public val customerProductID: String,
) : Query<MobileDataUsageForObservationQuery.Data> {

  /**
   * Wraps the response adapter with obj() so the root is read as a JSON object. The adapter and
   * queryText() describe the same selections, so a change to one needs the same change in the
   * other.
   */
  public override fun adapter(): Adapter<Data> = MobileDataUsageForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Writes the variables object sent with the query, taking customerProductID from this instance;
   * it is the only variable the query text declares.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      MobileDataUsageForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun document(): String = queryText()

  /**
   * Describes the response root as field "data" of the schema's Query type, with this operation's
   * selections attached, so Apollo can walk the result as a field tree rather than as a string.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    .selections(selections = MobileDataUsageForObservationQuerySelections.__root)
    .build()

  /**
   * Equality rests only on customerProductID, the sole input, so two instances built for the same
   * product are interchangeable, for example as map keys.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileDataUsageForObservationQuery) return false
    return customerProductID == other.customerProductID
  }

  public override fun hashCode(): Int = customerProductID.hashCode()

  public override fun id(): String = "d83b842ea2d8e2e463387f0a441c79136c0da92d296141fe4cb26cfec70e339a"

  public override fun name(): String = "MobileDataUsageForObservation"

  public override fun toString(): String = "MobileDataUsageForObservationQuery(customerProductID=$customerProductID)"

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return mobileCustomerProduct == other.mobileCustomerProduct
    }

    public override fun hashCode(): Int = mobileCustomerProduct.hashCode()

    public override fun toString(): String = "Data(MobileCustomerProduct=$mobileCustomerProduct)"
  }

  /**
   * The product returned for the root field; __typename names the concrete product type the server
   * sent. Both usage fields are nullable because the query spreads FLEXDataUsage only on
   * FLEXCustomerProduct and FUNKDataUsage only on FUNKCustomerProduct.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val flexDataUsage: FLEXDataUsage?,
    public val funkDataUsage: FUNKDataUsage?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCustomerProduct) return false
      return __typename == other.__typename &&
          flexDataUsage == other.flexDataUsage &&
          funkDataUsage == other.funkDataUsage
    }

    /**
     * Combines the fields in declaration order with factor 31, and a null fragment counts as 0.
     * With only flexDataUsage set, the result is 31 * (31 * h(__typename) + h(flex)) + 0.
     */
    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (flexDataUsage?.hashCode() ?: 0)
      __result = 31 * __result + (funkDataUsage?.hashCode() ?: 0)
      return __result
    }

    public override fun toString(): String =
        "MobileCustomerProduct(__typename=$__typename, fLEXDataUsage=$flexDataUsage, fUNKDataUsage=$funkDataUsage)"
  }

  public companion object {
    /**
     * Full operation text, including every fragment it spreads and the nested DataUsageFragment.
     * The backslashes stop Kotlin from reading $customerProductID as a string template, so the
     * server receives the literal GraphQL variable.
     */
    public fun queryText(): String = "query MobileDataUsageForObservation(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename ...FLEXDataUsage ...FUNKDataUsage } }  fragment DataUsageFragment on Usage { __typename usedData { __typename from to quotaInByte usedInByte period } }  fragment FLEXDataUsage on FLEXCustomerProduct { __typename mobileNumbers { __typename id usage { __typename ...DataUsageFragment } } }  fragment FUNKDataUsage on FUNKCustomerProduct { __typename mobileNumbers { __typename id usage { __typename usedDataPercentage } } }"
  }
}
