/*
 * Converts between an invoice reference's JSON and the InvoiceReference value, in both directions.
 * fromJson walks the names of an object the caller has already opened, fills six string locals by
 * their index in RESPONSE_NAMES, and builds the value once the name loop ends. toJson writes the
 * same six names in the same order. Neither method opens or closes the object, so the caller
 * supplies the braces around each call.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantSamConstructor", "UnusedReceiverParameter", "ClassName")
public object InvoiceReferenceImpl_ResponseAdapter {
  public object InvoiceReference : Adapter<de.elnonix.flex.graphql.fragment.InvoiceReference> {
    /**
     * Order matters: selectName returns a name's position in this list, and the when branches in
     * fromJson are keyed on those positions, so inserting a name here shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "invoiceDate",
        "year", "month", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.InvoiceReference {
      var _typename: String? = null
      var name: String? = null
      var invoiceDate: String? = null
      var year: String? = null
      var month: String? = null
      var amount: String? = null

      // The loop ends on any selectName result outside 0..5; a name that appears twice is assigned
      // twice, so the later value wins.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> invoiceDate = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> month = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field is required: if "amount" never appears, amount is still null and amount!!
      // throws NullPointerException rather than returning a partial value. year, month and amount
      // stay strings and are not parsed.
      return de.elnonix.flex.graphql.fragment.InvoiceReference(
        __typename = _typename!!,
        name = name!!,
        invoiceDate = invoiceDate!!,
        year = year!!,
        month = month!!,
        amount = amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.InvoiceReference,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )

      writer.name("name")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.name
      )

      writer.name("invoiceDate")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.invoiceDate
      )

      writer.name("year")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.year
      )

      writer.name("month")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.month
      )

      writer.name("amount")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.amount
      )
    }
  }
}
