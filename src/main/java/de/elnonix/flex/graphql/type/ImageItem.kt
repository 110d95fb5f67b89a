/*
 * Holds one shared descriptor for the GraphQL object type ImageItem, built once with no interfaces
 * declared.
 */
package de.elnonix.flex.graphql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
public class ImageItem {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ImageItem").build()
    }
}
