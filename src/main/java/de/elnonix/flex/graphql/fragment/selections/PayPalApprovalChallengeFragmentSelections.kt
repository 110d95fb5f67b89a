/*
 * Lists the fields a PayPal approval challenge fragment reads: the id, and an optional
 * approvalChallenge object whose URL and expiry are both required when it is present.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PaypalApprovalChallenge

object PayPalApprovalChallengeFragmentSelections {
  /**
   * expireDate arrives as a string, so comparing it with the current time needs parsing.
   */
  private val __approvalChallenge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "approvalURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expireDate",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * approvalChallenge is nullable, so a reply without a pending challenge still parses.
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
      name = "approvalChallenge",
      type = PaypalApprovalChallenge.type
    ).selections(__approvalChallenge).build()
  )
}
