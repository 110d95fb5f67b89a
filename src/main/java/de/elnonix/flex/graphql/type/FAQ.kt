/*
 * Holds one shared descriptor for the GraphQL object type FAQ, built once and declaring no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
public class FAQ {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("FAQ").build()
    }
}
