/*
 * Compiled Apollo selections for a query that reads the PIN and PUK of the SIM lines of one
 * FNETCustomerProduct identified by the customerProductID variable. No shared fragment is used: an
 * inline fragment on SIMCustomerProductService adds pinPukInfo, which selects pin1 and puk1. Data
 * flows from simPukSelections through __FNETCustomerProduct, __lines and
 * __onSIMCustomerProductService down to __pinPukInfo. The lists are declared in the reverse of
 * that order because object properties initialize top to bottom.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.FNETCustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService
import de.elnonix.flex.graphql.type.PinPukInfo

object FNETSimPukQuerySelections {
  /**
   * pin1 and puk1 are both non-null strings, so a pinPukInfo object that is present must carry
   * both values.
   */
  private val __pinPukInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pin1",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "puk1",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This list has no __typename of its own because it is applied inside __lines, which already
   * selects __typename for the fragment match. pinPukInfo itself is nullable, so a SIM with no
   * data returns null.
   */
  private val __onSIMCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinPukInfo",
      type = PinPukInfo.type
    ).selections(__pinPukInfo).build()
  )

  /**
   * Each line gets __typename and id. Only lines whose __typename is SIMCustomerProductService
   * also get pinPukInfo, and other line types stop at id.
   */
  private val __lines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(__onSIMCustomerProductService).build()
  )

  /**
   * lines is [LineCustomerProductService!]!, so a null list or a null entry is an error and is not
   * treated as empty.
   */
  private val __FNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.type.notNull().list().notNull()
    ).selections(__lines).build()
  )

  /**
   * customerProductId is filled from the variable customerProductID.
   */
  val simPukSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "FNETCustomerProduct",
      type = FNETCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__FNETCustomerProduct).build()
  )
}
