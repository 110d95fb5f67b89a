/*
 * Shows a selected date in a read-only outlined field and lets the user change it through a dialog
 * that hosts the platform DatePicker widget. Clicking the field sets a remembered flag that puts
 * the dialog into composition. While the dialog is open, spinner changes are written to the
 * dialog's own state. OK hands that date to the caller's callback and closes the dialog, while
 * Cancel only closes it.
 */
package de.elnonix.flex.compose.funkComponents

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import de.elnonix.flex.compose.funkComponents.DatePickerComposables.cancelButtonLabel
import de.elnonix.flex.compose.funkComponents.DatePickerComposables.datePickerIcon
import de.elnonix.flex.compose.funkComponents.DatePickerComposables.okButtonLabel
import de.elnonix.flex.compose.theme.detailStyle
import de.elnonix.flex.models.CustomDate
import de.elnonix.funk.R

@Composable
fun DatePickerField(
    modifier: Modifier = Modifier,
    selectedDate: CustomDate?,
    maxDate: CustomDate?,
    onDateChange: (CustomDate) -> Unit,
    placeholder: @Composable (() -> Unit)? = null
) {
    // Dialog visibility lives in remembered state, so it survives recomposition; the field click
    // sets it and either dialog button clears it.
    val openDialog = remember { mutableStateOf(false) }

    // With no selection the field value is empty, so the optional placeholder is shown instead.
    val text = selectedDate?.formatMedium() ?: ""
    // The field is disabled so no keyboard opens; clicks open the picker dialog instead.
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .clickable { openDialog.value = true },
        enabled = false,
        value = text,
        onValueChange = {},
        textStyle = detailStyle,
        placeholder = placeholder,
        trailingIcon = datePickerIcon,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledBorderColor = MaterialTheme.colors.onSurface,
            disabledPlaceholderColor = MaterialTheme.colors.onSurface
        )
    )

    if (openDialog.value) {
        // Without a selection the picker starts eighteen years before today, on the same month and
        // day.
        val initialDate = selectedDate ?: CustomDate.today().minusYears(18)
        DatePickerSpinner(
            date = initialDate,
            maxDate = maxDate,
            onDateChange = {
                onDateChange(it)
                openDialog.value = false
            },
            // Cancel reports no date, so with no selection yet the field stays unset.
            onCancel = { openDialog.value = false })
    }
}

@SuppressLint("InflateParams")
@Composable
private fun DatePickerSpinner(date: CustomDate, maxDate: CustomDate?, onDateChange: (CustomDate) -> Unit, onCancel: () -> Unit) {
    // This state is remembered only while the dialog is in composition, so each opening starts
    // again from date.
    val selectedDate = remember { mutableStateOf(date) }

    // The dismiss handler is empty, so tapping outside or pressing back leaves the dialog open;
    // only the two buttons close it.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = {
                onDateChange(selectedDate.value)
            }) {
                okButtonLabel()
            }
        },
        dismissButton = {
            Button(onClick = onCancel) {
                cancelButtonLabel()
            }
        },
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The factory runs when the view is created and there is no update block, so later
                // changes to date or maxDate do not reach the widget.
                AndroidView({ context ->
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(R.layout.date_picker, null)
                    val datePicker: DatePicker = view.findViewById<DatePicker>(R.id.datePicker)
                    // Android's DatePicker counts months from 0 and CustomDate from 1, so March
                    // (3) is passed as 2, and the listener adds 1 back.
                    datePicker.init(date.year, date.monthValue - 1, date.dayOfMonth)
                    { _, year, month, day -> selectedDate.value = CustomDate.ofYearMonthDay(year, month + 1, day) }
                    maxDate?.let {
                        // The platform picker takes its upper limit in epoch milliseconds; when
                        // maxDate is null no limit is set.
                        datePicker.maxDate = maxDate.toCustomDateTime().toEpochMillis()
                    }
                    datePicker
                })
            }
        })
}
