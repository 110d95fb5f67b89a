/*
 * Compiled Apollo selections for the full MobileCustomerProduct query, fetched by the
 * customerProductID variable. It reads plain product fields and the activation state with its
 * optional problem. It also reads mobile numbers, SIMs, the active payment method and tariff
 * services, each through a shared fragment. The operation variables includeDelivery and
 * includeTracking switch extra SIM fields on, and includeDataUsage switches data usage on. The
 * private lists are declared innermost first, because object properties initialize top to bottom
 * and __root must see them already built.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.FLEXDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.FUNKDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.MobileNumberFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.PaymentMethodFragmentSelections
import de.elnonix.flex.graphql.fragment.selections.SIMDeliverySelections
import de.elnonix.flex.graphql.fragment.selections.SIMTrackingDetailsSelections
import de.elnonix.flex.graphql.fragment.selections.TariffFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem
import de.elnonix.flex.graphql.type.MobileCustomerProduct
import de.elnonix.flex.graphql.type.MobileNumberCPS
import de.elnonix.flex.graphql.type.PaymentMethodBase
import de.elnonix.flex.graphql.type.SIMCustomerProductService
import de.elnonix.flex.graphql.type.TariffCustomerProductService

/**
 * __root is the public entry point. The private lists exist only to be nested under it.
 */
object MobileCustomerProductQuerySelections {
  /**
   * isFixableByUser and message are required, while description may be null.
   */
  private val __problem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFixableByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * started, problem and finished are all nullable, so a state can exist with any of them missing.
   */
  private val __lineActivationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = LineActivationStateProblem.type
    ).selections(__problem).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A number entry gets the MobileNumberFragmentSelections fields when its __typename is
   * PoolMobileNumberCPS or MNPImportCustomerProductService. Any other type yields only __typename.
   */
  private val __mobileNumbers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MobileNumberCPS",
      possibleTypes = listOf("PoolMobileNumberCPS", "MNPImportCustomerProductService")
    ).selections(MobileNumberFragmentSelections.selections).build()
  )

  private val __sims: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LineCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
    ).selections(LineFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).condition(listOf(CompiledCondition("includeDelivery", false))).selections(SIMDeliverySelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).condition(listOf(CompiledCondition("includeTracking", false))).selections(SIMTrackingDetailsSelections.selections).build()
  )

  /**
   * Fragment fields are applied only for PaypalPaymentMethod or SepaPaymentMethod, and
   * activePaymentMethod itself is nullable.
   */
  private val __activePaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethodBase",
      possibleTypes = listOf("PaypalPaymentMethod", "SepaPaymentMethod")
    ).selections(PaymentMethodFragmentSelections.selections).build()
  )

  /**
   * The type condition equals the item type, so every tariff service receives
   * TariffFragmentSelections.
   */
  private val __tariffCustomerProductServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TariffCustomerProductService",
      possibleTypes = listOf("TariffCustomerProductService")
    ).selections(TariffFragmentSelections.selections).build()
  )

  /**
   * Non-null fields such as id, state, productId, starts, remainingPause and hasBarredLine must be
   * present, and the rest may be null. mobileNumbers is a nullable list, while sims and
   * tariffCustomerProductServices are required lists. The last two fragments read data usage only
   * when includeDataUsage is true. The FUNK or FLEX variant is chosen by __typename, so a product
   * of another type returns no usage even when the flag is set.
   */
  private val __MobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "starts",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "remainingPause",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "terminationMode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type = LineActivationState.type
    ).selections(__lineActivationState).build(),
    CompiledField.Builder(
      name = "mobileNumbers",
      type = MobileNumberCPS.type.notNull().list()
    ).selections(__mobileNumbers).build(),
    CompiledField.Builder(
      name = "sims",
      type = SIMCustomerProductService.type.notNull().list().notNull()
    ).selections(__sims).build(),
    CompiledField.Builder(
      name = "activePaymentMethod",
      type = PaymentMethodBase.type
    ).selections(__activePaymentMethod).build(),
    CompiledField.Builder(
      name = "tariffCustomerProductServices",
      type = TariffCustomerProductService.type.notNull().list().notNull()
    ).selections(__tariffCustomerProductServices).build(),
    CompiledFragment.Builder(
      typeCondition = "FUNKCustomerProduct",
      possibleTypes = listOf("FUNKCustomerProduct")
    ).condition(listOf(CompiledCondition("includeDataUsage", false))).selections(FUNKDataUsageSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "FLEXCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct")
    ).condition(listOf(CompiledCondition("includeDataUsage", false))).selections(FLEXDataUsageSelections.__root).build()
  )

  /**
   * The argument customerProductId takes the variable customerProductID, and the field's result is
   * read through __MobileCustomerProduct.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "MobileCustomerProduct",
      type = MobileCustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__MobileCustomerProduct).build()
  )
}
