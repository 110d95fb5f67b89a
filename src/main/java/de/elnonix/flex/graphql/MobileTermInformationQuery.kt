/*
 * Describes a GraphQL query for the Apollo Kotlin client that reads the contract term and
 * termination dates of one mobile customer product. The client writes the single variable through
 * serializeVariables, sends the operation text from document() together with name(), and decodes
 * the JSON reply with the adapter from adapter() into Data, then MobileCustomerProduct, then
 * TermInformation. rootField() gives the same selection tree rooted at the schema's Query type,
 * for code that walks selections rather than raw JSON.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.MobileTermInformationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileTermInformationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.TermInformationFragment
import de.elnonix.flex.graphql.selections.MobileTermInformationQuerySelections

/**
 * Being a data class with one property, two queries for the same customerProductID compare equal
 * and share a hash code.
 */
public data class MobileTermInformationQuery(
  public val customerProductID: String,
) : Query<MobileTermInformationQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Passing this lets the variables adapter read customerProductID, which the document declares
    // as String!, matching the non-null Kotlin type.
    MobileTermInformationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  public override fun adapter(): Adapter<Data> = MobileTermInformationQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" because a GraphQL response wraps every top-level field in a "data"
   * object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(MobileTermInformationQuerySelections.__root).build()

  public data class Data(
    public val mobileCustomerProduct: MobileCustomerProduct,
  ) : Query.Data

  public data class MobileCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val termInformation: TermInformation,
  )

  /**
   * The fragment fields (term start and end, latestTermination, nextEndOfTerm) sit inside
   * termInformationFragment rather than directly on this class.
   */
  public data class TermInformation(
    public val __typename: String,
    public val termInformationFragment: TermInformationFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0aeda1dff2b111661dd521fa7b51223182909437af047859ce6dcd86bca39976"

    /**
     * The fragment definition follows the operation in one string so the server can resolve the
     * ...TermInformationFragment spread; ${'$'} emits a literal dollar sign instead of opening a
     * Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String =
        "query MobileTermInformation(${'$'}customerProductID: String!) { MobileCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id termInformation { __typename ...TermInformationFragment } } }  fragment TermInformationFragment on CustomerProductTermInformation { __typename term { __typename start end } termination { __typename latestTermination nextEndOfTerm } }"

    public const val OPERATION_NAME: String = "MobileTermInformation"
  }
}
