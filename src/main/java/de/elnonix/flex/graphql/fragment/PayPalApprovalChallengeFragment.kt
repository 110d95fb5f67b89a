/*
 * Holds a fragment's identifying fields plus an optional approval challenge carrying a URL and an
 * expiry string.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class PayPalApprovalChallengeFragment(
  val __typename: String,
  val id: String,
  val approvalChallenge: ApprovalChallenge?
) : Fragment.Data {
  data class ApprovalChallenge(
    val __typename: String,
    val approvalURL: String,
    val expireDate: String
  )
}
