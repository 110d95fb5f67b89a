/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that removes one customer product by
 * its ID. The runtime writes customerProductID through the variables adapter, sends the mutation
 * text or its id, and reads the reply into Data. The root field returns a plain String scalar, so
 * the document has no selection set and no fragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.RemoveCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.RemoveCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.RemoveCustomerProductMutationSelections

/**
 * As a data class, two instances with the same customerProductID compare equal.
 */
data class RemoveCustomerProductMutation(
  val customerProductID: String
): Mutation<RemoveCustomerProductMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = queryText()

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = RemoveCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * Rooted at the schema's Mutation type rather than Query, matching the operation kind in
   * OPERATION_QUERY.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(RemoveCustomerProductMutationSelections.removeCustomerProductSelections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    RemoveCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The property holds the server's field FNETCustomerProductRemove, with a lower-case first
   * letter.
   */
  data class Data(
    val fnetCustomerProductRemove: String
  ): Mutation.Data

  companion object {
    const val OPERATION_ID: String = "1aefe752f520f201ba9cfd796ae16c320f305f683d6b5e915fac88df29ac8d8d"

    /**
     * The ${'$'} expression produces a literal dollar sign for the GraphQL variable instead of a
     * Kotlin template.
     */
    const val OPERATION_QUERY: String = "mutation RemoveCustomerProduct(${'$'}customerProductID: String!) { FNETCustomerProductRemove(customerProductId: ${'$'}customerProductID) }"

    const val OPERATION_NAME: String = "RemoveCustomerProduct"

    fun queryText(): String = OPERATION_QUERY
  }
}
