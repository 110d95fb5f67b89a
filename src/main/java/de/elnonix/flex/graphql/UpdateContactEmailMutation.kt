/*
 * Defines a GraphQL mutation that sets a customer's contact email and describes the typed shape of
 * the reply for an Apollo client. The client sends document() or id() as the request. It calls
 * serializeVariables to write the single email variable as JSON. It then decodes the response
 * through adapter() into Data, which nests CustomerDetailsUpdate and then Details.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateContactEmailMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateContactEmailMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateContactEmailMutationSelections

data class UpdateContactEmailMutation(
  val email: String
) : Mutation<UpdateContactEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's email property. Its JSON key must match the
    // $email name declared in OPERATION_DOCUMENT, or the server cannot bind the required variable.
    UpdateContactEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateContactEmailMutation_ResponseAdapter.Data.obj()

  /**
   * Apollo's normalized cache walks these selections under the Mutation type when it stores the
   * reply, so they have to mirror the fields requested in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(UpdateContactEmailMutationSelections.selections).build()

  data class Data(
    val customerDetailsUpdate: CustomerDetailsUpdate
  ) : Mutation.Data

  data class CustomerDetailsUpdate(
    val __typename: String,
    val id: String,
    val details: Details?
  )

  data class Details(
    val __typename: String,
    val contactEmail: String
  )

  companion object {
    const val OPERATION_ID: String = "94bac55eb743041c19f29d8039e2192cfb6bb3462c73a92cff70bf7002e6d6ab"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateContactEmail(\$email: String!) { customerDetailsUpdate(details: { contactEmail: \$email } ) { __typename id details { __typename contactEmail } } }"

    const val OPERATION_NAME: String = "UpdateContactEmail"
  }
}
