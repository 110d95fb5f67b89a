/*
 * Maps the built-in GraphQL scalar Int to the Kotlin class name kotlin.Int through one shared
 * descriptor.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

@StabilityInferred(parameters = 0)
public class GraphQLInt {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
