/*
 * Writes the single paymentMethodID variable of ActivatePaymentMethodMutation as one string
 * name/value pair, without opening an object of its own.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.ActivatePaymentMethodMutation

internal object ActivatePaymentMethodMutation_VariablesAdapter : Adapter<ActivatePaymentMethodMutation> {
  /**
   * Variables are only written, so reading them throws an IllegalStateException from error
   * straight away.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivatePaymentMethodMutation {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivatePaymentMethodMutation) {
    writer.name("paymentMethodID")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodID)
  }
}
