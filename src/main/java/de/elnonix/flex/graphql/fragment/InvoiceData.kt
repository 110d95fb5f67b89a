/*
 * Holds a fragment's result: base64 content, its content type and name, all non-null.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class InvoiceData(
  public val __typename: String,
  public val base64Data: String,
  public val contentType: String,
  public val name: String,
) : Fragment.Data
