/*
 * Parses and writes the response of ValidateAddressQuery, a three-level nesting of Data,
 * AddressCheck and Validate. Each level's fromJson loops over selectName and stores fields by
 * their index in RESPONSE_NAMES. It descends into the next level through obj(), and after the loop
 * it demands every field with !!. toJson writes the same fields in list order, each level calling
 * the next.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.ValidateAddressQuery

object ValidateAddressQuery_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<ValidateAddressQuery.Data> {
    /**
     * The key is AddressCheck with a capital A, unlike the Kotlin property addressCheck; the JSON
     * name must match this spelling exactly.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "AddressCheck"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.Data {
      var addressCheck: ValidateAddressQuery.AddressCheck? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> addressCheck = AddressCheck.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If AddressCheck never appeared, the variable is still null and !! throws a
      // NullPointerException.
      return ValidateAddressQuery.Data(
        addressCheck = addressCheck!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateAddressQuery.Data) {
      writer.name("AddressCheck")
      AddressCheck.obj().toJson(writer, customScalarAdapters, value.addressCheck)
    }
  }

  object AddressCheck : com.apollographql.apollo3.api.Adapter<ValidateAddressQuery.AddressCheck> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "validate"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.AddressCheck {
      var typename: String? = null
      var validate: ValidateAddressQuery.Validate? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // validate is a nested object, so it is parsed by the Validate adapter through obj()
          // rather than as a scalar.
          1 -> validate = Validate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; for example, an AddressCheck object with __typename but no
      // validate leaves validate null, and validate!! throws.
      return ValidateAddressQuery.AddressCheck(
        __typename = typename!!,
        validate = validate!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateAddressQuery.AddressCheck) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("validate")
      Validate.obj().toJson(writer, customScalarAdapters, value.validate)
    }
  }

  object Validate : com.apollographql.apollo3.api.Adapter<ValidateAddressQuery.Validate> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "isValid"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery.Validate {
      var typename: String? = null
      // Held as a nullable Boolean so an absent isValid can be told apart from false.
      var isValid: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isValid = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isValid!! throws when the key was absent, while a JSON false passes through as false.
      return ValidateAddressQuery.Validate(
        __typename = typename!!,
        isValid = isValid!!
      )
    }

    /**
     * Writes __typename and then isValid, with BooleanAdapter emitting a JSON boolean.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateAddressQuery.Validate) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isValid")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isValid)
    }
  }
}
