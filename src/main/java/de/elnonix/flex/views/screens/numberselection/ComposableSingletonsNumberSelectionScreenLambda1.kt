package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

object ComposableSingletonsNumberSelectionScreenLambda1 {
  @Composable
  fun invoke(
    item: LazyItemScope,
  ) {
    // Centred body1 subline, padded with LocalAppDimens.current.defaultPadding so its spacing follows the
    // app's dimension theme instead of a fixed value.
    Text(modifier = Modifier.padding(LocalAppDimens.current.defaultPadding),
        text = stringResource(id = R.string.new_number_subline),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
        )
  }
}
