/*
 * Builds one GraphQL query that asks for the availableNumbers field for a SIM product service id,
 * a customer id and a pattern, and reads the answer as a list of strings. The three constructor
 * values are the operation's variables. serializeVariables passes them on, document() supplies the
 * query text, and adapter() turns the response into Data. Equality and hashing cover all three
 * variables, so two instances holding the same values compare equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AvailableNumbersQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AvailableNumbersQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.AvailableNumbersQuerySelections

class AvailableNumbersQuery(
  val simProductServiceID: String,
  val customerID: String,
  val pattern: String,
) : Query<AvailableNumbersQuery.Data> {
  /**
   * The Data response adapter is wrapped with obj(), so the response object is read into a Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = AvailableNumbersQuery_ResponseAdapter.Data.obj()

  /**
   * Passes this instance to the variables adapter, so the values written are the three constructor
   * properties; the document declares all three as String!, so each is required.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AvailableNumbersQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun document(): String = document

  /**
   * The root field is named "data", is typed as the schema's Query type and carries this
   * operation's selection set; it describes the shape of the response, not the variables.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Query.type
    ).selections(AvailableNumbersQuerySelections.selections)
        .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableNumbersQuery) return false
    if (simProductServiceID != other.simProductServiceID) return false
    if (customerID != other.customerID) return false
    if (pattern != other.pattern) return false
    return true
  }

  /**
   * Folds the three hashes with multiplier 31, in the same order that equals compares them. For
   * example, hashes 97, 98 and 99 give (97*31+98)*31+99 = 96354.
   */
  override fun hashCode(): Int {
    var result = simProductServiceID.hashCode()
    result = 31 * result + customerID.hashCode()
    result = 31 * result + pattern.hashCode()
    return result
  }

  /**
   * Fixed identifier string for this operation; it does not depend on the variable values.
   */
  override fun id(): String = "099146c1006f5cb849d351c04254f1212824c0620514486fbbe5a1441cd1361c"

  override fun name(): String = "AvailableNumbers"

  override fun toString(): String =
      "AvailableNumbersQuery(simProductServiceID=$simProductServiceID, customerID=$customerID, pattern=$pattern)"

  class Data(
    val availableNumbers: List<String>,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (availableNumbers != other.availableNumbers) return false
      return true
    }

    override fun hashCode(): Int {
      var result = availableNumbers.hashCode()
      return result
    }

    override fun toString(): String = "Data(availableNumbers=$availableNumbers)"
  }

  companion object {
    /**
     * The backslash before each $ keeps the GraphQL variable names literal instead of turning them
     * into Kotlin string templates; the getter returns the same text on every access.
     */
    val document: String
      get() = "query AvailableNumbers(\$simProductServiceID: String!, \$customerID: String!, \$pattern: String!) { availableNumbers(simProductServiceId: \$simProductServiceID, customerId: \$customerID, pattern: \$pattern) }"
  }
}
