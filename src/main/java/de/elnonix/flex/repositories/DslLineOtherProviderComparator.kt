/*
 * Orders other-provider DSL line entries by ascending priority, so the smallest priority value
 * sorts first; compareValues places any null priorities ahead of all others.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.graphql.DSLLineOtherProvidersQuery

class DslLineOtherProviderComparator : Comparator<DSLLineOtherProvidersQuery.DslLineOtherProvider> {
    override fun compare(
        left: DSLLineOtherProvidersQuery.DslLineOtherProvider,
        right: DSLLineOtherProvidersQuery.DslLineOtherProvider
    ): Int {

        return compareValues(left.priority, right.priority)
    }
}
