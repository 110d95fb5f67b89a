/*
 * Describes one GraphQL mutation that sets whether a customer product's line is barred.
 * serializeVariables writes the two constructor values as the operation variables, and the server
 * runs the text from document(). adapter() then parses the reply into Data, which reports the
 * product's id and its resulting hasBarredLine state.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileCustomerProductChangeLineBarringMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileCustomerProductChangeLineBarringMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.MobileCustomerProductChangeLineBarringMutationSelections

/**
 * Set line barring for customer product
 */
public class MobileCustomerProductChangeLineBarringMutation(
  public val customerProductID: String,
  public val isEnabled: Boolean,
) : Mutation<MobileCustomerProductChangeLineBarringMutation.Data> {
  /**
   * Parsing of the reply is delegated to the generated response adapter, which obj() wraps so that
   * it reads a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      MobileCustomerProductChangeLineBarringMutation_ResponseAdapter.Data.obj()

  /**
   * Writes customerProductID and isEnabled as the JSON values for the $customerProductID and
   * $isEnabled variables declared in DOCUMENT_TEXT.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileCustomerProductChangeLineBarringMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  public override fun document(): String = DOCUMENT_TEXT

  /**
   * The root of the selection tree is typed as the schema's Mutation type, and its selections come
   * from the generated selections object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      de.elnonix.flex.graphql.type.Mutation.type)
      .selections(selections =
      MobileCustomerProductChangeLineBarringMutationSelections.selections).build()

  /**
   * A fixed identifier of this operation, which stays the same whatever the variable values are.
   */
  public override fun id(): String = "b4edc5d459a4917dbd72c585f63557f4810062a7eb03fd6b477634adeaf21ccb"

  public override fun name(): String = "MobileCustomerProductChangeLineBarring"

  /**
   * Two instances are equal only when both variables match, so requests with the same product and
   * state compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileCustomerProductChangeLineBarringMutation) return false
    if (customerProductID != other.customerProductID) return false
    if (isEnabled != other.isEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    // For example, an id hash h with isEnabled true gives 31*h+1, and with false gives 31*h.
    result = 31 * result + if (isEnabled) 1 else 0
    return result
  }

  override fun toString(): String =
      "MobileCustomerProductChangeLineBarringMutation(customerProductID=$customerProductID, isEnabled=$isEnabled)"

  public data class Data(
    /**
     * Informs the new line barring state
     */
    public val mobileCustomerProductChangeLineBarring: MobileCustomerProductChangeLineBarring,
  ) : Mutation.Data

  /**
   * Holds the product's id and its hasBarredLine value as returned after the change.
   */
  public data class MobileCustomerProductChangeLineBarring(
    public val __typename: String,
    public val id: String,
    public val hasBarredLine: Boolean,
  )

  public companion object {
    /**
     * isEnabled is sent as desiredStateForHasBarredLine, so true asks for a barred line. Each
     * ${'$'} template yields a literal dollar sign for a GraphQL variable.
     */
    public val DOCUMENT_TEXT: String
      get() =
        "mutation MobileCustomerProductChangeLineBarring(${'$'}customerProductID: String!, ${'$'}isEnabled: Boolean!) { MobileCustomerProductChangeLineBarring(customerProductId: ${'$'}customerProductID, desiredStateForHasBarredLine: ${'$'}isEnabled) { __typename id hasBarredLine } }"
  }
}
