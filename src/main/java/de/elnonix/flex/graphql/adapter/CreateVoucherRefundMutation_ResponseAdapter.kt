/*
 * Maps the JSON response of CreateVoucherRefundMutation to and from its Kotlin classes. Data reads
 * the top-level createVoucherRefund field and delegates the nested object to the
 * CreateVoucherRefund adapter, which obj() reads and writes as a JSON object. Each fromJson
 * collects fields by index into nullable locals until no listed key comes next, then requires all
 * of them when it builds the result.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateVoucherRefundMutation

public object CreateVoucherRefundMutation_ResponseAdapter {
  public object Data : Adapter<CreateVoucherRefundMutation.Data> {
    /**
     * Unlike the other mutations, this key starts with a lowercase letter, and it must match the
     * server's spelling for index 0 to be found.
     */
    private val RESPONSE_NAMES: List<String> = listOf("createVoucherRefund")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVoucherRefundMutation.Data {
      var _createVoucherRefund: CreateVoucherRefundMutation.CreateVoucherRefund? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createVoucherRefund =
              CreateVoucherRefund.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing createVoucherRefund leaves the local null, so the !! throws a
      // NullPointerException here.
      return CreateVoucherRefundMutation.Data(
          createVoucherRefund = _createVoucherRefund!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVoucherRefundMutation.Data
    ) {
      writer.name("createVoucherRefund")
      CreateVoucherRefund.obj().toJson(writer, customScalarAdapters, value.createVoucherRefund)
    }
  }

  public object CreateVoucherRefund :
      Adapter<CreateVoucherRefundMutation.CreateVoucherRefund> {
    /**
     * Index 0 is "__typename" and index 1 is "id", matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateVoucherRefundMutation.CreateVoucherRefund {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either __typename or id was absent, the !! fails here.
      return CreateVoucherRefundMutation.CreateVoucherRefund(
          __typename = __typename!!,
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateVoucherRefundMutation.CreateVoucherRefund
    ) {
      // __typename is written first and id second, the same order as RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
