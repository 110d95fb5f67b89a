package de.elnonix.flex.viewmodels.main_app

import androidx.arch.core.util.Function

import de.elnonix.flex.models.TeaserContent

/**
 * Filters the [TeaserContent] for a given [TeaserType] tag
 * and sorts the result by its [TeaserContent.priority]
 */
class TeaserTagFilter(private val teaserType: TeaserType) :
    Function<List<TeaserContent>, List<TeaserContent>> {
    /**
     * sortedBy is stable, so equal priorities keep input order; no match yields an empty list.
     */
    override fun apply(input: List<TeaserContent>): List<TeaserContent> =
        input.filter {
            it.tags.contains(teaserType.tag)
        }.sortedBy { it.priority }
}
