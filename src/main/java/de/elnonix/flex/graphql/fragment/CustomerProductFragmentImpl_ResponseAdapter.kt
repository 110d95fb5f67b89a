/*
 * Converts the JSON of a customer product fragment to and from its Kotlin model, with one adapter
 * object per nested shape. The top adapter reads the common fields, then uses __typename to choose
 * which type-conditioned part to read, rewinding and passing the same JSON object to
 * OnFNETCustomerProduct or OnMobileCustomerProduct. LineActivationState and its Problem are nested
 * objects reached through obj().nullable(), so each of their adapters sees only the inside of its
 * own object. Each fromJson expects the reader to be inside the object already, and each toJson
 * writes only names and values, leaving the enclosing braces to the caller.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CustomerProductFragmentImpl_ResponseAdapter {
  object CustomerProductFragment : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment> {
    /**
     * The position of each name is the index that the when branches below match, so adding or
     * moving a name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "productId", "customLabel", "starts", "ends", "terminationMode", "lineActivationState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.CustomerProductFragment {
      // Every field starts null so that a missing one can be detected after the loop; required
      // fields are then unwrapped with !!, which throws if the field never appeared.
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productId: String? = null
      var customLabel: String? = null
      var starts: String? = null
      var ends: String? = null
      var terminationMode: String? = null
      var lineActivationState: de.elnonix.flex.graphql.fragment.CustomerProductFragment.LineActivationState? = null
      // The two type-conditioned parts are not in RESPONSE_NAMES; they are filled only after the
      // loop, by a second pass over the same object.
      var onFNETCustomerProduct: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct? = null
      var onMobileCustomerProduct: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct? = null
      // selectName gives the index of the next field found in RESPONSE_NAMES; any other result,
      // including the end of the object, reaches the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // customLabel, ends and terminationMode accept a JSON null, while the other scalar
          // fields here use StringAdapter and must hold a string.
          4 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around LineActivationState.fromJson, and
          // nullable() lets a JSON null through as a Kotlin null.
          8 -> lineActivationState = LineActivationState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below need __typename, so if it is absent this throws an
      // IllegalStateException before any rewind.
      check(__typename != null) { "__typename was not found" }
      // This is true when __typename is one of the two listed names, e.g.
      // "FNET_LTECustomerProduct" fills onFNETCustomerProduct and leaves onMobileCustomerProduct
      // null, while an unlisted name leaves both null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the reader back to the start of this object, so the sub-adapter can pick
        // its own fields, such as hasBarredLine, out of the JSON that the loop above has already
        // walked.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // This is tested independently of the first check; "FLEXCustomerProduct" or
      // "FUNKCustomerProduct" takes this branch.
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // id, state, productId and starts are unwrapped with !!, so a response missing any of them
      // throws NullPointerException here instead of yielding a partial model.
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment(
        __typename = __typename,
        id = id!!,
        state = state!!,
        productId = productId!!,
        customLabel = customLabel,
        starts = starts!!,
        ends = ends,
        terminationMode = terminationMode,
        lineActivationState = lineActivationState,
        onFNETCustomerProduct = onFNETCustomerProduct,
        onMobileCustomerProduct = onMobileCustomerProduct
      )
    }

    /**
     * Writes the common fields in RESPONSE_NAMES order into an object that the caller has already
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.CustomerProductFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("terminationMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)
      writer.name("lineActivationState")
      LineActivationState.obj().nullable().toJson(writer, customScalarAdapters, value.lineActivationState)
      // No name is written before the type-conditioned parts, because their adapters write their
      // own fields straight into this same object beside the common fields; a null part writes
      // nothing.
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
    }
  }

  /**
   * Reads and writes the contents of the lineActivationState object, in which every field except
   * __typename may be absent or null.
   */
  object LineActivationState : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.LineActivationState> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "started", "problem", "finished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.CustomerProductFragment.LineActivationState {
      var __typename: String? = null
      var started: String? = null
      var problem: de.elnonix.flex.graphql.fragment.CustomerProductFragment.Problem? = null
      var finished: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // problem is itself an object, so it is read through the Problem adapter wrapped the
          // same way as lineActivationState above.
          2 -> problem = Problem.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required here, and its absence throws NullPointerException.
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment.LineActivationState(
        __typename = __typename!!,
        started = started,
        problem = problem,
        finished = finished
      )
    }

    /**
     * Null fields are still written by name with a JSON null value instead of being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.LineActivationState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("problem")
      Problem.obj().nullable().toJson(writer, customScalarAdapters, value.problem)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }
  }

  /**
   * Reads and writes the problem object: __typename, isFixableByUser and message are required, and
   * description may be null.
   */
  object Problem : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.Problem> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isFixableByUser", "message", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.CustomerProductFragment.Problem {
      var __typename: String? = null
      var isFixableByUser: Boolean? = null
      var message: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment.Problem(
        __typename = __typename!!,
        isFixableByUser = isFixableByUser!!,
        message = message!!,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.Problem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the field that belongs to the FNET product types; the top adapter calls it after a
   * rewind, so it sees the whole product object and keeps only hasBarredLine.
   */
  object OnFNETCustomerProduct : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("hasBarredLine")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct {
      var hasBarredLine: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasBarredLine is required, so if the object lacks it, !! throws.
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct(
        hasBarredLine = hasBarredLine!!
      )
    }

    /**
     * Writes no name of its own, so hasBarredLine lands directly in the enclosing product object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnFNETCustomerProduct) {
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  }

  /**
   * The mobile counterpart of OnFNETCustomerProduct reads two required fields from the same
   * rewound product object.
   */
  object OnMobileCustomerProduct : Adapter<de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("remainingPause", "hasBarredLine")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct {
      var remainingPause: Int? = null
      var hasBarredLine: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> remainingPause = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // remainingPause must be present as an integer read by IntAdapter, and !! rejects a missing
      // value.
      return de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct(
        remainingPause = remainingPause!!,
        hasBarredLine = hasBarredLine!!
      )
    }

    /**
     * Like OnFNETCustomerProduct.toJson, this writes its fields straight into the enclosing
     * product object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.CustomerProductFragment.OnMobileCustomerProduct) {
      writer.name("remainingPause")
      IntAdapter.toJson(writer, customScalarAdapters, value.remainingPause)
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  }
}
