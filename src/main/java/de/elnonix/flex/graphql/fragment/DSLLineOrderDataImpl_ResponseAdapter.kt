/*
 * Converts the DSLLineOrderData fragment between JSON and its Kotlin model, with one adapter
 * object for each nested selection. Each fromJson walks the keys of one JSON object with
 * selectName, hands each value to the adapter for that field, and then builds the model. It throws
 * at `!!` when a required field never arrived. LineAddress, Contact, PreviousTenant and
 * CurrentOwner read only __typename themselves, then rewind the reader so a fragment adapter
 * parses the same object again, which is why their callers wrap them in obj(true). Each toJson
 * writes its own keys in RESPONSE_NAMES order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.graphql.type.adapter.TimeSlot_ResponseAdapter

/**
 * DSLLineOrderData below is the entry adapter; it reaches the others through orderData and the two
 * date period fields.
 */
object DSLLineOrderDataImpl_ResponseAdapter {
  /**
   * Of the four fields, orderData is the only one that may be null; the other three must be
   * present in the response.
   */
  object DSLLineOrderData : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData {
      // Every local starts as null, so after the loop a null means the key was absent or, for a
      // nullable field, was absent or JSON null.
      var __typename: String? = null
      var orderData: de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData? = null
      var preferredDatePeriodWithPorting:
          de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting? = null
      var preferredDatePeriodWithoutPorting:
          de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting? = null

      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the when branches
        // must use the same indexes as that list. Any other result, as at the end of the object,
        // leaves the loop. If a key appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null; obj() reads the nested object through
          // the OrderData adapter below.
          1 -> orderData = OrderData.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike orderData, this field has no nullable() wrapper, and the constructor call below
          // also demands it with `!!`.
          2 -> preferredDatePeriodWithPorting = PreferredDatePeriodWithPorting.obj().fromJson(reader, customScalarAdapters)
          3 -> preferredDatePeriodWithoutPorting = PreferredDatePeriodWithoutPorting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // `!!` throws a NullPointerException for any required key that was missing. For example, a
      // response with __typename and orderData but no preferredDatePeriodWithPorting fails here
      // instead of yielding a partial model.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData(
        __typename = __typename!!,
        orderData = orderData,
        preferredDatePeriodWithPorting = preferredDatePeriodWithPorting!!,
        preferredDatePeriodWithoutPorting = preferredDatePeriodWithoutPorting!!
      )
    }

    /**
     * Writes the four keys with the same adapters fromJson uses, so the output can be read back by
     * fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData
    ) {
      // Each writer.name call must come directly before the value it labels; the value adapter
      // writes no key of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("orderData")
      // A null orderData is written as JSON null through the nullable() wrapper rather than being
      // left out.
      OrderData.obj().nullable().toJson(writer, customScalarAdapters, value.orderData)
      writer.name("preferredDatePeriodWithPorting")
      PreferredDatePeriodWithPorting.obj().toJson(writer, customScalarAdapters, value.preferredDatePeriodWithPorting)
      writer.name("preferredDatePeriodWithoutPorting")
      PreferredDatePeriodWithoutPorting.obj().toJson(writer, customScalarAdapters, value.preferredDatePeriodWithoutPorting)
    }

    /**
     * The index of each name is its branch number in fromJson's when, so reordering or inserting a
     * name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "orderData",
        "preferredDatePeriodWithPorting", "preferredDatePeriodWithoutPorting")
  }

  /**
   * isPorting, lineAddress and installationInformation are required; portingInformation may be
   * null.
   */
  object OrderData : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData {
      var __typename: String? = null
      var isPorting: Boolean? = null
      var lineAddress: de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress? = null
      var installationInformation: de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation? = null
      var portingInformation: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isPorting = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the lineAddress object, which the LineAddress adapter needs because
          // it rewinds the reader to parse the object a second time.
          2 -> lineAddress = LineAddress.obj(true).fromJson(reader, customScalarAdapters)
          3 -> installationInformation = InstallationInformation.obj().fromJson(reader, customScalarAdapters)
          // portingInformation is read independently of isPorting, so a null value is accepted
          // even when isPorting is true.
          4 -> portingInformation = PortingInformation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isPorting also goes through `!!`, so a missing key fails here, while a JSON false is kept
      // as false.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData(
        __typename = __typename!!,
        isPorting = isPorting!!,
        lineAddress = lineAddress!!,
        installationInformation = installationInformation!!,
        portingInformation = portingInformation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.OrderData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isPorting")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPorting)
      writer.name("lineAddress")
      // Writing uses the same obj(true) wrapper as reading, keeping both directions symmetric.
      LineAddress.obj(true).toJson(writer, customScalarAdapters, value.lineAddress)
      writer.name("installationInformation")
      InstallationInformation.obj().toJson(writer, customScalarAdapters,
          value.installationInformation)
      writer.name("portingInformation")
      PortingInformation.obj().nullable().toJson(writer, customScalarAdapters,
          value.portingInformation)
    }

    /**
     * Must stay aligned with the five when branches in fromJson above.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isPorting", "lineAddress",
        "installationInformation", "portingInformation")
  }

  /**
   * __typename is the only key this adapter handles itself; every other field of the object
   * belongs to DSLLineAddressFragment.
   */
  object LineAddress : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress {
      var __typename: String? = null
      var lineAddressFragment: DSLLineAddressFragment? = null

      // Only __typename is collected in this pass; the fragment's own keys are handled in the
      // second pass after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The rewind relies on the caller having buffered this object with obj(true). The fragment
      // adapter then starts again from the first key and parses its own fields, so __typename is
      // read once here and once more by the fragment.
      lineAddressFragment =
          DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.fromJson(reader, customScalarAdapters)

      // Both values are required; a missing __typename fails at `!!` even when the fragment parsed
      // successfully.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress(
        __typename = __typename!!,
        dSLLineAddressFragment = lineAddressFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.LineAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes the fragment call. The fragment writes its own keys into the same
      // JSON object right after __typename, so the output stays flat, just like the input.
      DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.toJson(writer, customScalarAdapters, value.dSLLineAddressFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Only __typename and contact are required; preferredDate, preferredTimeSlot, previousTenant and
   * taeLocation may be missing or JSON null and then stay null in the model.
   */
  object InstallationInformation : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation {
      var __typename: String? = null
      var contact: de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact? = null
      var preferredDate: String? = null
      var preferredTimeSlot: TimeSlot? = null
      var previousTenant: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant? = null
      var taeLocation: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // contact is buffered with obj(true) because the Contact adapter rewinds the reader to
          // run the contact fragment over the same object.
          1 -> contact = Contact.obj(true).fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike StringAdapter, which the
          // required string fields use.
          2 -> preferredDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // TimeSlot_ResponseAdapter maps the JSON value to the TimeSlot type; nullable() lets a
          // JSON null through as null.
          3 -> preferredTimeSlot = TimeSlot_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // nullable() wraps obj(true), so a JSON null is returned as null before any buffering or
          // rewinding happens.
          4 -> previousTenant = PreviousTenant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> taeLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // contact is the only nested value that `!!` demands here; the four optional fields are
      // passed through as read.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation(
        __typename = __typename!!,
        contact = contact!!,
        preferredDate = preferredDate,
        preferredTimeSlot = preferredTimeSlot,
        previousTenant = previousTenant,
        taeLocation = taeLocation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.InstallationInformation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contact")
      // The contact object is written through the same buffered Contact adapter that fromJson
      // used.
      Contact.obj(true).toJson(writer, customScalarAdapters, value.contact)
      writer.name("preferredDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferredDate)
      writer.name("preferredTimeSlot")
      TimeSlot_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredTimeSlot)
      writer.name("previousTenant")
      PreviousTenant.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.previousTenant)
      writer.name("taeLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.taeLocation)
    }

    /**
     * The six names map in order to the when branches 0 to 5 above.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "contact", "preferredDate",
        "preferredTimeSlot", "previousTenant", "taeLocation")
  }

  /**
   * Uses the same two-pass scheme as LineAddress, but the second pass runs DSLLineContactFragment.
   */
  object Contact : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact {
      var __typename: String? = null
      var contactFragment: DSLLineContactFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The rewind relies on the obj(true) wrapper that InstallationInformation puts around
      // contact; the fragment then reads the whole object from its first key.
      contactFragment =
          DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.fromJson(reader, customScalarAdapters)

      // The model keeps __typename next to the fragment, so both the first and the second pass
      // feed the result.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact(
        __typename = __typename!!,
        dSLLineContactFragment = contactFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.Contact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its keys into the same object without a wrapper key, mirroring how
      // fromJson read them from that object.
      DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.toJson(writer, customScalarAdapters, value.dSLLineContactFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same shape as Contact and also parses DSLLineContactFragment.
   */
  object PreviousTenant : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant> {
    /**
     * The rewind below requires the caller to pass a buffered reader, which
     * InstallationInformation provides through PreviousTenant.obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant {
      var __typename: String? = null
      var tenantFragment: DSLLineContactFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The same fragment adapter as Contact reads the same object again, so both fields hold a
      // DSLLineContactFragment.
      tenantFragment =
          DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.fromJson(reader, customScalarAdapters)

      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant(
        __typename = __typename!!,
        dSLLineContactFragment = tenantFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreviousTenant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in Contact, the fragment keys are written flat into the current object after
      // __typename.
      DSLLineContactFragmentImpl_ResponseAdapter.DSLLineContactFragment.toJson(writer, customScalarAdapters, value.dSLLineContactFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * currentCarrierCode is a required string, while currentOwner may be missing or JSON null.
   */
  object PortingInformation : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation {
      var __typename: String? = null
      var currentCarrierCode: String? = null
      var currentOwner: de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses StringAdapter rather than NullableStringAdapter, so a JSON null is not accepted
          // here, unlike preferredDate above.
          1 -> currentCarrierCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentOwner is buffered with obj(true) for the rewind in CurrentOwner, and nullable()
          // on the outside handles JSON null first.
          2 -> currentOwner = CurrentOwner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // currentCarrierCode goes through `!!`, so porting data without it fails to parse even
      // though the surrounding portingInformation field is nullable.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation(
        __typename = __typename!!,
        currentCarrierCode = currentCarrierCode!!,
        currentOwner = currentOwner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PortingInformation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("currentCarrierCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentCarrierCode)
      writer.name("currentOwner")
      CurrentOwner.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentOwner)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "currentCarrierCode",
        "currentOwner")
  }

  /**
   * Reuses DSLLineAddressFragment, the fragment LineAddress uses, in the same two-pass way.
   */
  object CurrentOwner : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner {
      var __typename: String? = null
      var ownerFragment: DSLLineAddressFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The rewind relies on the obj(true) wrapper applied in PortingInformation; the fragment
      // then parses every key of the owner object.
      ownerFragment =
          DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.fromJson(reader, customScalarAdapters)

      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner(
        __typename = __typename!!,
        dSLLineAddressFragment = ownerFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.CurrentOwner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment output is merged into the current object after __typename, with no wrapper
      // key.
      DSLLineAddressFragmentImpl_ResponseAdapter.DSLLineAddressFragment.toJson(writer, customScalarAdapters, value.dSLLineAddressFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * All three fields are required strings. The dates are kept exactly as the response gives them,
   * with no parsing and no check that executionPossibleAfter comes before executionPossibleUntil.
   */
  object PreferredDatePeriodWithPorting : Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting {
      var __typename: String? = null
      var executionPossibleAfter: String? = null
      var executionPossibleUntil: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> executionPossibleAfter = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> executionPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing executionPossibleAfter or executionPossibleUntil fails at `!!`, and so does the
      // parent DSLLineOrderData, since it reads this field without nullable().
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting(
        __typename = __typename!!,
        executionPossibleAfter = executionPossibleAfter!!,
        executionPossibleUntil = executionPossibleUntil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithPorting
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("executionPossibleAfter")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleAfter)
      writer.name("executionPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleUntil)
    }

    /**
     * The list order gives the branch indexes 0, 1 and 2 used in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "executionPossibleAfter",
        "executionPossibleUntil")
  }

  /**
   * Takes the same keys under the same rules as PreferredDatePeriodWithPorting but builds the
   * WithoutPorting model. The two adapters are separate because their result types differ.
   */
  object PreferredDatePeriodWithoutPorting :
      Adapter<de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting {
      var __typename: String? = null
      var executionPossibleAfter: String? = null
      var executionPossibleUntil: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> executionPossibleAfter = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> executionPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the porting variant, all three values must be present, or `!!` throws.
      return de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting(
        __typename = __typename!!,
        executionPossibleAfter = executionPossibleAfter!!,
        executionPossibleUntil = executionPossibleUntil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.DSLLineOrderData.PreferredDatePeriodWithoutPorting
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("executionPossibleAfter")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleAfter)
      writer.name("executionPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleUntil)
    }

    /**
     * Same three names as the porting variant, and they must stay in step with this adapter's when
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "executionPossibleAfter",
        "executionPossibleUntil")
  }
}
