/*
 * Describes the MobileDeliveryDetailsForObservation GraphQL operation, which asks for the SIMs of
 * one mobile customer product and, for each SIM, its delivery provider and possible delivery
 * dates. The instance carries customerProductID. Apollo serializes it via serializeVariables,
 * sends document() and decodes the reply through adapter() into Data. Data holds one
 * MobileCustomerProduct, which holds a list of Sim, and each Sim wraps the
 * DeliveryDetailsForObservation fragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.MobileDeliveryDetailsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileDeliveryDetailsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.selections.MobileDeliveryDetailsForObservationQuerySelections

/**
 * GraphQL-Query zum Abfragen der Versandinformationen der SIMs eines mobilen Kundenprodukts.
 */
public data class MobileDeliveryDetailsForObservationQuery(
  public val customerProductID: String,
) : Query<MobileDeliveryDetailsForObservationQuery.Data> {

  /**
   * Reads the JSON reply into Data. The adapter follows the nesting of queryText(), so the two
   * must change together.
   */
  public override fun adapter(): Adapter<Data> = MobileDeliveryDetailsForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Writes customerProductID as the only entry of the variables object, matching the single
   * $customerProductID that the query text declares.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      MobileDeliveryDetailsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  public override fun document(): String = queryText()

  /**
   * Gives Apollo the field tree for the root "data" of type Query, built from this operation's
   * selections object.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    .selections(selections = MobileDeliveryDetailsForObservationQuerySelections.__root)
    .build()

  /**
   * Equality and hashCode use only customerProductID, so instances for the same product compare
   * equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileDeliveryDetailsForObservationQuery) return false
    return customerProductID == other.customerProductID
  }

  public override fun hashCode(): Int = customerProductID.hashCode()

  public override fun id(): String = "634457417490373930c78d39375e161aba38cb32e255d88e2358005fb7dc921e"

  public override fun name(): String = "MobileDeliveryDetailsForObservation"

  public override fun toString(): String =
      "MobileDeliveryDetailsForObservationQuery(customerProductID=$customerProductID)"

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
   * The product node with its id and SIMs. sims is declared non-null, so a product without SIMs is
   * represented by an empty list.
   */
  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val sims: List<Sim>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCustomerProduct) return false
      return __typename == other.__typename &&
          id == other.id &&
          sims == other.sims
    }

    /**
     * Mixes __typename, id and sims with factor 31. List equality and hashing depend on element
     * order, so the same SIMs in another order compare unequal.
     */
    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + sims.hashCode()
      return __result
    }

    public override fun toString(): String =
        "MobileCustomerProduct(__typename=$__typename, id=$id, sims=$sims)"
  }

  /**
   * One SIM entry. The fragment is held non-null, so every Sim carries a delivery details object,
   * and the delivery fields are read from that fragment class, not from Sim itself.
   */
  public data class Sim(
    public val __typename: String,
    public val deliveryDetailsForObservation: DeliveryDetailsForObservation,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sim) return false
      return __typename == other.__typename &&
          deliveryDetailsForObservation == other.deliveryDetailsForObservation
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + deliveryDetailsForObservation.hashCode()
      return __result
    }

    public override fun toString(): String =
        "Sim(__typename=$__typename, deliveryDetailsForObservation=$deliveryDetailsForObservation)"
  }

  public companion object {
    /**
     * Operation text with both fragments appended. DeliveryPossibilityFragment is only spread
     * inside DeliveryDetailsForObservation, yet it must still be listed, or the document
     * references an unknown fragment. The escaped dollar signs keep Kotlin from treating
     * $customerProductID as a template.
     */
    public fun queryText(): String = "query MobileDeliveryDetailsForObservation(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id sims { __typename ...DeliveryDetailsForObservation } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment DeliveryDetailsForObservation on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }"
  }
}
