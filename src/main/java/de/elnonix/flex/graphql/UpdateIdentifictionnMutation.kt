/*
 * Defines a GraphQL mutation that sends a document type ID and a document number and reads back
 * the updated customer identification. The variables adapter writes the two constructor properties
 * as the operation's variables. DOCUMENT is the text that is sent. The response adapter parses the
 * reply into Data, whose nested classes follow the selection set in DOCUMENT.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateIdentifictionnMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateIdentifictionnMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.selections.UpdateIdentifictionnMutationSelections

data class UpdateIdentifictionnMutation(
  val documentTypeID: String,
  val documentNumber: String,
) : Mutation<UpdateIdentifictionnMutation.Data> {
  /**
   * Replies are parsed by the response adapter's Data adapter, and obj() lets it read a JSON
   * object. If a field is added to Data, the adapter and the selections must change with it.
   */
  override fun adapter(): Adapter<Data> = UpdateIdentifictionnMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateIdentifictionnMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * The root field is named "data" and typed as the schema's Mutation. It carries the precomputed
   * selections, which must match the fields requested in DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
    .selections(UpdateIdentifictionnMutationSelections.rootSelections)
    .build()

  /**
   * Returns a fixed identifier. It is not derived from DOCUMENT at runtime, so editing DOCUMENT
   * leaves this value unchanged.
   */
  override fun id(): String =
      "db0f490b3210ce87ae946efefdf0df6bcb76fe406d98dcd73eb635bd6a6474c7"

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val customerIdentificationUpdate: CustomerIdentificationUpdate,
  ) : Mutation.Data

  data class CustomerIdentificationUpdate(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val identification: Identification?,
  )

  data class Identification(
    val __typename: kotlin.String,
    val customerIdentification: CustomerIdentification,
  )

  companion object {
    const val OPERATION_NAME: String = "UpdateIdentifictionn"

    /**
     * Both variables are non-null Strings. documentTypeID is passed to the input field
     * documentTypeId. The fragment definition follows the operation in the same string.
     */
    val DOCUMENT: String =
        """mutation UpdateIdentifictionn(${'$'}documentTypeID: String!, ${'$'}documentNumber: String!) { customerIdentificationUpdate(data: { documentNumber: ${'$'}documentNumber documentTypeId: ${'$'}documentTypeID } ) { __typename id identification { __typename ...CustomerIdentification } } }  fragment CustomerIdentification on Identification { __typename documentTypeId documentTypeName issuingCountry }"""
  }
}
