/*
 * Defines a GraphQL query that loads one mobile customer product by ID, together with its mobile
 * numbers and, for each number, the details selected by MNPInfosFragment. serializeVariables
 * writes customerProductID. adapter() parses the reply into the nested Data, MobileCustomerProduct
 * and MobileNumber classes, and rootField() holds the matching compiled selections. The product
 * itself is required, while the list of numbers may be null.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MNPInfosForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MNPInfosForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.MNPInfosForObservationQuerySelections

@StabilityInferred(parameters = 0)
data class MNPInfosForObservationQuery(
  val customerProductID: String,
) : Query<MNPInfosForObservationQuery.Data> {
  /**
   * The property holds the response key MobileCustomerProduct used in the document, with a
   * lower-case first letter.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  /**
   * mobileNumbers is null when the server sends no list, which callers must tell apart from an
   * empty list.
   */
  @StabilityInferred(parameters = 0)
  data class MobileCustomerProduct(
    val __typename: String,
    val id: String,
    val mobileNumbers: List<MobileNumber>?,
  )

  /**
   * mNPInfosFragment is filled only when the entry's __typename satisfies the fragment's type
   * condition MNPImportCustomerProductService; for any other type it stays null.
   */
  @StabilityInferred(parameters = 0)
  data class MobileNumber(
    val __typename: String,
    val id: String,
    val mNPInfosFragment: MNPInfosFragment?,
  )

  override fun adapter(): Adapter<Data> = MNPInfosForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(MNPInfosForObservationQuerySelections.selections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MNPInfosForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = "a2b9316d210005ba950797e2a7fe421e052f364161203f642d8ccf9c030c03ad"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "MNPInfosForObservation"

  companion object {
    /**
     * Both the operation and the MNPInfosFragment definition travel in this one string, and the
     * dollar sign is escaped so Kotlin does not interpolate it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MNPInfosForObservation(\$customerProductID: String!) { MobileCustomerProduct(customerProductId: \$customerProductID) { __typename id mobileNumbers { __typename id ...MNPInfosFragment } } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"
  }
}
