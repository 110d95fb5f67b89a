/*
 * Declares the schema object type VoucherRefund, which implements the CustomerProductService
 * interface type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

// Interfaces
class VoucherRefund {
  companion object {
    val type: ObjectType =  ObjectType.Builder("VoucherRefund")
        .interfaces(listOf(CustomerProductService.type))
        .build()
  }
}
