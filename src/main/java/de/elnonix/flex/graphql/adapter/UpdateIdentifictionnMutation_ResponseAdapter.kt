/*
 * Converts the JSON response of the customer identification update mutation into Kotlin objects
 * and back. Data hands its single field to CustomerIdentificationUpdate, which reads __typename,
 * id and an optional identification object. Identification reads __typename, then rewinds and
 * passes the whole object to the CustomerIdentification fragment adapter for a second read. That
 * rewind depends on the identification object being read through obj(true), which buffers it.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.fragment.CustomerIdentificationImpl_ResponseAdapter

object UpdateIdentifictionnMutation_ResponseAdapter {
  object Data : Adapter<UpdateIdentifictionnMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateIdentifictionnMutation.Data {
      var customerIdentificationUpdate: UpdateIdentifictionnMutation.CustomerIdentificationUpdate? =
          null
      // A missing customerIdentificationUpdate leaves the variable null, and reading then fails at
      // the !! below.
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> customerIdentificationUpdate =
              CustomerIdentificationUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateIdentifictionnMutation.Data(
        customerIdentificationUpdate = customerIdentificationUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.Data
    ) {
      writer.name("customerIdentificationUpdate")
      CustomerIdentificationUpdate.obj().toJson(writer, customScalarAdapters, value.customerIdentificationUpdate)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("customerIdentificationUpdate")
  }

  object CustomerIdentificationUpdate : Adapter<UpdateIdentifictionnMutation.CustomerIdentificationUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateIdentifictionnMutation.CustomerIdentificationUpdate {
      var typename: String? = null
      var id: String? = null
      var identification: UpdateIdentifictionnMutation.Identification? = null
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null identification. obj(true) buffers the object
          // so Identification can rewind over it. An absent identification field also stays null.
          2 -> identification =
              Identification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required, and a missing one throws at !!.
      return UpdateIdentifictionnMutation.CustomerIdentificationUpdate(
        __typename = typename!!,
        id = id!!,
        identification = identification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.CustomerIdentificationUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("identification")
      // A null identification is written as JSON null rather than omitted.
      Identification.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.identification)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "identification")
  }

  object Identification : Adapter<UpdateIdentifictionnMutation.Identification> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateIdentifictionnMutation.Identification {
      var typename: String? = null
      // Only __typename is picked out in this pass. The remaining fields are left for the fragment
      // adapter after the rewind.
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the hardware adapter, this path has no type check. The fragment is parsed for every
      // typename, so customerIdentification is never null.
      reader.rewind()
      val customerIdentification: CustomerIdentification =
          CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.fromJson(reader, customScalarAdapters)
      return UpdateIdentifictionnMutation.Identification(
        __typename = typename!!,
        customerIdentification = customerIdentification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.Identification
    ) {
      writer.name("__typename")
      // The fragment's fields follow __typename in the same object, without a field name of their
      // own.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.toJson(writer,
          customScalarAdapters, value.customerIdentification)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename")
  }
}
