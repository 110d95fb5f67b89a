/*
 * Describes the AddAppointment GraphQL mutation, which adds an appointment for a customer product
 * service and returns it as an AppointmentFragment. serializeVariables writes the four constructor
 * values as the request variables. The response adapter decodes the reply into Data and then into
 * FNETCustomerProductAddAppointment. Equality, hashing and toString cover all four variables, so
 * instances for the same request compare equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddAppointmentMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddAppointmentMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.selections.AddAppointmentMutationSelections
import de.elnonix.flex.graphql.type.AppointmentTimeSlot

/**
 * date is sent as a plain GraphQL String and no format is checked here, while timeSlot travels as
 * the AppointmentTimeSlot input type.
 */
class AddAppointmentMutation(
 val customerProductID: String,
 val productServiceID: String,
 val date: String,
 val timeSlot: AppointmentTimeSlot,
) : Mutation<AddAppointmentMutation.Data> {
  override fun id(): String = "f93ab45a1bad112c218812c0954b45f04e8e9a538daf0c34bbe44b33a26d5675"

  override fun document(): String = Companion.document()

  override fun name(): String = "AddAppointment"

  /**
   * The compiled selections under the Mutation root mirror the fields requested in document(), so
   * the two must change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  ).selections(AddAppointmentMutationSelections.rootSelections).build()

  override fun adapter(): Adapter<Data> = AddAppointmentMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters): Unit {
    AddAppointmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddAppointmentMutation) return false
    return customerProductID == other.customerProductID &&
        productServiceID == other.productServiceID &&
        date == other.date &&
        timeSlot == other.timeSlot
  }

  /**
   * A 31-multiplier hash over the four variables in declaration order. With field hashes 1, 2, 3
   * and 4 it gives 33, then 1026, then 31810, and large values wrap around in Int arithmetic.
   */
  override fun hashCode(): Int {
    var __result = customerProductID.hashCode()
    __result = 31 * __result + productServiceID.hashCode()
    __result = 31 * __result + date.hashCode()
    __result = 31 * __result + timeSlot.hashCode()
    return __result
  }

  override fun toString(): String =
      "AddAppointmentMutation(customerProductID=$customerProductID, productServiceID=$productServiceID," +
          " date=$date, timeSlot=$timeSlot)"

  class Data(
    val fNETCustomerProductAddAppointment: FNETCustomerProductAddAppointment
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return fNETCustomerProductAddAppointment == other.fNETCustomerProductAddAppointment 
    }

    override fun hashCode(): Int = fNETCustomerProductAddAppointment.hashCode()

    override fun toString(): String = "Data(fNETCustomerProductAddAppointment=$fNETCustomerProductAddAppointment)"
  }

  class FNETCustomerProductAddAppointment(
    public val __typename: String,
    public val appointmentFragment: AppointmentFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FNETCustomerProductAddAppointment) return false
      return __typename == other.__typename && 
    appointmentFragment == other.appointmentFragment
    }

    /**
     * Combines __typename and the fragment with a single multiply by 31, over the same two fields
     * that equals compares.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + 
    appointmentFragment.hashCode()

    override fun toString(): String = "FNETCustomerProductAddAppointment(__typename=$__typename, appointmentFragment=$appointmentFragment)"
  }

  companion object {
    /**
     * The alias confirmed: confirmedByProvider makes the response key confirmed rather than the
     * server's field name, while booked, ends, date and timeSlot come back under their own names.
     */
    public fun document(): String = "mutation AddAppointment(${'$'}customerProductID: String!, ${'$'}productServiceID: String!," +
        " ${'$'}date: String!, ${'$'}timeSlot: AppointmentTimeSlot!) { " +
        "FNETCustomerProductAddAppointment(customerProductId: ${'$'}customerProductID, productServiceId:" +
        " ${'$'}productServiceID, date: ${'$'}date, timeSlot: ${'$'}timeSlot) { " +
        "__typename ...AppointmentFragment } }  " +
        "fragment AppointmentFragment on AppointmentCustomerProductService { " +
        "__typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot }"
  }
}
