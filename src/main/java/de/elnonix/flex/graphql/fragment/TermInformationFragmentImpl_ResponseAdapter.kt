/*
 * Converts TermInformationFragment and its nested Term and Termination objects to and from JSON
 * through Apollo's Adapter interface. The top adapter reads __typename and delegates term and
 * termination to the nested adapters. Each nested adapter is wrapped by obj(), which opens and
 * closes the nested JSON object around the call. Each adapter maps names to positions in its own
 * RESPONSE_NAMES list and requires every field, so all three read the same way and write in list
 * order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TermInformationFragmentImpl_ResponseAdapter {
  object TermInformationFragment : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment> {
    /**
     * Loops until selectName returns -1 at the end of the object; fields may arrive in any order,
     * and unknown names are passed over. A missing field makes the !! below throw
     * NullPointerException, for example a response lacking termination.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment {
      var __typename: String? = null
      var term: de.elnonix.flex.graphql.fragment.TermInformationFragment.Term? = null
      var termination: de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          // obj() without buffering is enough here, since Term reads its object once with no
          // rewind.
          1 -> term = Term.obj().fromJson(reader, customScalarAdapters)

          2 -> termination = Termination.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.TermInformationFragment(
        __typename = __typename!!,
        term = term!!,
        termination = termination!!
      )
    }

    /**
     * Writes into an object the caller has opened; term and termination become nested objects via
     * obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.TermInformationFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("term")
      Term.obj().toJson(writer, customScalarAdapters, value.term)

      writer.name("termination")
      Termination.obj().toJson(writer, customScalarAdapters, value.termination)
    }

    /**
     * Indices 0 to 2 here are the branch numbers in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "term",
      "termination",
    )
  }

  object Term : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment.Term> {
    /**
     * Follows the same pattern as the outer adapter: start and end are kept as plain strings and
     * both are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment.Term {
      var __typename: String? = null
      var start: String? = null
      var end: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> start = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> end = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.TermInformationFragment.Term(
        __typename = __typename!!,
        start = start!!,
        end = end!!
      )
    }

    /**
     * Emits __typename, start and end in that order, regardless of the order they were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.TermInformationFragment.Term,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("start")
      StringAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      StringAdapter.toJson(writer, customScalarAdapters, value.end)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "start",
      "end",
    )
  }

  object Termination : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination> {
    /**
     * A missing latestTermination or nextEndOfTerm makes the !! below throw, so both must be
     * present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination {
      var __typename: String? = null
      var latestTermination: String? = null
      var nextEndOfTerm: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> latestTermination = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> nextEndOfTerm = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination(
        __typename = __typename!!,
        latestTermination = latestTermination!!,
        nextEndOfTerm = nextEndOfTerm!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order into the object that obj() opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("latestTermination")
      StringAdapter.toJson(writer, customScalarAdapters, value.latestTermination)

      writer.name("nextEndOfTerm")
      StringAdapter.toJson(writer, customScalarAdapters, value.nextEndOfTerm)
    }

    /**
     * Order here defines the indices 0 to 2 matched in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "latestTermination",
      "nextEndOfTerm",
    )
  }
}
