package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.HardwareForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.HardwareForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.HardwareForObservationQuerySelections

/**
* HardwareForObservationQuery
*
* { 
*   FNETCustomerProduct(customerProductId: $customerProductID) { 
*   __typename 
*   id
* 
*   hardwares { 
*     __typename 
*     ...HardwareFragment
*    } 
*  } 
* } 
* 
* fragment ProductServiceFragment on PCATObject { 
*   __typename 
*   id
* 
*   label 
*   price 
*   marketingInfo { 
*   __typename 
*   
*   name 
*   shortDescription 
*   longDescription 
*   productDataSheetURL 
*   productInformationSheetURL 
*   featureList { 
*     __typename 
*     
*     name 
*     included 
*   } 
*  } 
* } 
* 
* fragment DeliveryPossibilityFragment on DeliveryPossibility { 
*   __typename 
*   
*   provider 
*   providerLabel 
*   earliestDeliveryDate 
*   deadline 
*   laterDeliveryDate 
* } 
* 
* fragment HardwareFragment on AdhocPaidHardware { 
*   __typename 
*   id
* 
*   state 
*   ordered 
*   orderInitiated 
*   paymentPending 
*   paymentSuccessful 
*   productServiceInfo { 
*   __typename 
*   ...ProductServiceFragment
*   }
* 
*   delivery { 
*   __typename 
*   
*   address { 
*     __typename 
*     
*     deliveryPossibilities { 
*       __typename 
*       ...DeliveryPossibilityFragment
*      } 
*    } 
*   deliveryProvider 
*   state 
*   trackingDetails { 
*     __typename 
*     
*     stateId 
*     stateLabel 
*     trackingURL 
*    } 
*  } 
* } 
* 
*/
class HardwareForObservationQuery(
  val customerProductID: String,
) : Query<HardwareForObservationQuery.Data> {
  /**
   * obj() turns the Data response adapter into the Adapter<Data> that reads the whole JSON reply
   * object.
   */
  override fun adapter(): Adapter<Data> = HardwareForObservationQuery_ResponseAdapter.Data.obj()

  /**
   * Hands this instance to the variables adapter, which writes customerProductID as the value of
   * the $customerProductID variable that the document declares as String!; customScalarAdapters is
   * passed along as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    HardwareForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The text includes the definitions of HardwareFragment and of the two fragments it spreads,
   * since a GraphQL document must define every fragment it uses.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Describes the response root as a field named data of the schema Query type, with the nested
   * selection tree taken from HardwareForObservationQuerySelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(HardwareForObservationQuerySelections.selections).build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Two queries are equal exactly when their customerProductID values are equal, which matches
   * hashCode below, so the query can serve as a key in hash-based collections.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HardwareForObservationQuery) return false

    if (customerProductID != other.customerProductID) return false

    return true
  }

  override fun hashCode() = customerProductID.hashCode()

  override fun toString() = "HardwareForObservationQuery(customerProductID=$customerProductID)"

  /**
   * customerProduct is non-null, so a reply without the product cannot be held in this class.
   */
  class Data(
    val customerProduct: FNETCustomerProduct,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (customerProduct != other.customerProduct) return false

      return true
    }

    override fun hashCode() = customerProduct.hashCode()

    override fun toString() = "Data(FNETCustomerProduct=$customerProduct)"
  }

  /**
   * hardwares is nullable, and under equals a null list differs from an empty one: null only
   * equals another null.
   */
  class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val hardwares: List<Hardware>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FNETCustomerProduct) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (hardwares != other.hardwares) return false

      return true
    }

    /**
     * Chains the field hashes with factor 31; a null hardwares adds 0, so with typename hash a and
     * id hash b the result is 31 * (31 * a + b).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (hardwares?.hashCode() ?: 0)
      return result
    }

    override fun toString() = "FNETCustomerProduct(__typename=$__typename, id=$id, hardwares=$hardwares)"
  }

  /**
   * The fragment is declared on AdhocPaidHardware in the document, so hardwareFragment is nullable
   * for list entries of any other type, which then carry only __typename.
   */
  class Hardware(
    val __typename: String,
    val hardwareFragment: HardwareFragment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Hardware) return false

      if (__typename != other.__typename) return false
      if (hardwareFragment != other.hardwareFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (hardwareFragment?.hashCode() ?: 0)
      return result
    }

    override fun toString() = "Hardware(__typename=$__typename, hardwareFragment=$hardwareFragment)"
  }

  /**
   * Constants returned by id(), document() and name(); they are shared by all instances because
   * none depends on customerProductID.
   */
  companion object {
    const val OPERATION_ID: String = "4bf0fe9d09f38915f08b847073584117fb75a319d95dbf7c8848cc014e8b3673"

    /**
     * The \$ escapes stop Kotlin from treating $customerProductID as a string template, so the
     * GraphQL variable name reaches the server literally.
     */
    val OPERATION_DOCUMENT: String = "query HardwareForObservation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id hardwares { __typename ...HardwareFragment } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    val OPERATION_NAME: String = "HardwareForObservation"
  }
}
