package de.elnonix.flex.models

import java.io.Serializable

/**
 * Serializable teaser data whose subject, text and target URL stay private to the class.
 */
data class TeaserContent(
    val darkIconUrl: String?,
    val iconUrl: String?,
    val priority: Double?,
    private val subject: String?,
    private val text: String?,
    val tags: List<String>,
    private val targetUrl: String?
) : Serializable
