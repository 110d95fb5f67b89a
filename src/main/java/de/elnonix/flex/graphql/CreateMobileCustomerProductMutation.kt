/*
 * Describes a GraphQL mutation that adds a mobile product, chosen by productID, and reads back the
 * id of the created item. The variables adapter writes productID as the $productID variable.
 * adapter() parses the reply into Data and then MobileCustomerProductAdd, whose fields mirror the
 * selection set in the document string.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CreateMobileCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateMobileCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateMobileCustomerProductMutationSelections

/**
 * Two instances with the same productID are equal, since this is a data class.
 */
data class CreateMobileCustomerProductMutation(
  val productID: String
) : Mutation<CreateMobileCustomerProductMutation.Data> {
  override fun adapter(): Adapter<Data> = CreateMobileCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * The property is sent under the variable name $productID that the document declares, so
   * renaming either one needs the other renamed too.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateMobileCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(CreateMobileCustomerProductMutationSelections.selections)
      .build()

  override fun id(): String = "0999e4043760a30e1175146b5be3580a99de4ed128b4039f4e66256a09266cdc"

  override fun name(): String = "CreateMobileCustomerProduct"

  data class Data(
    val mobileCustomerProductAdd: MobileCustomerProductAdd
  ) : Mutation.Data

  /**
   * Both fields are non-null, so a reply that lacks the id cannot be parsed into this class.
   */
  data class MobileCustomerProductAdd(
    val __typename: String,
    val id: String
  )

  companion object {
    /**
     * The dollar signs are escaped so that Kotlin does not read them as string templates. The
     * variable feeds the argument spelt productId.
     */
    fun document(): String = "mutation CreateMobileCustomerProduct(\$productID: String!) { MobileCustomerProductAdd(productId: \$productID) { __typename id } }"
  }
}
