package de.elnonix.flex.viewmodels.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class BackupLiveData<T>(
    private val source: LiveData<T>,
    private val changed: MutableLiveData<Boolean>,
) : MediatorLiveData<T>() {

    override fun setValue(value: T) {
        // changed only if the new value differs from both the current and the source value
        changed.value = value != this.value && value != source.value
        // Called after the comparison, so this.value above still held the previous value.
        super.setValue(value)
    }
}
