/*
 * Holds one shared descriptor for the GraphQL object type Invoice, built once with no interfaces
 * declared.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
public class Invoice {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Invoice").build()
    }
}
