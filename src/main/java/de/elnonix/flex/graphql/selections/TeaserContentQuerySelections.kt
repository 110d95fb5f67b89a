/*
 * Describes the response shape of a teaser query. The path runs through the TeaserContentList
 * field, then its all field under the key messages, down to the per-teaser fields. The three lists
 * are declared innermost first so each outer field can nest the one above it, and selections
 * returns the outermost list.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLFloat
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.TeaserContent
import de.elnonix.flex.graphql.type.TeaserContentList

@StabilityInferred(parameters = 0)
object TeaserContentQuerySelections {

    /**
     * Every field except __typename and tags may come back null, and priority is a nullable float.
     * tags is a non-null list of non-null strings, so it may be empty but never holds a null
     * entry.
     */
    private val teaserContentFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "darkIconURL",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "iconURL",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "priority",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "subject",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "tags",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "targetURL",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * The alias means results land under messages while the schema field stays all. productId is
     * taken from the operation variable productID at run time.
     */
    private val messageFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "all",
            type = TeaserContent.type.notNull().list().notNull()
        )
            .alias("messages")
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "productId",
                        value = CompiledVariable("productID")
                    )
                        .build()
                )
            )
            .selections(teaserContentFields)
            .build()
    )

    /**
     * TeaserContentList takes no arguments of its own; the product filter sits on the nested all
     * field. It is non-null, so the response must always include it.
     */
    private val teaserContentListSelections = listOf(
        CompiledField.Builder(
            name = "TeaserContentList",
            type = TeaserContentList.type.notNull()
        )
            .selections(messageFields)
            .build()
    )

    val selections: List<CompiledSelection>
        get() = teaserContentListSelections
}
