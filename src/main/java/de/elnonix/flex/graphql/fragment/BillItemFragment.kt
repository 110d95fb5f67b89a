/*
 * Holds one billed item from a GraphQL response, where productService keeps its __typename beside
 * the ProductServiceFragment data read from the same object.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class BillItemFragment(
  public val __typename: String,
  public val billedDate: String,
  public val isPayed: Boolean,
  public val netAmount: String,
  public val productService: ProductService,
) : Fragment.Data {
  public data class ProductService(
    public val __typename: String,
    public val productServiceFragment: ProductServiceFragment,
  )
}
