/*
 * Maps feature flags to the WhatsApp URL used as the contact link.
 */
package de.elnonix.flex.views.screens.dashboard.sections.infoboxes

import de.elnonix.flex.models.feature.FeatureFlags

internal object ContactUrlSelector : (FeatureFlags) -> String {
    override operator fun invoke(flags: FeatureFlags) = flags.whatsappUrl
}
