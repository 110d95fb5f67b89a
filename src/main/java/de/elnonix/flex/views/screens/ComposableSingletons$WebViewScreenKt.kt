/*
 * Wraps the share action icon as a reusable composable lambda value.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

internal val actionIconContent: @Composable () -> Unit = {
            ActionIconContent.renderActionIcon()
        }
