package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

// Composable content shared by the step info box previews.
@Suppress("unused")
object StepInfoBoxSingletons {
  val paymentText: @Composable (() -> Unit) = @Composable {
    Text(text = stringResource(id = R.string.onboarding_in_progress_payment_text))
  }

  val openInfoBox: @Composable (() -> Unit) = @Composable {
    // This is the open state, with the payment text from resources as its content.
    StepInfoBox(modifier = Modifier.fillMaxWidth(), isActive = true, title = "Title for Infobox", content = paymentText)
  }

  val contentText: @Composable (() -> Unit) = @Composable {
    Text(text = "Content Text")
  }

  val completedInfoBox: @Composable (() -> Unit) = @Composable {
    // This is the completed state: the step is no longer active.
    StepInfoBox(modifier = Modifier, isActive = false, title = "Title for Infobox", content = contentText)
  }
}
