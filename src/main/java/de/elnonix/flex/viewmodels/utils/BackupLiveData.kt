package de.elnonix.flex.viewmodels.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class BackupLiveData<T> : MediatorLiveData<T>() {

    private lateinit var source: LiveData<T>
    private lateinit var changed: MutableLiveData<Boolean>

    override fun setValue(value: T) {
        // changed only if the new value differs from both the current and the source value
        changed.value = value != this.value && value != source.value
        // Called after the comparison, so this.value above still held the previous value.
        super.setValue(value)
    }
}
