/*
 * Collects the date picker's icon and its OK and cancel button labels as stored composable
 * lambdas, each delegating to a content object.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DatePickerComposables {

    val datePickerIcon: @Composable () -> Unit = {
        DatePickerIconContent.content()
    }

    /**
     * Button labels take RowScope as their receiver, so `this` is the row scope, which is
     * forwarded to the content function.
     */
    val okButtonLabel: @Composable (RowScope.() -> Unit) = {
        OkButtonLabelContent.content(this)
    }

    val cancelButtonLabel: @Composable (RowScope.() -> Unit) = {
        CancelButtonLabelContent.content(this)
    }

}
