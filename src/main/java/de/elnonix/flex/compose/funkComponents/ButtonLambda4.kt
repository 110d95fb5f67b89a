/*
 * Stacks three iconifiedButton calls in a full-width column. All three share one icon, one label
 * and an empty onClick, and differ only in forward and content. The first has forward false and no
 * content, the second has forward true with ButtonLambda2's icon, and the third has forward false
 * with ButtonLambda3's matching icon.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.funk.R

private object ButtonLambda4 {
    @Composable
    fun Content() {
        // spacedBy places the verticalPadding gap only between the buttons, not before the first
        // or after the last.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppDimens.current.mediumPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.verticalPadding),
        ) {
            // With no content argument, iconifiedButton's default for that parameter applies.
            iconifiedButton(
                forward = false,
                iconRes = R.drawable.ic_account,
                onClick = { },
                label = "This is a button",
            )
            iconifiedButton(
                forward = true,
                iconRes = R.drawable.ic_account,
                onClick = { },
                label = "This is a button",
                content = { ButtonLambda2.Content() },
            )
            iconifiedButton(
                forward = false,
                iconRes = R.drawable.ic_account,
                onClick = { },
                label = "This is a button",
                content = { ButtonLambda3.Content() },
            )
        }
    }
}
