/*
 * Converts the JSON response of the postal-code lookup query into
 * CitiesAndStreetsForPostalCodeQuery model objects and back. Data reads the "AddressCheck" key and
 * delegates to AddressCheck, which reads __typename and a citiesAndStreets object through
 * CitiesAndStreets, which in turn reads two string lists. Every level reads known keys in any
 * order into nullable locals until selectName matches no further key. It then requires all of them
 * with !!, so any missing field throws instead of yielding a partial model.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery

object CitiesAndStreetsForPostalCodeQuery_ResponseAdapter {
  /**
   * The response adapters for the top level object of this query.
   */
  object Data : Adapter<CitiesAndStreetsForPostalCodeQuery.Data> {
    /**
     * Despite the name, these are key names; "AddressCheck" is index 0 in fromJson.
     */
    private val possibleTypes = listOf("AddressCheck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesAndStreetsForPostalCodeQuery.Data {
      var addressCheck: CitiesAndStreetsForPostalCodeQuery.AddressCheck? = null
      while (true) {
        when (reader.selectName(possibleTypes)) {
          // This field is required: if the key is missing, the !! below throws
          // NullPointerException.
          0 -> addressCheck = AddressCheck.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CitiesAndStreetsForPostalCodeQuery.Data(
        addressCheck = addressCheck!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesAndStreetsForPostalCodeQuery.Data) {
      writer.name("AddressCheck")
      AddressCheck.obj().toJson(writer, customScalarAdapters, value.addressCheck)
    }
  }

  /**
   * The response adapter for [CitiesAndStreetsForPostalCodeQuery.AddressCheck].
   */
  object AddressCheck : Adapter<CitiesAndStreetsForPostalCodeQuery.AddressCheck> {
    /**
     * The position gives the case number, so "citiesAndStreets" is case 1.
     */
    private val fieldNames = listOf("__typename", "citiesAndStreets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesAndStreetsForPostalCodeQuery.AddressCheck {
      var typename: String? = null
      var citiesAndStreets: CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> citiesAndStreets = CitiesAndStreets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model property is named typename while the JSON key stays "__typename", as the writer
      // below shows.
      return CitiesAndStreetsForPostalCodeQuery.AddressCheck(
        typename = typename!!,
        citiesAndStreets = citiesAndStreets!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesAndStreetsForPostalCodeQuery.AddressCheck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("citiesAndStreets")
      CitiesAndStreets.obj().toJson(writer, customScalarAdapters, value.citiesAndStreets)
    }
  }

  /**
   * The response adapter for [CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets].
   */
  object CitiesAndStreets : Adapter<CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets> {
    private val fieldNames = listOf("__typename", "cities", "streets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets {
      var typename: String? = null
      var cities: List<String>? = null
      var streets: List<String>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes through StringAdapter, so ["Berlin","Potsdam"] becomes a two-item
          // List<String>. An empty array gives an empty list, which still passes the !! check.
          1 -> cities = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> streets = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only a missing key fails here; empty cities or streets lists are accepted.
      return CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets(
        typename = typename!!,
        cities = cities!!,
        streets = streets!!
      )
    }

    /**
     * Keys are written in the fixed order of fieldNames, regardless of the order in which they
     * were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CitiesAndStreetsForPostalCodeQuery.CitiesAndStreets) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("cities")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.cities)
      writer.name("streets")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.streets)
    }
  }
}
