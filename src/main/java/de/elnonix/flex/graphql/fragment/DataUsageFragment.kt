/*
 * Holds a typename and a list of usage entries, each with string bounds, used bytes, an optional
 * byte quota and a period.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class DataUsageFragment(
  val __typename: String,
  val usedData: List<UsedDatum>,
) : Fragment.Data {
  data class UsedDatum(
    val __typename: String,
    val from: String,
    val to: String,
    val quotaInByte: Double?,
    val usedInByte: Double,
    val period: String,
  )
}
