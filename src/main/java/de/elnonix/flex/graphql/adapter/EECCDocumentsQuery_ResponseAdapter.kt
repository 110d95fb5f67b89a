/*
 * Reads and writes the EECCDocumentsQuery response. Data holds one eeccDocuments object,
 * EeccDocuments holds its typename and a list of documents, and each Document is split into its
 * __typename plus an EECCDocumentFragment parsed by a separate adapter. Document reads __typename,
 * rewinds to the start of the same object and lets the fragment adapter read the rest, so
 * documents are built with buffered obj(true) wrappers. Each reader requires all its listed fields
 * and throws through !! when one is missing. Each writer emits keys in the order they are read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.EECCDocumentsQuery
import de.elnonix.flex.graphql.fragment.EECCDocumentFragmentImpl_ResponseAdapter

public object EECCDocumentsQuery_ResponseAdapter {
  public object Data : Adapter<EECCDocumentsQuery.Data> {
    /**
     * This is a single-entry list, so selectName can only return 0 for eeccDocuments; any other
     * result ends the loop.
     */
    private val responseNames: List<String> = listOf(
      "eeccDocuments"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.Data {
      var _eeccDocuments: EECCDocumentsQuery.EeccDocuments? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _eeccDocuments = EeccDocuments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EECCDocumentsQuery.Data(
        eeccDocuments = _eeccDocuments!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.Data,
    ) {
      writer.name("eeccDocuments")
      EeccDocuments.obj().toJson(writer, customScalarAdapters, value.eeccDocuments)
    }
  }

  public object EeccDocuments : Adapter<EECCDocumentsQuery.EeccDocuments> {
    private val responseNames: List<String> = listOf(
      "__typename",
      "documents"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.EeccDocuments {
      var __typename: String? = null
      var documents: List<EECCDocumentsQuery.Document>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty documents array is accepted and yields an empty list; only an absent key
          // fails the !! check below.
          1 -> documents = Document.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EECCDocumentsQuery.EeccDocuments(
        __typename = __typename!!,
        documents = documents!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.EeccDocuments,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("documents")
      Document.obj(true).list().toJson(writer, customScalarAdapters,
          value.documents)
    }
  }

  public object Document : Adapter<EECCDocumentsQuery.Document> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EECCDocumentsQuery.Document {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      val eeccDocumentFragment =
          EECCDocumentFragmentImpl_ResponseAdapter.EECCDocumentFragment.fromJson(reader, customScalarAdapters)

      // eeccDocumentFragment needs no null check because the fragment adapter returns it directly;
      // only __typename can still be absent here.
      return EECCDocumentsQuery.Document(
        __typename = __typename!!,
        eeccDocumentFragment = eeccDocumentFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EECCDocumentsQuery.Document,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written before the fragment. Its fields go straight into this object after
      // __typename, so the output has the flat shape fromJson expects.
      EECCDocumentFragmentImpl_ResponseAdapter.EECCDocumentFragment.toJson(writer,
          customScalarAdapters, value.eeccDocumentFragment)
    }
  }
}
