/*
 * Holds top-level composable lambdas that each only forward to a function of a content object,
 * passing any argument (a view binding or padding values) through unchanged. The two preview
 * lambdas delegate to renderers that feed fixed sample tariffs to showTariffSelectionContent.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.components.EECCViewBinding

internal val defaultContent: @Composable () -> Unit = {
            DefaultContent.content()
        }

internal val viewBindingContent: @Composable (EECCViewBinding) -> Unit = { viewBinding: EECCViewBinding ->
            ViewBindingContent.content(viewBinding)
        }

internal val previewContent: @Composable () -> Unit = {
            PreviewContent.renderPreview()
        }

internal val previewWithPriceContent: @Composable () -> Unit = {
            PreviewWithPriceContent.renderPreviewWithPrice()
        }

internal val paddingContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
            PaddingContent.content(it)
        }
