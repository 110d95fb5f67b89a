/*
 * Describes a GraphQL mutation that creates a customer and reads back only the new customer's id,
 * with no variables. The class holds no state, so it is a plain class, and its equals and hashCode
 * make any two instances of the same class equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.CreateCustomerMutation_ResponseAdapter
import de.elnonix.flex.graphql.selections.CreateCustomerMutationSelections

class CreateCustomerMutation : Mutation<CreateCustomerMutation.Data> {
  override fun adapter(): Adapter<Data> = CreateCustomerMutation_ResponseAdapter.Data.obj()

  /**
   * Nothing is written, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation takes no variables
  }

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
      .selections(CreateCustomerMutationSelections.selections)
      .build()

  override fun id(): String = "d414f9c7e928cf554bc1219f1d08538d41cbb7a167dbdb47d2521190fbe4a367"

  override fun name(): String = "CreateCustomer"

  /**
   * Equality depends only on the runtime class, so an instance of a subclass is never equal to an
   * instance of this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val customerCreate: CustomerCreate
  ) : Mutation.Data

  /**
   * typename and id are both non-null strings read from the customerCreate result.
   */
  data class CustomerCreate(
    val typename: String,
    val id: String
  )

  companion object {
    /**
     * No variable declarations follow the operation name, which matches the empty
     * serializeVariables above.
     */
    fun document(): String = "mutation CreateCustomer { customerCreate { __typename id } }"
  }
}
