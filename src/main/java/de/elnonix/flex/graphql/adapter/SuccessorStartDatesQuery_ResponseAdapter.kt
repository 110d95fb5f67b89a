/*
 * Converts the JSON response of the successor start dates query to and from Kotlin objects. Data
 * reads the single top-level field and hands each array element to SuccessorStartDatesForTariff,
 * which reads three string fields per element. Each fromJson collects fields into local nullable
 * variables inside a name-matching loop, then builds the result, throwing if a required field
 * never arrived. Each toJson writes the same names in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.SuccessorStartDatesQuery

internal object SuccessorStartDatesQuery_ResponseAdapter {
  object Data : Adapter<SuccessorStartDatesQuery.Data> {
    /**
     * Position matters: selectName returns the index into this list, and the when branches below
     * rely on that index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("successorStartDatesForTariff")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessorStartDatesQuery.Data {
      var successorStartDatesForTariff: List<SuccessorStartDatesQuery.SuccessorStartDatesForTariff>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles each element object's braces and list() the enclosing array, so the
          // element adapter only deals with field names.
          0 -> successorStartDatesForTariff = SuccessorStartDatesForTariff.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field never arrived, the variable is still null and !! throws NullPointerException
      // instead of returning partial data.
      return SuccessorStartDatesQuery.Data(
        successorStartDatesForTariff = successorStartDatesForTariff!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessorStartDatesQuery.Data) {
      writer.name("successorStartDatesForTariff")
      SuccessorStartDatesForTariff.obj().list().toJson(writer, customScalarAdapters, value.successorStartDatesForTariff)
    }
  }

  object SuccessorStartDatesForTariff : Adapter<SuccessorStartDatesQuery.SuccessorStartDatesForTariff> {
    /**
     * Index 0 is __typename, 1 is productServiceID and 2 is startsOn; reordering this list without
     * changing the branches would put values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "productServiceID", "startsOn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessorStartDatesQuery.SuccessorStartDatesForTariff {
      var __typename: String? = null
      var productServiceID: String? = null
      var startsOn: String? = null
      while (true) {
        // Keys may arrive in any order; the loop ends once selectName returns anything other than
        // 0, 1 or 2.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productServiceID =
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startsOn =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SuccessorStartDatesQuery.SuccessorStartDatesForTariff(
        __typename = __typename!!,
        productServiceID = productServiceID!!,
        startsOn = startsOn!!
      )
    }

    /**
     * Writes the fields in list order with no begin or end of object; the obj() wrapper used by
     * Data supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessorStartDatesQuery.SuccessorStartDatesForTariff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("productServiceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
      writer.name("startsOn")
      StringAdapter.toJson(writer, customScalarAdapters, value.startsOn)
    }
  }
}
