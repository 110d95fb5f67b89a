/*
 * Builds the selection set for a customer product from common scalar fields, two type-conditioned
 * fragments and a nested lineActivationState object. The fragments add hasBarredLine for
 * FNET_DSLCustomerProduct and FNET_LTECustomerProduct. For FLEXCustomerProduct and
 * FUNKCustomerProduct they add remainingPause plus hasBarredLine, so these fields appear only when
 * the concrete type matches. lineActivationState in turn nests an optional problem object. The
 * private lists come before the lists that use them, because object properties initialize top to
 * bottom.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem

object CustomerProductFragmentSelections {
  /**
   * hasBarredLine is also declared separately in mobileSelections, so changing its type means
   * editing both lists.
   */
  private val fnetSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * remainingPause is a required Int, selected only for the mobile product types named in the
   * fragment below.
   */
  private val mobileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "remainingPause",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Describes a line activation problem: description is the only optional field, while
   * isFixableByUser and message are marked required.
   */
  private val problemSelections: List<CompiledSelection> = listOf(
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
   * Every field except __typename is nullable. For example, a line that has started but has no
   * problem and no finished time yet matches this selection with two nulls.
   */
  private val lineActivationStateSelections: List<CompiledSelection> = listOf(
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
    ).selections(
      selections = problemSelections
    ).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * terminationMode and lineActivationState are nullable and sit outside any type condition, so
   * every customer product type may carry them.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "starts",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FNETCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
    ).selections(
      selections = fnetSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MobileCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(
      selections = mobileSelections
    ).build(),
    CompiledField.Builder(
      name = "terminationMode",
      type =GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type =LineActivationState.type
    ).selections(
      selections = lineActivationStateSelections
    ).build()
  )
}
