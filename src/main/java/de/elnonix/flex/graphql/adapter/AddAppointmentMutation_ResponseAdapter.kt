/*
 * Converts the JSON response of AddAppointmentMutation to its Kotlin model and back. Data reads
 * the FNETCustomerProductAddAppointment field and passes the nested object to
 * FNETCustomerProductAddAppointment. That adapter reads __typename, rewinds, and has
 * AppointmentFragmentImpl_ResponseAdapter parse the same object into appointmentFragment. Writing
 * goes the same way, emitting __typename first and then the fragment's fields.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter

internal object AddAppointmentMutation_ResponseAdapter {
  object Data : Adapter<AddAppointmentMutation.Data> {
    /**
     * The position in this list is the index selectName returns, so entry 0 must stay in step with
     * the when branch.
     */
    private val KeyList: List<String> = listOf("FNETCustomerProductAddAppointment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentMutation.Data {
      var fNETCustomerProductAddAppointment: AddAppointmentMutation.FNETCustomerProductAddAppointment? = null
      // The loop ends on any result other than 0; a response without the field leaves the variable
      // null, and the !! below throws a NullPointerException.
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          // obj(true) buffers the nested object so the later rewind can replay it for the fragment
          // adapter.
          0 -> fNETCustomerProductAddAppointment = FNETCustomerProductAddAppointment.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddAppointmentMutation.Data(
        fNETCustomerProductAddAppointment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAppointmentMutation.Data) {
      writer.name("FNETCustomerProductAddAppointment")
      FNETCustomerProductAddAppointment.obj(true).toJson(writer, customScalarAdapters, value.fNETCustomerProductAddAppointment)
    }
  }

  object FNETCustomerProductAddAppointment : Adapter<AddAppointmentMutation.FNETCustomerProductAddAppointment> {
    private val KeyList: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentMutation.FNETCustomerProductAddAppointment {
      var __typename: String? = null
      // This pass only reads __typename; it is required, and the !! in the constructor call throws
      // if it is absent.
      loop@ while (true) {
        when (reader.selectName(KeyList)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment adapter reads the same object again from the start
      reader.rewind()
      val appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader, customScalarAdapters)
      return AddAppointmentMutation.FNETCustomerProductAddAppointment(
        __typename = __typename!!,
        appointmentFragment = appointmentFragment
      )
    }

    /**
     * The fragment writes into the same object right after __typename, so the output has the flat
     * shape that fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAppointmentMutation.FNETCustomerProductAddAppointment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
    }
  }
}
