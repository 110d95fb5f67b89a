/*
 * Describes the query that loads one FNET customer product by its ID, together with the shared
 * CustomerProductFragment fields, as an Apollo Query. The variables adapter writes
 * customerProductID, the response adapter turns the reply into Data, and rootField() gives the
 * selection tree rooted at the schema's Query type. The fragment's fields are read into
 * CustomerProductFragment rather than into FNETCustomerProduct itself: state, product id, label,
 * start and end, barring, termination mode and line activation progress.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FNETCustomerProductForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FNETCustomerProductForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerProductFragment
import de.elnonix.flex.graphql.selections.FNETCustomerProductForObservationQuerySelections

/**
 * Query for one specific FNET customer product, used to observe its updates.
 */
data class FNETCustomerProductForObservationQuery(
  val customerProductID: String,
) : Query<FNETCustomerProductForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit {
    FNETCustomerProductForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  public override fun adapter(): Adapter<Data> =
      FNETCustomerProductForObservationQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = de.elnonix.flex.graphql.type.Query.type
      )
      .selections(FNETCustomerProductForObservationQuerySelections.customerProductSelections)
      .build()

  data class Data(
    val customerProduct: FNETCustomerProduct,
  ) : Query.Data

  /**
   * __typename and id are selected beside the fragment spread. customerProductFragment is nullable
   * because Apollo models a fragment spread as a separate optional object next to the plain
   * fields.
   */
  data class FNETCustomerProduct(
    val __typename: String,
    val id: String,
    val customerProductFragment: CustomerProductFragment?,
  )

  companion object {
    const val OPERATION_ID: String =
        "1eb59d415cb60a3da0d3a1b0c52b13e29517d441f41df3d78ad7327d02819ede"

    /**
     * The fragment definition is appended to the operation text because GraphQL requires every
     * spread fragment to be defined in the sent document. hasBarredLine is selected only through
     * the inline fragments on FNETCustomerProduct and MobileCustomerProduct, and remainingPause is
     * selected only for the mobile type.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query FNETCustomerProductForObservation(\$customerProductID: String!) { FNETCustomerProduct(customerProductId: \$customerProductID) { __typename id ...CustomerProductFragment } }  fragment CustomerProductFragment on CustomerProduct { __typename id state productId customLabel starts ends ... on FNETCustomerProduct { hasBarredLine } ... on MobileCustomerProduct { remainingPause hasBarredLine } terminationMode lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } }"

    const val OPERATION_NAME: String = "FNETCustomerProductForObservation"
  }
}
