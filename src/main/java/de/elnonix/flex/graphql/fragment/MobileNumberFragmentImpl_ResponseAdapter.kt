/*
 * Converts the mobile-number fragment between JSON and its data classes in both directions. The
 * outer adapter reads the common fields first. When __typename matches
 * MNPImportCustomerProductService, it rewinds and passes the same object to the inline-fragment
 * adapter, which reads only otherContract through the OtherContract adapter. Writing mirrors this:
 * the common fields go first, then the inline fragment's field goes into the same object. None of
 * these adapters opens or closes its own JSON object; that is left to the caller, as obj() does
 * for OtherContract.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object MobileNumberFragmentImpl_ResponseAdapter {
  /**
   * @see [MobileNumberFragment]
   */
  object MobileNumberFragment : Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branches below: "state" is 3 and "productServiceId" is 5. otherContract is not listed, so
     * only the inline-fragment pass reads it.
     */
    private val responseNames: List<String> = listOf("__typename", "id", "number", "state", "ordered", "productServiceId")

    /**
     * Fields may arrive in any order and are collected into nullable locals until selectName finds
     * no further listed name. If id, state or productServiceId is missing, the !! in the
     * constructor call throws NullPointerException; number and ordered may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.MobileNumberFragment {
      var typename: String? = null
      var id: String? = null
      var number: String? = null
      var state: String? = null
      var ordered: String? = null
      var productServiceId: String? = null
      var onMNPImportCustomerProductService: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type test below needs __typename, so its absence stops the read here with an
      // IllegalStateException carrying this message.
      check(typename != null) {
        "__typename was not found"
      }
      // This is true only for the typename MNPImportCustomerProductService: such a response gets
      // onMNPImportCustomerProductService filled, and any other typename leaves it null. It runs
      // after the full first pass, so __typename may appear anywhere in the object.
      if(possibleTypes("MNPImportCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // the inline fragment reads the same object again from its start
        reader.rewind()
        onMNPImportCustomerProductService = OnMNPImportCustomerProductService.fromJson(reader, customScalarAdapters)
      }
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment(
        __typename = typename,
        id = id!!,
        number = number,
        state = state!!,
        ordered = ordered,
        productServiceId = productServiceId!!,
        onMNPImportCustomerProductService = onMNPImportCustomerProductService
      )
    }

    /**
     * Writes name/value pairs into an object the caller has already opened; a null number or
     * ordered is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.MobileNumberFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      // The inline fragment adds its field to the same object, so otherContract ends up next to
      // productServiceId; when the property is null, nothing is written, not even the name.
      value.onMNPImportCustomerProductService?.let { OnMNPImportCustomerProductService.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [OnMNPImportCustomerProductService]
   */
  object OnMNPImportCustomerProductService : Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService> {
    private val responseNames: List<String> = listOf("otherContract")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService {
      var otherContract: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract? = null
      loop@ while(true) {
        when(reader.selectName(responseNames)) {
          // obj() reads the nested object between its braces, and nullable() turns a JSON null
          // into a null otherContract.
          0 -> otherContract = OtherContract.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService(
        otherContract = otherContract
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OnMNPImportCustomerProductService
    ) {
      writer.name("otherContract")
      OtherContract.obj().nullable().toJson(writer, customScalarAdapters,
          value.otherContract)
    }
  }

  /**
   * @see [OtherContract]
   */
  object OtherContract : Adapter<de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract> {
    private val responseNames: List<String> = listOf("__typename", "mobileNumber", "mobileNumberIsVerified")

    /**
     * If __typename is absent, the read throws at the !!; mobileNumber and mobileNumberIsVerified
     * stay null when the JSON omits them or sends null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract {
      var typename: String? = null
      var mobileNumber: String? = null
      var mobileNumberIsVerified: Boolean? = null
      loop@ while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mobileNumberIsVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract(
        __typename = typename!!,
        mobileNumber = mobileNumber,
        mobileNumberIsVerified = mobileNumberIsVerified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.MobileNumberFragment.OtherContract
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("mobileNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
      writer.name("mobileNumberIsVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mobileNumberIsVerified)
    }
  }
}
