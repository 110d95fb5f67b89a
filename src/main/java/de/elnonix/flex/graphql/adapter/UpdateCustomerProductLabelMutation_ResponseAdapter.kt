/*
 * Converts the response of UpdateCustomerProductLabelMutation between JSON and its Kotlin model
 * through two nested adapters. Data reads the single top-level field and hands that object to
 * UpdateCustomLabelForCustomerProduct, which reads the typename, id and optional custom label.
 * Writing follows the same nesting, emitting fields in a fixed order. Each reader loop is keyed by
 * its own RESPONSE_NAMES list, whose order must match the when branches.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation

@StabilityInferred(parameters = 0)
object UpdateCustomerProductLabelMutation_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<UpdateCustomerProductLabelMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerProductLabelMutation.Data {
      var updateCustomLabelForCustomerProduct:
          UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct? = null

      // selectName yields the index of the next field name within RESPONSE_NAMES, and any result
      // other than 0 ends the loop; a field that appears twice simply overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateCustomLabelForCustomerProduct = UpdateCustomLabelForCustomerProduct.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the !! throws NullPointerException, so a response lacking
      // this required field fails to parse instead of yielding a partial model.
      return UpdateCustomerProductLabelMutation.Data(
        updateCustomLabelForCustomerProduct = updateCustomLabelForCustomerProduct!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCustomerProductLabelMutation.Data
    ) {
      writer.name("updateCustomLabelForCustomerProduct")
      UpdateCustomLabelForCustomerProduct.obj().toJson(writer, customScalarAdapters, value.updateCustomLabelForCustomerProduct)
    }

    private val RESPONSE_NAMES: List<String> = listOf("updateCustomLabelForCustomerProduct")
  }

  @StabilityInferred(parameters = 0)
  object UpdateCustomLabelForCustomerProduct :
      Adapter<UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var customLabel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // customLabel goes through the nullable adapter, so a JSON null leaves it null, whereas
          // __typename and id are required by the !! checks below.
          2 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct(
        __typename = __typename!!,
        id = id!!,
        customLabel = customLabel
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)
    }

    /**
     * Positions here must line up with the when branches above: index 0 is __typename, 1 is id, 2
     * is customLabel, and reordering only one side would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "customLabel")
  }
}
