/*
 * Holds the result of the FLEXDataUsage fragment: an optional list of mobile numbers, each with an
 * id and a usage object that carries a DataUsageFragment beside its __typename.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

@StabilityInferred(parameters = 0)
data class FLEXDataUsage(
    val __typename: String,
    val mobileNumbers: List<MobileNumber>?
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
        val dataUsageFragment: DataUsageFragment,
    )
}
