/*
 * Lists the four onboarding steps, each pairing a drawable icon with a title string resource.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elnonix.funk.R

enum class OnboardingSteps(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null
) {
    Info(icon = R.drawable.ic_account, title = R.string.overview_step_1_info),
    OrderSimCard(icon = R.drawable.ic_sim, title = R.string.overview_step_2_info),
    /**
     * Only this step sets a subtitle; the others keep the null default, so callers must handle a
     * missing subtitle.
     */
    ActivateSimCard(
        icon = R.drawable.ic_check,
        title = R.string.overview_step_3_info,
        subtitle = R.string.overview_step_3_info_sub
    ),
    Configuration(icon = R.drawable.ic_bullet_list, title = R.string.overview_step_4_info)
}
