/*
 * Holds the four required fields of one EECC document.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class EECCDocumentFragment(
  val __typename: String,
  val id: String,
  val isPending: Boolean,
  val url: String
) : Fragment.Data
