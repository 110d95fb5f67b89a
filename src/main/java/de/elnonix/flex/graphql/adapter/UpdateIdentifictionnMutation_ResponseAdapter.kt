package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateIdentifictionnMutation
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.fragment.CustomerIdentificationImpl_ResponseAdapter

object UpdateIdentifictionnMutation_ResponseAdapter {
  object Data : Adapter<UpdateIdentifictionnMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateIdentifictionnMutation.Data {
      var customerIdentificationUpdate: UpdateIdentifictionnMutation.CustomerIdentificationUpdate? =
          null
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> customerIdentificationUpdate =
              Adapters.c(CustomerIdentificationUpdate, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If customerIdentificationUpdate is absent, this throws NullPointerException.
      return UpdateIdentifictionnMutation.Data(
        customerIdentificationUpdate = customerIdentificationUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.Data
    ) {
      writer.K("customerIdentificationUpdate")
      Adapters.c(CustomerIdentificationUpdate, false).toJson(writer, customScalarAdapters, value.customerIdentificationUpdate)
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
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          // identification is the only field here that may stay null. typename and id are forced
          // non-null below.
          2 -> identification =
              Adapters.b(Adapters.c(Identification, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateIdentifictionnMutation.CustomerIdentificationUpdate(
        typename = typename!!,
        id = id!!,
        identification = identification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.CustomerIdentificationUpdate
    ) {
      writer.K("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.typename)
      writer.K("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.K("identification")
      Adapters.b(Adapters.c(Identification, true)).toJson(writer, customScalarAdapters,
          value.identification)
    }

    private val RESPONSE_FIELDS: List<String> = listOf("__typename", "id", "identification")
  }

  object Identification : Adapter<UpdateIdentifictionnMutation.Identification> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        UpdateIdentifictionnMutation.Identification {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the hardware update, this fragment is read whatever __typename holds. It uses the
      // same reader once the __typename loop has ended.
      reader.I()
      val customerIdentification: CustomerIdentification =
          CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.fromJson(reader, customScalarAdapters)
      // A missing __typename throws NullPointerException here, not the IllegalStateException used
      // by the hardware adapter.
      return UpdateIdentifictionnMutation.Identification(
        typename = typename!!,
        customerIdentification = customerIdentification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentifictionnMutation.Identification
    ) {
      writer.K("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.typename)

      // Fragment fields go through the same writer right after __typename. No null check is needed
      // because customerIdentification is non-null.
      CustomerIdentificationImpl_ResponseAdapter.CustomerIdentification.toJson(writer,
          customScalarAdapters, value.customerIdentification)
    }

    /**
     * Only __typename is matched in the loop. Every other field comes from the
     * CustomerIdentification fragment adapter.
     */
    private val RESPONSE_FIELDS: List<String> = listOf("__typename")
  }
}
