package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

import de.elnonix.flex.graphql.type.OtherContractType

/**
 * Only mnpInfos of the two nested objects is required: the adapter throws when it is missing,
 * while otherContract may be null.
 */
data class MNPInfosFragment(
  val __typename: String,
  val id: String,
  val otherProviderShortcut: String?,
  val otherProviderCustomName: String?,
  val otherContract: OtherContract?,
  val mnpInfos: MnpInfos
) : Fragment.Data {
  /**
   * Die Mobilfunkdaten, die sich bei einem anderen Anbieter befinden.
   */
  data class OtherContract(
    val __typename: String,
    val contractType: OtherContractType?,
    val mobileNumber: String?,
    val mobileNumberIsVerified: Boolean?
  )

  /**
   * Die Daten, die für einen MNP Vorgang relevant sind.
   */
  data class MnpInfos(
    val __typename: String,
    val confirmedPortingDate: String?,
    val lastPortingResult: String?,
    val problemCode: String?,
    val problemReason: String?
  )
}
