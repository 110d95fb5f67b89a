/*
 * Holds the six string fields of the invoice reference fragment, with value equality, a matching
 * hash and a readable string form.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

class InvoiceReference(
  val __typename: String,
  val name: String,
  val invoiceDate: String,
  val year: String,
  val month: String,
  val amount: String
) : Fragment.Data {
  /**
   * Two instances are equal only when all six fields match; the identity check returns early for
   * the same instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvoiceReference) return false
    if (__typename != other.__typename) return false
    if (name != other.name) return false
    if (invoiceDate != other.invoiceDate) return false
    if (year != other.year) return false
    if (month != other.month) return false
    if (amount != other.amount) return false
    return true
  }

  /**
   * Combines the same six fields as equals, using the multiplier 31, so equal objects always hash
   * alike; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + invoiceDate.hashCode()
    result = 31 * result + year.hashCode()
    result = 31 * result + month.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  /**
   * Lists every field, including the type name.
   */
  override fun toString(): String {
    return "InvoiceReference(__typename=$__typename, name=$name, invoiceDate=$invoiceDate, " +
        "year=$year, month=$month, amount=$amount)"
  }
}
