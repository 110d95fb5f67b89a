/*
 * Converts the JSON response of FreeICCIDQuery to and from its generated classes. Data reads one
 * top-level field and hands the nested object to the DevHelper adapter, wrapped by obj() so that
 * the object's begin and end are handled outside DevHelper. Writing mirrors reading: Data names
 * the field, then DevHelper emits its two string fields in a fixed order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FreeICCIDQuery

object FreeICCIDQuery_ResponseAdapter {
  object Data : Adapter<FreeICCIDQuery.Data> {
    private val possibleTypes: List<String> = listOf("DevHelper")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FreeICCIDQuery.Data {
      var devHelper: FreeICCIDQuery.DevHelper? = null
      // The loop ends as soon as selectName returns anything other than 0, meaning another name or
      // the end of the object. A repeated key simply overwrites the earlier value.
      while(reader.selectName(possibleTypes) == 0) {
        devHelper = DevHelper.obj().fromJson(reader, customScalarAdapters)
      }

      // The !! throws a NullPointerException when the field never appeared, so a response missing
      // it fails here instead of producing a Data without a DevHelper.
      return FreeICCIDQuery.Data(
        devHelper = devHelper!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FreeICCIDQuery.Data
    ) {
      writer.name("DevHelper")
      DevHelper.obj().toJson(writer, customScalarAdapters, value.devHelper)
    }
  }

  object DevHelper : Adapter<FreeICCIDQuery.DevHelper> {
    private val responseNames: List<String> = listOf("__typename", "freeICCID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FreeICCIDQuery.DevHelper {
      var __typename: String? = null
      var freeICCID: String? = null
      while(true) {
        // Branches 0 and 1 match the positions in responseNames, so reordering that list means
        // renumbering these branches.
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> freeICCID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: if either key was absent, its !! throws a NullPointerException.
      return FreeICCIDQuery.DevHelper(
        __typename = __typename!!,
        freeICCID = freeICCID!!
       )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FreeICCIDQuery.DevHelper
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("freeICCID")
      StringAdapter.toJson(writer, customScalarAdapters, value.freeICCID)
    }
  }
}
