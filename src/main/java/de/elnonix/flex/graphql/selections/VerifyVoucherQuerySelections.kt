package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherUtil
import de.elnonix.flex.graphql.type.VoucherVerifyResult

/**
 * Three levels: VoucherUtil, then verify with its arguments, then the result fields. Inner lists
 * come first because object properties initialize in declaration order.
 */
public object VerifyVoucherQuerySelections {
  /**
   * expires is the only result field whose type is passed without CompiledGraphQL.b, unlike isUsed
   * and isValid.
   */
  private val verifyResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "isUsed",
      type = CompiledGraphQL.b(GraphQLBoolean.type)
    ).c(),
    CompiledField.Builder(
      name = "isValid",
      type = CompiledGraphQL.b(GraphQLBoolean.type)
    ).c(),
    CompiledField.Builder(
      name = "expires",
      type = GraphQLString.type
    ).c()
  )

  /**
   * The code argument is fed by the variable voucher, not code; type and useCase keep their names.
   */
  private val verifySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "verify",
      type = CompiledGraphQL.b(VoucherVerifyResult.type)
    )
      .b(listOf(
        CompiledArgument.Builder("code", CompiledVariable("voucher")).a(),
        CompiledArgument.Builder("type", CompiledVariable("type")).a(),
        CompiledArgument.Builder("useCase", CompiledVariable("useCase")).a()
      ))
      .e(verifyResultSelections).c()
  )

  public val voucherUtilSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "VoucherUtil",
      type = CompiledGraphQL.b(VoucherUtil.type)
    ).e(verifySelections).c()
  )
}
