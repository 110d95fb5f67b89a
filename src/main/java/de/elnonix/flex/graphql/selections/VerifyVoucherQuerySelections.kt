/*
 * Describes the voucher verification query as a nested Apollo selection tree. VoucherUtil sits at
 * the root, and its verify field takes three variables and returns isUsed, isValid and expires.
 * Lists are declared innermost first because the object's properties initialise in order and each
 * outer list embeds the inner one.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.VoucherUtil
import de.elnonix.flex.graphql.type.VoucherVerifyResult

public object VerifyVoucherQuerySelections {
  /**
   * expires is the only result field whose type is passed without notNull(), unlike isUsed
   * and isValid.
   */
  private val verifyResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isUsed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isValid",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expires",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The code argument is fed from the $voucher variable, while type and useCase read variables
   * with matching names. Because verify is non-null, a response without a result does not fit this
   * shape.
   */
  private val verifySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "verify",
      type = VoucherVerifyResult.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder("code", CompiledVariable("voucher")).build(),
        CompiledArgument.Builder("type", CompiledVariable("type")).build(),
        CompiledArgument.Builder("useCase", CompiledVariable("useCase")).build()
      ))
      .selections(verifyResultSelections).build()
  )

  /**
   * This is the only public entry point of the tree.
   */
  public val voucherUtilSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "VoucherUtil",
      type = VoucherUtil.type.notNull()
    ).selections(verifySelections).build()
  )
}
