/*
 * Reads and writes FLEXDataUsage values as JSON with one Apollo adapter per nesting level:
 * FLEXDataUsage hands each list entry to MobileNumber, which hands its usage object to Usage. Each
 * fromJson gathers fields into nullable locals in whatever order the names arrive, then builds the
 * data class once the object ends. Usage reads only __typename by name, then rewinds so
 * DataUsageFragmentImpl_ResponseAdapter can read the same object. MobileNumber makes that rewind
 * possible by wrapping Usage with obj(true).
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object FLEXDataUsageImpl_ResponseAdapter {
   @StabilityInferred(parameters = 0)
   object FLEXDataUsage : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage {
      var __typename: String? = null
      var mobileNumbers: List<de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber>? = null
      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, so 0 maps to
        // __typename and 1 to mobileNumbers; any other result, such as the end of the object,
        // leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable list of non-null objects accepts a JSON null, which stays null, or an
          // array such as [], which becomes an empty list.
          1 -> mobileNumbers = MobileNumber.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required: if the object never named it, the !! throws a
      // NullPointerException, while a missing mobileNumbers just stays null.
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage(
        __typename = __typename!!,
        mobileNumbers = mobileNumbers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FLEXDataUsage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("mobileNumbers")
      MobileNumber.obj().list().nullable().toJson(writer, customScalarAdapters, value.mobileNumbers)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "mobileNumbers"
    )
  }

   @StabilityInferred(parameters = 0)
   object MobileNumber : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber {
      var __typename: String? = null
      var id: String? = null
      var usage: de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole usage object before Usage.fromJson sees it, which is what
          // lets that method rewind and read the object a second time.
          2 -> usage = Usage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber(
        __typename = __typename!!,
        id = id!!,
        usage = usage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FLEXDataUsage.MobileNumber
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("usage")
      Usage.obj(true).toJson(writer, customScalarAdapters, value.usage)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "usage"
    )
  }

   @StabilityInferred(parameters = 0)
   object Usage : Adapter<de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the start of the same object again
      reader.rewind()
      // After the rewind the fragment adapter starts again at the first name of the usage object,
      // so the __typename already consumed above is visible to it as well.
      val dataUsageFragment = DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage(
        __typename = __typename!!,
        dataUsageFragment = dataUsageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.FLEXDataUsage.Usage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here: the fragment adapter writes its fields into the same usage object
      // right after __typename, mirroring how fromJson reads both from one object.
      DataUsageFragmentImpl_ResponseAdapter.DataUsageFragment.toJson(writer, customScalarAdapters, value.dataUsageFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
