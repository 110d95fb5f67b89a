/*
 * Converts the voucher-verification query's response to and from JSON across three nested levels:
 * Data holds a VoucherUtil object, and VoucherUtil holds a Verify object with the voucher's
 * status. At each level, fromJson reads fields by key and passes each nested object to the next
 * adapter wrapped by obj(), which consumes the object's braces. toJson writes the fields in the
 * same order as that level's RESPONSE_NAMES. Every field except expires is required, and a missing
 * one makes the parse throw.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.VerifyVoucherQuery

object VerifyVoucherQuery_ResponseAdapter {

  /**
   * @see [de.elnonix.flex.graphql.VerifyVoucherQuery.Data]
   */
  object Data : Adapter<VerifyVoucherQuery.Data> {
    /**
     * The JSON key is capitalised while the Kotlin property is voucherUtil; selectName matches
     * keys exactly, so this string must follow the server's spelling.
     */
    private val RESPONSE_NAMES = listOf(
      "VoucherUtil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.Data {
      var voucherUtil: VerifyVoucherQuery.VoucherUtil? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the VoucherUtil adapter so the nested object is opened and closed around
          // its fields.
          0 -> voucherUtil = VoucherUtil.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response carries no VoucherUtil key.
      return VerifyVoucherQuery.Data(
        voucherUtil = voucherUtil!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.Data,
    ) {
      writer.name("VoucherUtil")
      VoucherUtil.obj().toJson(writer, customScalarAdapters, value.voucherUtil)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.VerifyVoucherQuery.VoucherUtil]
   */
  object VoucherUtil : Adapter<VerifyVoucherQuery.VoucherUtil> {
    /**
     * The list order sets the indexes: __typename is 0 and verify is 1, matching the branches of
     * the when below.
     */
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "verify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.VoucherUtil {
      var typename: String? = null
      var verify: VerifyVoucherQuery.Verify? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> verify = Verify.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An absent __typename or verify throws here, not later when the
      // values are used.
      return VerifyVoucherQuery.VoucherUtil(
        __typename = typename!!,
        verify = verify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.VoucherUtil,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("verify")
      Verify.obj().toJson(writer, customScalarAdapters, value.verify)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.VerifyVoucherQuery.Verify]
   */
  object Verify : Adapter<VerifyVoucherQuery.Verify> {
    /**
     * Four keys are dispatched by index; for example, a key of isValid gives 2 and is read as a
     * Boolean.
     */
    private val RESPONSE_NAMES = listOf(
      "__typename",
      "isUsed",
      "isValid",
      "expires"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyVoucherQuery.Verify {
      var typename: String? = null
      var isUsed: Boolean? = null
      var isValid: Boolean? = null
      var expires: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isUsed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isValid = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // expires is the only field here that may be null. NullableStringAdapter accepts a JSON
          // null, so this value is passed on below without !!.
          3 -> expires = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isUsed and isValid are required; expires stays null when its key is absent or holds null.
      return VerifyVoucherQuery.Verify(
        __typename = typename!!,
        isUsed = isUsed!!,
        isValid = isValid!!,
        expires = expires
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery.Verify,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isUsed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUsed)
      writer.name("isValid")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isValid)
      writer.name("expires")
      // When expires is null, this writes an explicit JSON null instead of leaving the key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expires)
    }
  }
}
