/*
 * Describes a GraphQL query for Apollo Kotlin that asks for the EECC documents of one customer
 * product, given a context value and a list of product service IDs. serializeVariables turns the
 * three constructor properties into the document's required variables. adapter() parses the reply
 * into Data, which holds one EeccDocuments object whose documents list wraps EECCDocumentFragment
 * values. Because the query is a data class, queries built from equal context, ID and ID list are
 * equal and share a hash code.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.EECCDocumentsQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.EECCDocumentsQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.EECCDocumentFragment
import de.elnonix.flex.graphql.selections.EECCDocumentsQuerySelections
import de.elnonix.flex.graphql.type.EECCContextType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
data class EECCDocumentsQuery(
  val context: EECCContextType,
  val customerProductID: String,
  val productServiceIDs: List<String>,
) : Query<EECCDocumentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = EECCDocumentsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field, typed as the schema's Query, takes its children from eeccDocumentsSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type,
  ).selections(EECCDocumentsQuerySelections.eeccDocumentsSelections).build()

  /**
   * Passes this query and the scalar adapters to EECCDocumentsQuery_VariablesAdapter. All three
   * variables are declared required in the document, so none can be left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = EECCDocumentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  @StabilityInferred(parameters = 0)
  data class Data(
    val eeccDocuments: EeccDocuments,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (eeccDocuments != other.eeccDocuments) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      hash = 31 * hash + eeccDocuments.hashCode()
      return hash
    }

    public override fun toString(): String = "Data(eeccDocuments=$eeccDocuments)"
  }

  @StabilityInferred(parameters = 0)
  data class EeccDocuments(
    val __typename: String,
    val documents: List<Document>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EeccDocuments) return false
      if (__typename != other.__typename) return false
      // documents is compared element by element in order; an empty list equals only another empty
      // list.
      if (documents != other.documents) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      hash = 31 * hash + __typename.hashCode()
      // With both parts hashing to 1, this gives (0*31 + 1)*31 + 1 = 32. Int arithmetic wraps
      // silently on overflow.
      hash = 31 * hash + documents.hashCode()
      return hash
    }

    public override fun toString(): String = "EeccDocuments(__typename=$__typename, documents=$documents)"
  }

  /**
   * The document's fields live in eeccDocumentFragment. Its id and isPending are aliases of the
   * server's type and pending fields, so the response keys are id and isPending.
   */
  @StabilityInferred(parameters = 0)
  data class Document(
    val __typename: String,
    val eeccDocumentFragment: EECCDocumentFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Document) return false
      if (__typename != other.__typename) return false
      // A Document's equality rests on its __typename and on EECCDocumentFragment's own equals.
      // That fragment's selections are id, isPending and url.
      if (eeccDocumentFragment != other.eeccDocumentFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = 0
      hash = 31 * hash + __typename.hashCode()
      hash = 31 * hash + eeccDocumentFragment.hashCode()
      return hash
    }

    public override fun toString(): String = "Document(__typename=$__typename, eECCDocumentFragment=$eeccDocumentFragment)"
  }

  /**
   * ${'$'} in the document string gives a literal dollar sign before each variable name. The
   * argument names customerProductId and productServiceIds differ in case from the variables; the
   * variables only need to match the declarations in the query header.
   */
  companion object {
    const val OPERATION_ID: String =
        "d6d959c58cf0beccc78e03b76509913c78f06e0162b2d9bc2d3bd21087669e05"

    // The minimized GraphQL document of this operation.
    // Formatted, it reads:
    //
    // query EECCDocuments($context: EECCContextType!, $customerProductID: String!, $productServiceIDs: [String!]!) {
    //   eeccDocuments(
    //     context: $context
    //     customerProductId: $customerProductID
    //     productServiceIds: $productServiceIDs
    //   ) {
    //     __typename
    //     documents {
    //       __typename
    //       ...EECCDocumentFragment
    //     }
    //   }
    // }
    //
    // fragment EECCDocumentFragment on EECCDocument {
    //   __typename
    //   id: type
    //   isPending: pending
    //   url
    // }
    val OPERATION_DOCUMENT: String
      get() = "query EECCDocuments(${'$'}context: EECCContextType!, ${'$'}customerProductID: String!, ${'$'}productServiceIDs: [String!]!) { eeccDocuments(context: ${'$'}context, customerProductId: ${'$'}customerProductID, productServiceIds: ${'$'}productServiceIDs) { __typename documents { __typename ...EECCDocumentFragment } } }  fragment EECCDocumentFragment on EECCDocument { __typename id: type isPending: pending url }"

    const val OPERATION_NAME: String = "EECCDocuments"
  }
}
