package de.elnonix.flex.models.network.log

import android.content.Context
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NetworkDebugLogger(
    context: Context,
    ioCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : APIDebugLogger, NetworkDebugLogProvider {

    private val logDirectory: File = context.getDir("api-log", Context.MODE_PRIVATE)
    private val logEntries = MutableStateFlow<List<NetworkDebugLogEntry>>(emptyList())
    private val loadMutex = Mutex()
    private var loaded = false

    init {
        // Loading runs in the background, so entries logged before it finishes are only saved to
        // disk and are picked up by the load.
        ioCoroutineScope.launch { loadLogEntries() }
    }

    // Appends the entries stored on disk to the entries already held in memory
    private suspend fun loadLogEntries() = withContext(ioDispatcher) {
        // update may rerun this lambda under contention, which lists and parses the directory
        // again.
        loadMutex.withLock {
            logEntries.update { currentEntries ->
                val loadedEntries = logDirectory.listFiles()
                    ?.mapNotNull { NetworkDebugLogEntry.fromFile(it) }
                    .orEmpty()
                currentEntries.concatLists(loadedEntries)
            }
            loaded = true
        }
    }

    /**
     * Builds a new list so the StateFlow sees a changed value.
     */
    private fun <T> List<T>.concatLists(values: List<T>): List<T> = toMutableList().apply { addAll(values) }

    override suspend fun <D : Operation.Data> log(request: ApolloRequest<D>, response: ApolloResponse<D>?) {
        withContext(ioDispatcher) {
            val entry = NetworkDebugLogEntry.fromApolloResponse(request, response)
            // The entry is added to memory only when saveToDirectory returns non-null and the
            // entries on disk have been loaded.
            loadMutex.withLock {
                entry
                    .saveToDirectory(logDirectory)
                    ?.let {
                        if (loaded) {
                            logEntries.update { currentEntries -> currentEntries.concatLists(listOf(entry)) }
                        }
                    }
            }
        }
    }

    /**
     * Files are deleted before memory is cleared.
     */
    override suspend fun refresh() = withContext(ioDispatcher) {
        logDirectory.listFiles()?.forEach(File::delete)
        logEntries.update { emptyList() }
    }

    override val entries: MutableStateFlow<List<NetworkDebugLogEntry>>
        get() = logEntries
}
