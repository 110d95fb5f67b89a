/*
 * Holds a term's start and end plus termination values as plain strings; every field is required.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class TermInformationFragment(
  val __typename: String,
  val term: Term,
  val termination: Termination,
) : Fragment.Data {
  data class Term(
    val __typename: String,
    val start: String,
    val end: String,
  )

  data class Termination(
    val __typename: String,
    val latestTermination: String,
    val nextEndOfTerm: String,
  )
}
