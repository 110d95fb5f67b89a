/*
 * Describes, in the form the Apollo Kotlin runtime consumes, a GraphQL query that looks up the
 * cities and streets for one postal code. The runtime sends document() along with the postalCode
 * variable written by the variables adapter. It parses the reply through adapter() into Data, then
 * AddressCheck, then CitiesAndStreets, whose shape mirrors the selection set in the document
 * string.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CitiesAndStreetsForPostalCodeQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CitiesAndStreetsForPostalCodeQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.CitiesAndStreetsForPostalCodeQuerySelections

data class CitiesAndStreetsForPostalCodeQuery(
  val postalCode: String
) : Query<CitiesAndStreetsForPostalCodeQuery.Data> {
  override fun adapter(): Adapter<Data> = CitiesAndStreetsForPostalCodeQuery_ResponseAdapter.Data.obj()

  /**
   * postalCode is written as $postalCode, which the document declares String!, so it cannot be
   * null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CitiesAndStreetsForPostalCodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  /**
   * The root is typed as the schema's Query type, with the compiled selections that match the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
      .selections(CitiesAndStreetsForPostalCodeQuerySelections.selections)
      .build()

  /**
   * Fixed operation id that Apollo can send instead of the document text. It belongs to that exact
   * text.
   */
  override fun id(): String = "d98be1814306eae282c564f9dbcb09a62d346b8b72517750a8c4c7a3b8c74f59"

  override fun name(): String = "CitiesAndStreetsForPostalCode"

  data class Data(
    val addressCheck: AddressCheck
  ) : Query.Data

  data class AddressCheck(
    val typename: String,
    val citiesAndStreets: CitiesAndStreets
  )

  /**
   * cities and streets are non-null lists, but either can be empty.
   */
  data class CitiesAndStreets(
    val typename: String,
    val cities: List<String>,
    val streets: List<String>
  )

  companion object {
    /**
     * The dollar signs are escaped so that Kotlin does not read $postalCode as a string template.
     */
    fun document(): String = "query CitiesAndStreetsForPostalCode(\$postalCode: String!) { AddressCheck { __typename citiesAndStreets(forPostalCode: \$postalCode) { __typename cities streets } } }"
  }
}
