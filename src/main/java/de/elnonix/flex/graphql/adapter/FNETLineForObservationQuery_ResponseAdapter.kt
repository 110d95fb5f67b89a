/*
 * Converts the JSON response of FNETLineForObservationQuery into FNETLineForObservationQuery.Data
 * and back. Data reads FNETCustomerProduct, which reads __typename, id and a required list of
 * lines. Each line goes through Line, which reads __typename and id, rewinds the object and hands
 * it to the LineFragment adapter. Unlike the optional invoice fields in the other response
 * adapters, lines has no nullable() wrapper, and a missing lines field fails at !!. Writing
 * follows the same order: __typename and id first, then the fragment's fields in the same line
 * object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.FNETLineForObservationQuery
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

public object FNETLineForObservationQuery_ResponseAdapter {
  public object Data : Adapter<FNETLineForObservationQuery.Data> {
    /**
     * The index of each name here is what selectName returns and what branch 0 below matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("FNETCustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETLineForObservationQuery.Data {
      var fNETCustomerProduct: FNETLineForObservationQuery.FNETCustomerProduct? = null

      // Continues until selectName returns anything other than 0; a repeated field replaces the
      // earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fNETCustomerProduct = FNETCustomerProduct.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without FNETCustomerProduct throws a NullPointerException here.
      return FNETLineForObservationQuery.Data(
        customerProduct = fNETCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETLineForObservationQuery.Data,
    ) {
      writer.name("FNETCustomerProduct")
      FNETCustomerProduct.obj().toJson(writer, customScalarAdapters,
          value.customerProduct)
    }
  }

  public object FNETCustomerProduct : Adapter<FNETLineForObservationQuery.FNETCustomerProduct> {
    /**
     * Must stay in the order of branches 0, 1 and 2: __typename, id, lines.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETLineForObservationQuery.FNETCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var lines: List<FNETLineForObservationQuery.Line>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read through obj(true), so Line.fromJson can rewind it; there is
          // no nullable() step, so lines is not treated as optional.
          2 -> lines = Line.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: __typename, id and lines each fail through !! when absent,
      // and an empty array still gives an empty list.
      return FNETLineForObservationQuery.FNETCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETLineForObservationQuery.FNETCustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lines")
      // Writes lines as an array with one object per Line, using the same chain as reading but
      // without a null case.
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  public object Line : Adapter<FNETLineForObservationQuery.Line> {
    /**
     * Branch 0 is __typename and branch 1 is id; the fragment adapter reads the line's remaining
     * fields after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FNETLineForObservationQuery.Line {
      var __typename: String? = null
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()

      // Rereads the same line object from its start as LineFragment, which depends on the caller
      // wrapping Line with obj(true).
      val fragmentLineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

      // Both __typename and id must be present; otherwise !! throws before the Line is built.
      return FNETLineForObservationQuery.Line(
        __typename = __typename!!,
        id = id!!,
        lineFragment = fragmentLineFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FNETLineForObservationQuery.Line,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Appends the fragment's fields to the same line object after __typename and id, without
      // opening a nested object.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }
}
