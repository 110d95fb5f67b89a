/*
 * Holds the schema object type descriptor for VoucherUtil, with no interfaces declared.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VoucherUtil {
  companion object {
    val type: ObjectType =  ObjectType.Builder("VoucherUtil")
        .build()
  }
}
