/*
 * Reads and writes a line fragment's JSON, including the parts that apply only to some object
 * types. LineFragment.fromJson first reads the common fields and requires __typename. For each
 * type-specific part whose type matches, it rewinds the reader and lets that part's adapter pick
 * its own names out of the same object. OnDSLLineCustomerProductService reaches ActivationTime
 * through obj().nullable(), which adds the nested object braces and the null handling that
 * ActivationTime leaves out. toJson mirrors this and writes the type-specific fields flat into the
 * same object rather than nested.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.graphql.type.adapter.TimeSlot_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantSamConstructor", "UnusedReceiverParameter", "ClassName")
public object LineFragmentImpl_ResponseAdapter {
  public object LineFragment : Adapter<de.elnonix.flex.graphql.fragment.LineFragment> {
    /**
     * Positions 0 to 7 key the when branches in fromJson. The first five names are read with
     * StringAdapter and are required; the last three use NullableStringAdapter and may stay null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state",
        "productServiceId", "booked", "ordered", "activationDate", "ends")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.LineFragment {
      var _typename: String? = null
      var id: String? = null
      var state: String? = null
      var productServiceId: String? = null
      var booked: String? = null
      var ordered: String? = null
      var activationDate: String? = null
      var ends: String? = null

      // Names that belong to the type-specific parts, such as iccid, are not read in this loop;
      // the rewind passes below pick them up.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> activationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // __typename is checked first because the type-specific branches below depend on it. A
      // response without it fails here with IllegalStateException instead of later at a !!.
      check(_typename != null) {
        "__typename was not found"
      }

      // Inline fragments are read again from the start of the object when the typename matches
      var _onSIMCustomerProductService: de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService? = null
      // evaluate compares _typename with the listed type. With __typename
      // "SIMCustomerProductService" this part is built; with any other name it stays null.
      if (possibleTypes("SIMCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // Without the rewind, the reader would sit at the end of the object, and the part's loop
        // would find no names and leave every field null.
        reader.rewind()
        _onSIMCustomerProductService = OnSIMCustomerProductService.fromJson(reader, customScalarAdapters)
      }

      var _onDSLLineCustomerProductService: de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService? = null
      if (possibleTypes("DSLLineCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // This block rewinds on its own, so its result does not depend on whether the SIM block
        // ran first.
        reader.rewind()
        _onDSLLineCustomerProductService = OnDSLLineCustomerProductService.fromJson(reader, customScalarAdapters)
      }

      // The check above has already smart-cast _typename to non-null. id, state, productServiceId
      // and booked still throw NullPointerException when they are missing.
      return de.elnonix.flex.graphql.fragment.LineFragment(
        __typename = _typename,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        booked = booked!!,
        ordered = ordered,
        activationDate = activationDate,
        ends = ends,
        onSIMCustomerProductService = _onSIMCustomerProductService,
        onDSLLineCustomerProductService = _onDSLLineCustomerProductService
      )
    }

    /**
     * Writes fields without opening an object, matching fromJson, which also reads inside an
     * object the caller opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.LineFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )

      writer.name("id")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.id
      )

      writer.name("state")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.state
      )

      writer.name("productServiceId")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.productServiceId
      )

      writer.name("booked")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.booked
      )

      writer.name("ordered")
      NullableStringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.ordered
      )

      writer.name("activationDate")
      NullableStringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.activationDate
      )

      writer.name("ends")
      NullableStringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.ends
      )

      // A non-null part writes its names, such as iccid and shouldBeDelivered, directly into the
      // current object. That is the shape fromJson expects when it rewinds.
      if (value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService.toJson(writer, customScalarAdapters,
            value.onSIMCustomerProductService)
      }

      if (value.onDSLLineCustomerProductService != null) {
        OnDSLLineCustomerProductService.toJson(writer, customScalarAdapters,
            value.onDSLLineCustomerProductService)
      }
    }
  }

  /**
   * Reads only iccid and shouldBeDelivered from the enclosing line object. Both use nullable
   * adapters, so missing names leave null and never throw.
   */
  public object OnSIMCustomerProductService : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("iccid", "shouldBeDelivered")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService {
      var iccid: String? = null
      var shouldBeDelivered: Boolean? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iccid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shouldBeDelivered = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService(
        iccid = iccid,
        shouldBeDelivered = shouldBeDelivered
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService,
    ) {
      writer.name("iccid")
      NullableStringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.iccid
      )

      writer.name("shouldBeDelivered")
      NullableBooleanAdapter.toJson(
        writer,
        customScalarAdapters,
        value.shouldBeDelivered
      )
    }
  }

  /**
   * Holds one field, activationTime, which may be absent or null. Either way the part itself is
   * still built, because the typename matched.
   */
  public object OnDSLLineCustomerProductService : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("activationTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService {
      var activationTime: de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the adapter enter and leave the nested object, and nullable() maps a JSON
          // null to null. For example, "activationTime": null yields a part whose activationTime
          // is null.
          0 -> activationTime = ActivationTime.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService(
        activationTime = activationTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService,
    ) {
      writer.name("activationTime")
      // The same wrapper writes either null or a nested object holding the three ActivationTime
      // fields.
      ActivationTime.obj().nullable().toJson(writer, customScalarAdapters, value.activationTime)
    }
  }

  /**
   * Unlike the other parts, ActivationTime is a nested object, and all three of its fields are
   * required.
   */
  public object ActivationTime : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "confirmedDate",
        "confirmedTimeSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime {
      var _typename: String? = null
      var confirmedDate: String? = null
      var confirmedTimeSlot: TimeSlot? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> confirmedDate = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> confirmedTimeSlot = TimeSlot_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If activationTime is present but lacks, for example, confirmedDate, then confirmedDate!!
      // throws and the whole line fails to decode instead of yielding a null activation time.
      return de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime(
        __typename = _typename!!,
        confirmedDate = confirmedDate!!,
        confirmedTimeSlot = confirmedTimeSlot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )

      writer.name("confirmedDate")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.confirmedDate
      )

      writer.name("confirmedTimeSlot")
      TimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.confirmedTimeSlot)
    }
  }
}
