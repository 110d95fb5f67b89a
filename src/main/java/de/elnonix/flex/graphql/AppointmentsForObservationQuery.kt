/*
 * Describes a GraphQL query that fetches the appointments of one customer product, together with
 * the typed result tree. serializeVariables writes the single constructor value as the
 * $customerProductID variable, and document() supplies the query with the appointment fragment
 * appended. adapter() parses the reply into Data, then FNETCustomerProduct, then a list of
 * Appointment objects, each wrapping an AppointmentFragment. rootField() gives the selection tree
 * rooted at the schema's Query type. All types compare by value, field by field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.AppointmentsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AppointmentsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.selections.AppointmentsForObservationQuerySelections

class AppointmentsForObservationQuery(
  val customerProductID: String,
) : Query<AppointmentsForObservationQuery.Data> {

  /**
   * @param fNETCustomerProduct
   */
  class Data(
    val fNETCustomerProduct: FNETCustomerProduct,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (fNETCustomerProduct != other.fNETCustomerProduct) return false

      return true
    }

    override fun hashCode(): Int = fNETCustomerProduct.hashCode()

    override fun toString(): String = "Data(FNETCustomerProduct=${fNETCustomerProduct})"
  }

  /**
   * @param __typename
   * @param id
   * @param appointments
   */
  class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val appointments: List<Appointment>,
  ) {
    /**
     * The appointments list compares element by element in order, so the same appointments in a
     * different order make the products unequal, while two empty lists are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FNETCustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (appointments != other.appointments) return false

      return true
    }

    /**
     * The list's hash depends on element order, matching equals; with field hashes 1, 2 and 3 the
     * result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + appointments.hashCode()
      return result
    }

    override fun toString(): String = "FNETCustomerProduct(__typename=${__typename}, id=${id}, appointments=${appointments})"
  }

  /**
   * @param __typename
   * @param appointmentFragment
   */
  class Appointment(
    val __typename: String,
    val appointmentFragment: AppointmentFragment,
  ) {
    /**
     * Equality rests on __typename and the wrapped fragment value, and the fragment's own equals
     * decides how its fields compare.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Appointment) return false
      if (__typename != other.__typename) return false
      if (appointmentFragment != other.appointmentFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + appointmentFragment.hashCode()
      return result
    }

    override fun toString(): String = "Appointment(__typename=${__typename}, appointmentFragment=${appointmentFragment})"
  }

  override fun adapter(): Adapter<Data> =
      AppointmentsForObservationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AppointmentsForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun document(): String = document

  /**
   * Uses the plain selections list of the selections object for the root field named data under
   * the Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
        de.elnonix.flex.graphql.type.Query.type
    ).selections(AppointmentsForObservationQuerySelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppointmentsForObservationQuery) return false
    if (customerProductID != other.customerProductID) return false

    return true
  }

  /**
   * Only customerProductID identifies the request, so two queries for the same product are equal
   * and hash alike.
   */
  override fun hashCode(): Int = customerProductID.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "AppointmentsForObservationQuery(customerProductID=${customerProductID})"

  companion object {
    const val OPERATION_ID: String =
        "e0f12e584cdaca1926b910f8258ef108de41ec9855449f0f81d7c56a5d9be0aa"

    const val OPERATION_NAME: String = "AppointmentsForObservation"

    /**
     * The alias confirmed: confirmedByProvider means the reply carries the key confirmed, not
     * confirmedByProvider. Every appointment spreads AppointmentFragment, whose definition follows
     * the query in the same string.
     */
    val document: String
      get() = "query AppointmentsForObservation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id appointments { __typename ...AppointmentFragment } } }  fragment AppointmentFragment on AppointmentCustomerProductService { __typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot }"
  }
}
