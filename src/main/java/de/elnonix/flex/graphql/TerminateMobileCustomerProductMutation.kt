/*
 * Defines a GraphQL mutation, run through the Apollo Kotlin runtime, that terminates the one
 * mobile customer product named by customerProductID. The runtime sends the text from document()
 * under name(). It writes the single variable through serializeVariables and decodes the reply
 * with adapter() into Data. Data wraps one MobileCustomerProductTerminate record holding id, state
 * and a nullable ends.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TerminateMobileCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TerminateMobileCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.TerminateMobileCustomerProductMutationSelections

/**
 * Terminates the mobile customer product with the given id.
 */
data class TerminateMobileCustomerProductMutation(
  val customerProductID: String,
) : Mutation<TerminateMobileCustomerProductMutation.Data> {
  override fun document(): String = document

  override fun name(): String = "TerminateMobileCustomerProduct"

  override fun adapter(): Adapter<Data> = TerminateMobileCustomerProductMutation_ResponseAdapter.Data.obj()

  /**
   * Delegates to the generated variables adapter and passes this instance, so the
   * customerProductID property supplies the $customerProductID value that the document declares as
   * String!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TerminateMobileCustomerProductMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun rootField(): CompiledField {

    // The type is written fully qualified because the imported Apollo Mutation interface would
    // otherwise shadow the schema's Mutation root type of the same name.
    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(TerminateMobileCustomerProductMutationSelections.selections).build()

  }

  override fun id(): String = "ef98b6056be58e8acf9ae7b03ea971109d55146717edac586b0d1c2bf155bf8e"

  data class Data(
    val mobileCustomerProductTerminate: MobileCustomerProductTerminate,
  ) : Mutation.Data

  /**
   * ends is the only nullable field, so a termination result may come back without an end value.
   */
  data class MobileCustomerProductTerminate(
    public val __typename: String,
    val id: String,
    val state: String,
    val ends: String?,
  )

  /**
   * Inside the literal, ${'$'} emits a plain dollar sign, so $customerProductID reaches the server
   * as a GraphQL variable instead of being read as a Kotlin string template.
   */
  companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * mutation TerminateMobileCustomerProduct($customerProductID: String!) {
     *   MobileCustomerProductTerminate(customerProductId: $customerProductID) {
     *     __typename
     *     id
     *     state
     *     ends
     *   }
     * }
     * ```
     */
    val document: String
      get() = "mutation TerminateMobileCustomerProduct(${'$'}customerProductID: String!) { MobileCustomerProductTerminate(customerProductId: ${'$'}customerProductID) { __typename id state ends } }"

  }
}
