/*
 * Holds one mobile number's data from a GraphQL fragment, plus optional other-provider contract
 * details nested under onMNPImportCustomerProductService.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class MobileNumberFragment(
  val __typename: String,
  val id: String,
  val number: String?,
  val state: String,
  val ordered: String?,
  val productServiceId: String,
  val onMNPImportCustomerProductService: OnMNPImportCustomerProductService?
) : Fragment.Data {
  /**
   * Has no __typename of its own and carries only the optional otherContract.
   */
  data class OnMNPImportCustomerProductService(
    val otherContract: OtherContract?
  )

  /**
   * Die Mobilfunkdaten, die sich bei einem anderen Anbieter befinden.
   */
  data class OtherContract(
    val __typename: String,
    val mobileNumber: String?,
    val mobileNumberIsVerified: Boolean?
  )
}
