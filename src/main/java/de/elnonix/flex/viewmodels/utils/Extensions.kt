/*
 * Converts LiveData to flows to merge two sources, then back to LiveData; mapState derives a
 * StateFlow seeded with the transformed current value.
 */
package de.elnonix.flex.viewmodels.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

fun <T1, T2, R> combineLiveData(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    initialValue: R? = null,
    transform: suspend (T1, T2) -> R
): LiveData<R> = combine(source1.asFlow(), source2.asFlow(), transform).emitOnStart(initialValue).asLiveData()

/**
 * A null value emits nothing, so the result stays empty until both sources have emitted.
 */
private fun <T> Flow<T>.emitOnStart(value: T?): Flow<T> = onStart { value?.let { emit(it) } }

/**
 * Collection starts eagerly in scope, so the mapping keeps running until scope is cancelled.
 */
fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> {
    return map { transformedThis ->
        transform(transformedThis)
    }.stateIn(scope, SharingStarted.Eagerly, transform(this.value))
}
