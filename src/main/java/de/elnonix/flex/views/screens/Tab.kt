package de.elnonix.flex.views.screens

import androidx.annotation.StringRes

data class Tab(
    val index: Int,
    val url: String,
    @StringRes val titleResId: Int
) {
    /**
     * Computed once from index; any index outside 0..2 leaves all three false.
     */
    val isFirst: Boolean = index == 0
    val isSecond: Boolean = index == 1
    val isThird: Boolean = index == 2

    companion object
}
