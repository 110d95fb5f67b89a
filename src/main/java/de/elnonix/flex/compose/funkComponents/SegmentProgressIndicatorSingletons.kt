/*
 * Provides two SegmentProgressIndicator previews, at 0.75 and 0.15 progress, and wraps each in a
 * Surface painted with the theme's background color.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

// Composable content shared by the segment progress indicator previews.
@Suppress("unused")
object SegmentProgressIndicatorSingletons {
  val highProgress: @Composable (() -> Unit) = { SegmentProgressIndicator(progress = 0.75f) }

  /**
   * Each Surface variant reuses the bare lambda, so changing a progress value updates both
   * previews.
   */
  val highProgressSurface: @Composable (() -> Unit) = {
    Surface(color = MaterialTheme.colors.background, content = highProgress)
  }

  val lowProgress: @Composable (() -> Unit) = { SegmentProgressIndicator(progress = 0.15f) }

  val lowProgressSurface: @Composable (() -> Unit) = {
    Surface(color = MaterialTheme.colors.background, content = lowProgress)
  }
}
