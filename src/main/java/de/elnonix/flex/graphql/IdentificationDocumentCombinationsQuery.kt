/*
 * Defines a GraphQL query without arguments that lists identification document combinations, each
 * a country with its documents and their image URLs, plus the classes the reply is read into. The
 * query object supplies its document text, name and ID from the companion object and reads the
 * reply through the Data response adapter; with no variables, serializeVariables writes nothing.
 * The reply nests as Data, then a list of IdentificationDocumentCombination, each with a list of
 * Document, each with a list of ImageURL. All of these lists and strings are non-null, and each
 * response class compares and hashes by every field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.IdentificationDocumentCombinationsQuery_ResponseAdapter
import de.elnonix.flex.graphql.selections.IdentificationDocumentCombinationsQuerySelections

/**
* IdentificationDocumentCombinationsQuery
*
* { 
*   identificationDocumentCombinations { 
*     __typename 
*     
*     countryCode 
*     documents { 
*       __typename 
*       
*       label 
*       imageURLs { 
*         __typename 
*         
*         label 
*         url 
*       } 
*       documentTypeId 
*     } 
*     countryName 
*   } 
* } 
* 
*/
class IdentificationDocumentCombinationsQuery : Query<IdentificationDocumentCombinationsQuery.Data> {
  /**
   * obj() turns the Data response adapter into the Adapter<Data> that reads the whole JSON reply
   * object.
   */
  override fun adapter(): Adapter<Data> = IdentificationDocumentCombinationsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables, so there is nothing to write into
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Root field named data of the schema Query type, with the nested selection tree from
   * IdentificationDocumentCombinationsQuerySelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    ).selections(IdentificationDocumentCombinationsQuerySelections.selections).build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Without constructor fields every instance asks for the same data, so any two instances are
   * equal; the null check comes first because ::class needs a non-null receiver, and smart cast
   * then lets other::class compile.
   */
  override fun equals(other: Any?): Boolean {
    if (other === null) return false
    return other::class == this::class
  }

  /**
   * Hashes the class itself, so all instances share one hash, consistent with equals above;
   * toString is not overridden and keeps the default from Any.
   */
  override fun hashCode() = this::class.hashCode()

  /**
   * The list is non-null but may be empty; list equality compares element by element, so order
   * matters.
   */
  class Data(
    val identificationDocumentCombinations: List<IdentificationDocumentCombination>,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (identificationDocumentCombinations != other.identificationDocumentCombinations) return false

      return true
    }

    override fun hashCode() = identificationDocumentCombinations.hashCode()

    override fun toString() = "Data(identificationDocumentCombinations=$identificationDocumentCombinations)"
  }

  /**
   * countryCode and countryName are separate fields compared as plain strings; documents uses list
   * equality, so two combinations with the same documents in a different order are not equal.
   */
  class IdentificationDocumentCombination(
    val __typename: String,
    val countryCode: String,
    val documents: List<Document>,
    val countryName: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IdentificationDocumentCombination) return false

      if (__typename != other.__typename) return false
      if (countryCode != other.countryCode) return false
      if (documents != other.documents) return false
      if (countryName != other.countryName) return false

      return true
    }

    /**
     * With field hashes a, b, c, d in declaration order the result is 31 * (31 * (31 * a + b) + c)
     * + d, and Int overflow wraps around silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + countryCode.hashCode()
      result = 31 * result + documents.hashCode()
      result = 31 * result + countryName.hashCode()
      return result
    }

    override fun toString() =
      "IdentificationDocumentCombination(__typename=$__typename, countryCode=$countryCode, documents=$documents, countryName=$countryName)"
  }

  /**
   * documentTypeId is a String here, read and compared without any parsing.
   */
  class Document(
    val __typename: String,
    val label: String,
    val imageURLs: List<ImageURL>,
    val documentTypeId: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Document) return false

      if (__typename != other.__typename) return false
      if (label != other.label) return false
      if (imageURLs != other.imageURLs) return false
      if (documentTypeId != other.documentTypeId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + label.hashCode()
      result = 31 * result + imageURLs.hashCode()
      result = 31 * result + documentTypeId.hashCode()
      return result
    }

    override fun toString() =
      "Document(__typename=$__typename, label=$label, imageURLs=$imageURLs, documentTypeId=$documentTypeId)"
  }

  /**
   * Innermost level of the reply; url is kept as an unparsed String.
   */
  class ImageURL(
    val __typename: String,
    val label: String,
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImageURL) return false

      if (__typename != other.__typename) return false
      if (label != other.label) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + label.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString() = "ImageURL(__typename=$__typename, label=$label, url=$url)"
  }

  companion object {
    const val OPERATION_ID: String = "14342906f81857ca09f9e335ff104b65488fd8b411322017aad9e12903d24ff0"

    /**
     * Requests __typename at every object level; those values fill the __typename field of each
     * response class.
     */
    val OPERATION_DOCUMENT: String = "query IdentificationDocumentCombinations { identificationDocumentCombinations { __typename countryCode documents { __typename label imageURLs { __typename label url } documentTypeId } countryName } }"

    val OPERATION_NAME: String = "IdentificationDocumentCombinations"
  }
}
