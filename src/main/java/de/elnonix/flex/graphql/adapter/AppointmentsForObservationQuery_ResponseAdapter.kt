/*
 * Turns the JSON response of AppointmentsForObservationQuery into its model objects and writes
 * them back out. Parsing descends from Data to FNETCustomerProduct to each Appointment. Each level
 * gathers its listed fields into local variables, then builds the model and throws on any required
 * field still null. Each Appointment element is read with a buffered object adapter so that, after
 * __typename is picked out, the reader can be rewound and the same object handed to the shared
 * appointment fragment adapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AppointmentsForObservationQuery
import de.elnonix.flex.graphql.fragment.AppointmentFragmentImpl_ResponseAdapter

object AppointmentsForObservationQuery_ResponseAdapter {

    object Data : Adapter<AppointmentsForObservationQuery.Data> {

        private val dataResponseNames = listOf("FNETCustomerProduct")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.Data {
            var fNETCustomerProduct: AppointmentsForObservationQuery.FNETCustomerProduct? = null

            // The loop continues only while selectName returns 0, the one listed name; a repeated
            // key overwrites the earlier value.
            while (reader.selectName(dataResponseNames) == 0) {
                fNETCustomerProduct = FNETCustomerProduct.obj().fromJson(reader, customScalarAdapters)
            }

            // If the response lacked FNETCustomerProduct, the variable is still null here and the
            // !! throws NullPointerException instead of returning partial data.
            return AppointmentsForObservationQuery.Data(

                fNETCustomerProduct = fNETCustomerProduct!!,

            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.Data) {
            writer.name("FNETCustomerProduct")
            FNETCustomerProduct.obj().toJson(writer, customScalarAdapters, value.fNETCustomerProduct)
        }
    }

    object FNETCustomerProduct : Adapter<AppointmentsForObservationQuery.FNETCustomerProduct> {

        private val fnetCustomerProductResponseNames = listOf("__typename", "id", "appointments")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.FNETCustomerProduct {
            var typename: String? = null
            var id: String? = null
            var appointments: List<AppointmentsForObservationQuery.Appointment>? = null

            loop@ while (true) {
                // selectName gives the position of the field name in
                // fnetCustomerProductResponseNames, so 0, 1 and 2 map to __typename, id and
                // appointments; any other result ends the object.
                when (reader.selectName(fnetCustomerProductResponseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each list element, which Appointment.fromJson needs
                    // because it rewinds the reader to read the element a second time.
                    2 -> appointments = Appointment.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return AppointmentsForObservationQuery.FNETCustomerProduct(
                __typename = typename!!,
                id = id!!,
                appointments = appointments!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.FNETCustomerProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("appointments")
            Appointment.obj(true).list().toJson(writer, customScalarAdapters, value.appointments)
        }
    }

    object Appointment : Adapter<AppointmentsForObservationQuery.Appointment> {

        private val appointmentResponseNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppointmentsForObservationQuery.Appointment {
            var typename: String? = null

            while (true) {
                when (reader.selectName(appointmentResponseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding returns to the start of the buffered element, so the fragment adapter sees
            // every field, including those passed over in the loop above.
            reader.rewind()
            val appointmentFragment = AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.fromJson(reader, customScalarAdapters)

            return AppointmentsForObservationQuery.Appointment(
                __typename = typename!!,
                appointmentFragment = appointmentFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppointmentsForObservationQuery.Appointment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written after __typename into the same object, so the
            // output is one flat object rather than a nested fragment.
            AppointmentFragmentImpl_ResponseAdapter.AppointmentFragment.toJson(writer, customScalarAdapters, value.appointmentFragment)
        }
    }
}
