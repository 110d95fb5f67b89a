/*
 * Describes the CustomerProductStartLineActivation mutation, which answers with a customer product
 * and its line activation state. Four lists nest from the inside out: the problem, the activation
 * state, the customer product, and the root field with its two arguments.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem

object StartLineActivationMutationSelections {
  /**
   * A problem's message and isFixableByUser are declared non-null, while description may be null.
   */
  private val __problem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFixableByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * started and finished are nullable strings, and problem is a nullable object, so an activation
   * without a start, end or problem comes back with nulls there.
   */
  private val __lineActivationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = LineActivationStateProblem.type
    ).selections(__problem).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The returned product is identified by its non-null id, and its lineActivationState may itself
   * be null.
   */
  private val __CustomerProductStartLineActivation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type = LineActivationState.type
    ).selections(__lineActivationState).build()
  )

  /**
   * customerProductId comes from the variable customerProductID, and refundCPSId from refundID.
   */
  val startLineActivationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProductStartLineActivation",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("refundCPSId", CompiledVariable("refundID")).build()
    )).selections(__CustomerProductStartLineActivation).build()
  )
}
