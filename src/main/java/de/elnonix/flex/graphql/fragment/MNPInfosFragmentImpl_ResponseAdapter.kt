/*
 * Converts between JSON and the MNPInfosFragment data classes, with one adapter object for each
 * class. The top-level adapter reads its scalar fields directly and passes the otherContract and
 * mnpInfos objects to the nested OtherContract and MnpInfos adapters; toJson follows the same path
 * in the same field order. Each fromJson gathers fields into local nullable variables and stops
 * when selectName gives no listed index. It then builds the data class, and fails if a required
 * field never appeared.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.type.OtherContractType
import de.elnonix.flex.graphql.type.adapter.OtherContractType_ResponseAdapter

/**
 * Inside this object the short names OtherContract and MnpInfos refer to the adapter objects
 * below. That is why the data classes with the same names are always written fully qualified.
 */
object MNPInfosFragmentImpl_ResponseAdapter {
  object MNPInfosFragment : Adapter<de.elnonix.flex.graphql.fragment.MNPInfosFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches in
     * fromJson match. Reordering or inserting names here means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "otherProviderShortcut",
      "otherProviderCustomName",
      "otherContract",
      "mnpInfos"
    )

    /**
     * Fields may arrive in any order, and each match overwrites its local, so a repeated key keeps
     * its last value. For {"__typename":"T","id":"7","mnpInfos":{...}} only branches 0, 1 and 5
     * run, and both provider strings and otherContract stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MNPInfosFragment {
      var __typename: String? = null
      var id: String? = null
      var otherProviderShortcut: String? = null
      var otherProviderCustomName: String? = null
      var otherContract: de.elnonix.flex.graphql.fragment.MNPInfosFragment.OtherContract? = null
      var mnpInfos: de.elnonix.flex.graphql.fragment.MNPInfosFragment.MnpInfos? = null
      while (true) {
        // Any result outside 0..5 leaves the loop, so this is the only way reading ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> otherProviderShortcut = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> otherProviderCustomName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // otherContract may be JSON null, so its object adapter is wrapped with nullable(). The
          // required mnpInfos below uses obj() alone.
          4 -> otherContract = OtherContract.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> mnpInfos = MnpInfos.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, id and mnpInfos are required: if any of them was absent, the !! throws a
      // NullPointerException instead of returning a partial object.
      return de.elnonix.flex.graphql.fragment.MNPInfosFragment(
        __typename = __typename!!,
        id = id!!,
        otherProviderShortcut = otherProviderShortcut,
        otherProviderCustomName = otherProviderCustomName,
        otherContract = otherContract,
        mnpInfos = mnpInfos!!
      )
    }

    /**
     * Writes only name/value pairs in RESPONSE_NAMES order and does not open or close the
     * surrounding JSON object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MNPInfosFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("otherProviderShortcut")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherProviderShortcut)
      writer.name("otherProviderCustomName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherProviderCustomName)
      writer.name("otherContract")
      // The name is already written, so a null otherContract still emits the key, with a JSON null
      // value.
      OtherContract.obj().nullable().toJson(writer, customScalarAdapters, value.otherContract)
      writer.name("mnpInfos")
      MnpInfos.obj().toJson(writer, customScalarAdapters, value.mnpInfos)
    }
  }

  /**
   * Only __typename is required here; the other three fields may be absent or null.
   */
  object OtherContract : Adapter<de.elnonix.flex.graphql.fragment.MNPInfosFragment.OtherContract> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "contractType",
      "mobileNumber",
      "mobileNumberIsVerified"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MNPInfosFragment.OtherContract {
      var __typename: String? = null
      var contractType: OtherContractType? = null
      var mobileNumber: String? = null
      var mobileNumberIsVerified: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // contractType is decoded by the OtherContractType enum adapter, which is wrapped so
          // that a JSON null gives null.
          1 -> contractType = OtherContractType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, while missing optional fields stay null.
      return de.elnonix.flex.graphql.fragment.MNPInfosFragment.OtherContract(
        __typename = __typename!!,
        contractType = contractType,
        mobileNumber = mobileNumber,
        mobileNumberIsVerified = mobileNumberIsVerified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MNPInfosFragment.OtherContract,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contractType")
      OtherContractType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.contractType)
      writer.name("mobileNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
      writer.name("mobileNumberIsVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
    }
  }

  /**
   * Again only __typename is mandatory. The four porting fields are nullable strings passed
   * through as read, with no parsing of confirmedPortingDate.
   */
  object MnpInfos : Adapter<de.elnonix.flex.graphql.fragment.MNPInfosFragment.MnpInfos> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "confirmedPortingDate",
      "lastPortingResult",
      "problemCode",
      "problemReason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MNPInfosFragment.MnpInfos {
      var __typename: String? = null
      var confirmedPortingDate: String? = null
      var lastPortingResult: String? = null
      var problemCode: String? = null
      var problemReason: String? = null
      // Same read loop as above: indices 0..4 follow RESPONSE_NAMES, and any other result ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> confirmedPortingDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastPortingResult = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> problemCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> problemReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.MNPInfosFragment.MnpInfos(
        __typename = __typename!!,
        confirmedPortingDate = confirmedPortingDate,
        lastPortingResult = lastPortingResult,
        problemCode = problemCode,
        problemReason = problemReason
      )
    }

    /**
     * Emits the five fields in list order, with null strings written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.MNPInfosFragment.MnpInfos,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("confirmedPortingDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmedPortingDate)
      writer.name("lastPortingResult")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastPortingResult)
      writer.name("problemCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.problemCode)
      writer.name("problemReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.problemReason)
    }
  }
}
