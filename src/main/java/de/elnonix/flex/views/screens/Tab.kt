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

    /**
     * The kind of document behind [url], read from its ending: a PDF is downloaded and shown in
     * the PDF viewer, an HTML file or any other page opens in the web view.
     */
    val isPdf: Boolean get() = url.endsWith(".pdf", ignoreCase = true)
    val isHtml: Boolean get() = url.endsWith(".html", ignoreCase = true)
    val isWebPage: Boolean get() = !isPdf && !isHtml

    companion object
}
