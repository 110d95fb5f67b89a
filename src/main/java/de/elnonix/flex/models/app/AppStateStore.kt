package de.elnonix.flex.models.app

import de.elnonix.flex.models.AppState
import de.elnonix.flex.models.customer.CustomerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the app state. Each data source fills in its part, the one with the highest priority
 * first, and then keeps it up to date; patches are applied on top of the result.
 */
class AppStateStore(
    dataSources: List<DataSource>,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : AppStateProvider {

    interface DataSource {
        fun fillInitialValue(appState: AppState): AppState

        /** Sources with a higher priority are filled in first. */
        val priority: Int
            get() = 1

        fun provideUpdates(
            scope: CoroutineScope,
            appState: Flow<AppState>,
            mutate: suspend (suspend (AppState) -> AppState) -> Unit
        )
    }

    private val mutex = Mutex()
    private val sources = dataSources.sortedByDescending { it.priority }
    private val baseState = MutableStateFlow(sources.fold(AppState()) { state, source -> source.fillInitialValue(state) })
    private val patches = MutableStateFlow<List<AppStatePatch>>(emptyList())
    private val state = MutableStateFlow(baseState.value)

    override val appStateFlow: StateFlow<AppState> = state

    init {
        sources.forEach { it.provideUpdates(scope, baseState, ::mutate) }
    }

    private suspend fun mutate(change: suspend (AppState) -> AppState) = mutex.withLock {
        baseState.value = change(baseState.value)
        publish()
    }

    private fun publish() {
        state.value = patches.value.fold(baseState.value) { appState, patch -> patch.applyPatch(appState) }
    }

    override suspend fun mutateLocalState(mutate: (LocalAppState) -> LocalAppState) =
        this.mutate { it.copy(localState = mutate(it.localState)) }

    /** A patch replaces an earlier one with the same id. */
    override suspend fun addPatch(patch: AppStatePatch) = mutex.withLock {
        patches.value = patches.value.filterNot { it.id == patch.id } + patch
        publish()
    }

    override suspend fun removePatch(id: String) = mutex.withLock {
        patches.value = patches.value.filterNot { it.id == id }
        publish()
    }

    override fun hasPatch(id: String): Boolean = patches.value.any { it.id == id }

    /** Drops the customer's data, the local state and all patches, as on sign-out. */
    suspend fun clean() = mutex.withLock {
        patches.value = emptyList()
        baseState.value = baseState.value.copy(customerState = CustomerState(), localState = LocalAppState())
        publish()
    }
}
