/*
 * Defines the CreateTAN GraphQL mutation, which sends a product ID and a mobile number to the
 * server's tanCreate field and reads back a single string. Apollo writes the two constructor
 * values as variables through serializeVariables, sends the text from document(), and turns the
 * reply into Data with adapter().
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CreateTANMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateTANMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateTANMutationSelections

data class CreateTANMutation(
  val productID: String,
  val mobileNumber: String,
) : Mutation<CreateTANMutation.Data> {
  override fun adapter(): Adapter<Data> = CreateTANMutation_ResponseAdapter.Data.obj()

  /**
   * The variables adapter writes this object's fields under the names productID and mobileNumber,
   * which must match the variable declarations in queryText.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTANMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = queryText

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
    .selections(CreateTANMutationSelections.selections)
    .build()

  override fun id(): String {
    return "cf821bbabfabc545e3597268640533d961b5dac35548a891c1ab4a74b9799833"
  }

  override fun name(): String {
    return "CreateTAN"
  }

  data class Data(
    val tanCreate: String,
  ) : Mutation.Data

  companion object {
    /**
     * The getter returns the same literal on every call; the productID variable feeds the server
     * argument spelled productId.
     */
    val queryText: String
      get() = "mutation CreateTAN(\$productID: String!, \$mobileNumber: String!) { tanCreate(productId: \$productID, mobileNumber: \$mobileNumber) }"
  }
}
