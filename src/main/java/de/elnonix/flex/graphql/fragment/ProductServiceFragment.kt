/*
 * Holds a product response as three nested data classes: the product, its optional marketingInfo,
 * and that block's featureList entries, each with __typename.
 * ProductServiceFragmentImpl_ResponseAdapter builds them from JSON and writes them back.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductServiceFragment(
    val __typename: String,
    val id: String,
    val label: String,
    val price: String,
    val marketingInfo: MarketingInfo?
) : Fragment.Data {
  data class MarketingInfo(
      val __typename: String,
      val name: String,
      val shortDescription: String?,
      val longDescription: String?,
      val productDataSheetURL: String?,
      val productInformationSheetURL: String?,
      val featureList: List<FeatureList>
  )

  data class FeatureList(
      val __typename: String,
      val name: String,
      val included: Boolean
  )
}
