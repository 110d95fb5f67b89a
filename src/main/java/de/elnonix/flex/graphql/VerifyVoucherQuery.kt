/*
 * Describes one GraphQL read operation that takes a voucher code, a use case and a type, and asks
 * the server whether that voucher is used, whether it is valid and when it expires. The Apollo
 * runtime calls serializeVariables to write the three constructor values as JSON variables and
 * sends the text from document(). It then decodes the reply through adapter() into the nested
 * Data, VoucherUtil and Verify classes. rootField() describes the same selection tree for cache
 * normalization.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.VerifyVoucherQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyVoucherQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyVoucherQuerySelections

/**
 * Verify that the voucher is available (e.g. not used yet)
 */
@StabilityInferred(parameters = 0)
data class VerifyVoucherQuery(
  val voucher: String,
  val useCase: String,
  val type: String,
) : Query<VerifyVoucherQuery.Data> {
  override fun adapter(): Adapter<VerifyVoucherQuery.Data> =
      VerifyVoucherQuery_ResponseAdapter.Data.obj()

  /**
   * Writes voucher, useCase and type under the $voucher, $useCase and $type names; the document
   * declares all three as String!, so each one must be sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerifyVoucherQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = VERIFYVOUCHER_DOCUMENT

  override fun id(): String = "589c4ce54c5abdbb7828c27b24a3f74eac7346508dbfc78d6daaba72d265bfef"

  override fun name(): String = "VerifyVoucher"

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(VerifyVoucherQuerySelections.voucherUtilSelections).build()

  @StabilityInferred(parameters = 0)
  data class Data(
    val voucherUtil: VoucherUtil,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class VoucherUtil(
    val __typename: String,
    val verify: Verify,
  )

  /**
   * expires is the only nullable result field; isUsed and isValid are declared non-null, so a
   * decoded Verify always holds both flags.
   */
  @StabilityInferred(parameters = 0)
  data class Verify(
    val __typename: String,
    val isUsed: Boolean,
    val isValid: Boolean,
    val expires: String?,
  )

  companion object {
    /**
     * The getter builds the string again on each access. ${'$'} inserts a literal dollar sign so
     * Kotlin does not read $voucher as a string template. Note that the query passes the voucher
     * variable to the server's code argument.
     */
    val VERIFYVOUCHER_DOCUMENT: String
      get() =
        "query VerifyVoucher(${'$'}voucher: String!, ${'$'}useCase: String!, ${'$'}type: String!) { VoucherUtil { __typename verify(type: ${'$'}type, code: ${'$'}voucher, useCase: ${'$'}useCase) { __typename isUsed isValid expires } } }"
  }
}
