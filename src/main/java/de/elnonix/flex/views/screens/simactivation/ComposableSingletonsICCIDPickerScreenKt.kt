/*
 * Keeps the ICCID picker screen's composable lambdas as shared object fields. Three are lazy list
 * items: a centered headline, a full-width scanner image cropped to fill, and a centered footnote.
 * lambda_4 is the title text, and lambda_5 places it in a back-navigation top bar by referring to
 * lambda_4 directly, so both use one instance. lambda_6 draws the whole picker content with fixed
 * arguments.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.funk.R

public object ComposableSingletonsICCIDPickerScreenKt {
  /**
   * The LazyItemScope receiver means lambdas 1 to 3 can only run inside a lazy list item.
   */
  public val lambda_1: @Composable() LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.iccid_picker_headline), 
      modifier = Modifier.fillMaxWidth(), 
      textAlign = TextAlign.Center, style = MaterialTheme.typography.body1
    )
  }

  public val lambda_2: @Composable() LazyItemScope.() -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ic_scan_icon), 
      contentDescription = "Scanner Image", 
      modifier = Modifier.fillMaxWidth(), 
      contentScale = ContentScale.Crop
    )
  }

  public val lambda_3: @Composable() LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.iccid_picker_footnote), 
      modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center
    )
  }

  public val lambda_4: @Composable() () -> Unit = {
    Text(text = stringResource(id = R.string.iccid_picker_title))
  }

  /**
   * The padding given by the caller is passed on to the bar as its content padding.
   */
  public val lambda_5: @Composable() (PaddingValues) -> Unit = { it: PaddingValues ->
    BackTopAppBar(
      contentPadding = it, 
      title = ComposableSingletonsICCIDPickerScreenKt.lambda_4
    )
  }

  /**
   * Every flag is false, the barcode error message is empty and each callback is a no-op, so the
   * content is drawn in one static state where no action does anything.
   */
  public val lambda_6: @Composable() () -> Unit = {
    showICCIDPickerContent(
      openPhoneSettings = {},
      onICCIDManualEntryClicked = {}, 
      onBarCodeScannerClicked = {}, 
      barCodeErrorMessage = "", 
      onBarCodeSuccess = {}, 
      onCaptureScanError = {}, 
      onBackClicked = {}, 
      showGoToSettings = false, 
      shouldLaunchExternalActivity = false, 
      iccidInputError = false, 
      onChangeIccidClicked = {}
    )
  }
}
