/*
 * Describes a GraphQL mutation that adds a product, chosen by productID, and reads back the id of
 * the created item. The variables adapter writes productID as the $productID variable. adapter()
 * parses the reply into Data and then FNETCustomerProductAdd, following the document's selection
 * set.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CreateFNETCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateFNETCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateFNETCustomerProductMutationSelections

/**
 * Two instances with the same productID are equal, since this is a data class.
 */
data class CreateFNETCustomerProductMutation(
  val productID: String
) : Mutation<CreateFNETCustomerProductMutation.Data> {
  override fun adapter(): Adapter<Data> = CreateFNETCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * The property is sent under the variable name $productID that the document declares, so
   * renaming either one needs the other renamed too.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateFNETCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(CreateFNETCustomerProductMutationSelections.selections)
      .build()

  override fun id(): String = "a366b315ffb76554676537668fbed92d824e7000c783a78c2cabad5d40b46e95"

  override fun name(): String = "CreateFNETCustomerProduct"

  data class Data(
    val fnetCustomerProductAdd: FNETCustomerProductAdd
  ) : Mutation.Data

  /**
   * The Kotlin property keeps the __typename spelling, unlike the typename used in the query
   * classes.
   */
  data class FNETCustomerProductAdd(
    val __typename: String,
    val id: String
  )

  companion object {
    /**
     * $productID is declared String!, so a null product id cannot be sent. It feeds the argument
     * spelt productId.
     */
    fun document(): String = "mutation CreateFNETCustomerProduct(\$productID: String!) { FNETCustomerProductAdd(productId: \$productID) { __typename id } }"
  }
}
