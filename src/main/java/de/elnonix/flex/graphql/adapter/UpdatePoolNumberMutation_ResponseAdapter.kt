/*
 * Parses and writes the response of UpdatePoolNumberMutation. Data.fromJson reads the
 * mobileNumberUpdate field and hands its object to MobileNumberUpdate, which fills __typename, id,
 * state and the nullable number. toJson walks the same path from the outside in. Each fromJson
 * loops over selectName, stores a field by its index in RESPONSE_NAMES, and checks required fields
 * only after the loop ends.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdatePoolNumberMutation

object UpdatePoolNumberMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<UpdatePoolNumberMutation.Data> {
    /**
     * The position of each name is the branch number in fromJson, so reordering or inserting names
     * means renumbering the when branches too.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "mobileNumberUpdate"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation.Data {
      var mobileNumberUpdate: UpdatePoolNumberMutation.MobileNumberUpdate? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the value is read as a JSON object.
          0 -> mobileNumberUpdate = MobileNumberUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, mobileNumberUpdate is still null and the !! throws a
      // NullPointerException.
      return UpdatePoolNumberMutation.Data(
        mobileNumberUpdate = mobileNumberUpdate!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePoolNumberMutation.Data) {
      writer.name("mobileNumberUpdate")
      MobileNumberUpdate.obj().toJson(writer, customScalarAdapters, value.mobileNumberUpdate)
    }
  }

  object MobileNumberUpdate : com.apollographql.apollo3.api.Adapter<UpdatePoolNumberMutation.MobileNumberUpdate> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "state",
        "number"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation.MobileNumberUpdate {
      var typename: String? = null
      var id: String? = null
      var state: String? = null
      var number: String? = null
      // Fields may arrive in any order; for example, keys number, id, state and __typename hit
      // branches 3, 1, 2 and 0 and fill the same four locals.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> number = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only number may be missing: if it is absent or JSON null it stays null, whereas a missing
      // __typename, id or state makes its !! throw.
      return UpdatePoolNumberMutation.MobileNumberUpdate(
        __typename = typename!!,
        id = id!!,
        state = state!!,
        number = number
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order; NullableStringAdapter emits a JSON null when
     * number is null.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePoolNumberMutation.MobileNumberUpdate) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("number")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }
}
