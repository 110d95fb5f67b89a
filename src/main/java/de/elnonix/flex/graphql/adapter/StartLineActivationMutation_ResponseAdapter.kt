/*
 * Parses the JSON response of the line-activation mutation into StartLineActivationMutation models
 * and writes them back. Data holds one CustomerProductStartLineActivation, which may carry a
 * LineActivationState, which in turn may carry a Problem. Each level reaches the next through
 * obj(). Optional levels add nullable(), so a JSON null becomes a Kotlin null. Each fromJson
 * gathers fields by their index in its RESPONSE_NAMES, in any order, before constructing the
 * model. Each toJson writes the same keys in that list's order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.StartLineActivationMutation

object StartLineActivationMutation_ResponseAdapter {
  object Data : Adapter<StartLineActivationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLineActivationMutation.Data {
      var _customerProductStartLineActivation: StartLineActivationMutation.CustomerProductStartLineActivation? = null
      while(true) {
        // The only listed key is the capitalised CustomerProductStartLineActivation. A response
        // carrying it under any other spelling never reaches index 0, so the !! below throws.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerProductStartLineActivation =
              CustomerProductStartLineActivation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StartLineActivationMutation.Data(
          customerProductStartLineActivation = _customerProductStartLineActivation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Data) {
      // Written under the same capitalised key that RESPONSE_NAMES expects, so toJson output
      // parses back through fromJson.
      writer.name("CustomerProductStartLineActivation")
      CustomerProductStartLineActivation.obj().toJson(writer, customScalarAdapters, value.customerProductStartLineActivation)
    }

    val RESPONSE_NAMES = listOf("CustomerProductStartLineActivation")
  }

  object CustomerProductStartLineActivation : Adapter<StartLineActivationMutation.CustomerProductStartLineActivation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLineActivationMutation.CustomerProductStartLineActivation {
      var __typename: String? = null
      var _id: String? = null
      var _lineActivationState: StartLineActivationMutation.LineActivationState? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // lineActivationState is optional. nullable() turns a JSON null into null, and a missing
          // key also leaves it null, so no !! is applied to it below.
          2 -> _lineActivationState = LineActivationState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id must both be present; if either is missing, its !! throws
      // NullPointerException.
      return StartLineActivationMutation.CustomerProductStartLineActivation(
          __typename = __typename!!,
          id = _id!!,
          lineActivationState = _lineActivationState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.CustomerProductStartLineActivation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lineActivationState")
      LineActivationState.obj().nullable().toJson(writer, customScalarAdapters, value.lineActivationState)
    }

    val RESPONSE_NAMES = listOf("__typename", "id", "lineActivationState")
  }

  object LineActivationState : Adapter<StartLineActivationMutation.LineActivationState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLineActivationMutation.LineActivationState {
      var __typename: String? = null
      var _started: String? = null
      var _problem: StartLineActivationMutation.Problem? = null
      var _finished: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // started and finished are nullable strings and problem is a nullable object, so only
          // __typename is required here. For example, {"__typename":"X","started":"s"} yields
          // started = "s" with problem and finished both null.
          1 -> _started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _problem = Problem.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StartLineActivationMutation.LineActivationState(
          __typename = __typename!!,
          started = _started,
          problem = _problem,
          finished = _finished
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.LineActivationState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("problem")
      // When problem is null, nullable() writes JSON null instead of calling Problem's toJson.
      Problem.obj().nullable().toJson(writer, customScalarAdapters, value.problem)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }

    val RESPONSE_NAMES = listOf("__typename", "started", "problem", "finished")
  }

  object Problem : Adapter<StartLineActivationMutation.Problem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLineActivationMutation.Problem {
      var __typename: String? = null
      // Held as Boolean? so an absent key stays detectable; the !! below then rejects a response
      // that lacks it.
      var _isFixableByUser: Boolean? = null
      var _message: String? = null
      var _description: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, isFixableByUser and message are required. Only description may be missing or
      // null.
      return StartLineActivationMutation.Problem(
          __typename = __typename!!,
          isFixableByUser = _isFixableByUser!!,
          message = _message!!,
          description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Problem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * The order of these names fixes indexes 0 to 3 used in fromJson and matches the order in
     * which toJson writes the fields.
     */
    val RESPONSE_NAMES = listOf("__typename", "isFixableByUser", "message", "description")
  }
}
