/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that reserves a mobile number for a
 * customer. Both constructor values are required strings, which serializeVariables hands to the
 * variables adapter. The reply's single String field is read into Data through the response
 * adapter.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.ReserveMobileNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ReserveMobileNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.ReserveMobileNumberMutationSelections

/**
 * The property names match the GraphQL variables customerID and phoneNumber, while the server
 * arguments are named customerId and mobileNumber.
 */
data class ReserveMobileNumberMutation(
  val customerID: String,
  val phoneNumber: String
): Mutation<ReserveMobileNumberMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = queryText()

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ReserveMobileNumberMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Mutation.type
  )
      .selections(ReserveMobileNumberMutationSelections.reserveMobileNumberSelections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    ReserveMobileNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Holds the String the server returns for mobileNumberReserve, the only field the mutation
   * selects.
   */
  data class Data(
    val mobileNumberReserve: String
  ): Mutation.Data

  companion object {
    const val OPERATION_ID: String = "c5e381fa56131cb2cfe5796ce90cb511544428380327ceeacfd5fbbbffad0490"

    /**
     * The arguments are listed in the opposite order from the variable declarations. GraphQL
     * matches arguments by name, so the order has no effect.
     */
    const val OPERATION_QUERY: String = "mutation ReserveMobileNumber(${'$'}customerID: String!, ${'$'}phoneNumber: String!) { mobileNumberReserve(mobileNumber: ${'$'}phoneNumber, customerId: ${'$'}customerID) }"

    const val OPERATION_NAME: String = "ReserveMobileNumber"

    fun queryText(): String = OPERATION_QUERY
  }
}
