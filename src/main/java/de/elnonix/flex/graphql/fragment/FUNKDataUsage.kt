/*
 * Holds the result of the FUNKDataUsage fragment: an optional list of mobile numbers, each with an
 * id and a usage whose usedDataPercentage may be null.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

@StabilityInferred(parameters = 0)
data class FUNKDataUsage(
    val __typename: String,
    val mobileNumbers: List<MobileNumber>?,
) : Fragment.Data {
   @StabilityInferred(parameters = 0)
   data class MobileNumber(
        val __typename: String,
        val id: String,
        val usage: Usage,
    )

   @StabilityInferred(parameters = 0)
   data class Usage(
        val __typename: String,
        val usedDataPercentage: Double?,
    )
}
