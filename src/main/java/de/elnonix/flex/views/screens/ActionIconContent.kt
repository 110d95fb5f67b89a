/*
 * Draws a share icon tinted with the theme's primary color, with its accessibility description
 * taken from a string resource; other screens reach it only through the actionIconContent lambda,
 * which calls renderActionIcon.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.funk.R

internal object ActionIconContent {
    @Composable
            fun renderActionIcon() {
                Icon(
                    Icons.Filled.Share,
                    contentDescription = stringResource(R.string.action_bar_action_button),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
