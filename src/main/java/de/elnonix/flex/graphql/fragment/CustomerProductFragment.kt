/*
 * Holds one customer product as an immutable value. It has core string fields, an optional
 * activation state that can carry a Problem, and two optional type-specific parts, one for FNET
 * and one for mobile products. Every class here implements equality field by field and a hash
 * built from the same fields, so equal values always hash alike. Nested objects compare by content
 * through their own equals. Nullable fields add 0 to the hash when null.
 */
package de.elnonix.flex.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

/**
 * Only __typename, id, state, productId and starts are required; all other fields may be null.
 */
@StabilityInferred(parameters = 0)
class CustomerProductFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val productId: String,
  val customLabel: String?,
  val starts: String,
  val ends: String?,
  val terminationMode: String?,
  val lineActivationState: LineActivationState?,
  val onFNETCustomerProduct: OnFNETCustomerProduct?,
  val onMobileCustomerProduct: OnMobileCustomerProduct?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerProductFragment) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (state != other.state) return false
    if (productId != other.productId) return false
    if (customLabel != other.customLabel) return false
    if (starts != other.starts) return false
    if (ends != other.ends) return false
    if (terminationMode != other.terminationMode) return false
    if (lineActivationState != other.lineActivationState) return false
    // The type-specific parts compare by value through their own equals, and both sides being null
    // also counts as equal.
    if (onFNETCustomerProduct != other.onFNETCustomerProduct) return false
    if (onMobileCustomerProduct != other.onMobileCustomerProduct) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + state.hashCode()
    __result = 31 * __result + productId.hashCode()
    // For example, with customLabel null the running value h becomes 31 * h + 0.
    __result = 31 * __result + (customLabel?.hashCode() ?: 0)
    __result = 31 * __result + starts.hashCode()
    __result = 31 * __result + (ends?.hashCode() ?: 0)
    __result = 31 * __result + (terminationMode?.hashCode() ?: 0)
    __result = 31 * __result + (lineActivationState?.hashCode() ?: 0)
    __result = 31 * __result + (onFNETCustomerProduct?.hashCode() ?: 0)
    __result = 31 * __result + (onMobileCustomerProduct?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String = "CustomerProductFragment(__typename=$__typename, id=$id, state=$state, productId=$productId, customLabel=$customLabel, starts=$starts, ends=$ends, terminationMode=$terminationMode, lineActivationState=$lineActivationState, onFNETCustomerProduct=$onFNETCustomerProduct, onMobileCustomerProduct=$onMobileCustomerProduct)"

  /**
   * Tracks activation with optional started and finished strings. When problem is present, it is a
   * nested Problem that is compared and hashed by content.
   */
  @StabilityInferred(parameters = 0)
  class LineActivationState(
    val __typename: String,
    val started: String?,
    val problem: Problem?,
    val finished: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LineActivationState) return false
      if (__typename != other.__typename) return false
      if (started != other.started) return false
      if (problem != other.problem) return false
      if (finished != other.finished) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (started?.hashCode() ?: 0)
      __result = 31 * __result + (problem?.hashCode() ?: 0)
      __result = 31 * __result + (finished?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "LineActivationState(__typename=$__typename, started=$started, problem=$problem, finished=$finished)"
  }

  /**
   * A Problem always has a message and a fixability flag. description is optional and, like other
   * nullable fields, hashes to 0 when absent.
   */
  @StabilityInferred(parameters = 0)
  class Problem(
    val __typename: String,
    val isFixableByUser: Boolean,
    val message: String,
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Problem) return false
      if (__typename != other.__typename) return false
      if (isFixableByUser != other.isFixableByUser) return false
      if (message != other.message) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // booleans contribute 1 or 0 to the hash
      __result = 31 * __result + (if (isFixableByUser) 1 else 0)
      __result = 31 * __result + message.hashCode()
      __result = 31 * __result + (description?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "Problem(__typename=$__typename, isFixableByUser=$isFixableByUser, message=$message, description=$description)"
  }

  /**
   * Has one Boolean field, so every instance is one of only two distinct values.
   */
  @StabilityInferred(parameters = 0)
  class OnFNETCustomerProduct(
    val hasBarredLine: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFNETCustomerProduct) return false
      if (hasBarredLine != other.hasBarredLine) return false
      return true
    }

    /**
     * The hash is therefore only 1 or 0, and all FNET parts with the same flag share a hash and
     * are equal.
     */
    override fun hashCode(): Int = if (hasBarredLine) 1 else 0

    override fun toString(): String = "OnFNETCustomerProduct(hasBarredLine=$hasBarredLine)"
  }

  @StabilityInferred(parameters = 0)
  class OnMobileCustomerProduct(
    val remainingPause: Int,
    val hasBarredLine: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnMobileCustomerProduct) return false
      if (remainingPause != other.remainingPause) return false
      if (hasBarredLine != other.hasBarredLine) return false
      return true
    }

    /**
     * An Int hashes to itself, so remainingPause 3 with hasBarredLine true gives 3 * 31 + 1 = 94,
     * and with false it gives 93.
     */
    override fun hashCode(): Int {
      var __result = remainingPause.hashCode()
      __result = 31 * __result + (if (hasBarredLine) 1 else 0)
      return __result
    }

    override fun toString(): String = "OnMobileCustomerProduct(remainingPause=$remainingPause, hasBarredLine=$hasBarredLine)"
  }
}
