package de.elnonix.flex.compose.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * This Composable observes system broadcast intents specified in [actions].
 *
 * @param actions the list of actions to listen to
 * @param onSystemEvent the callback to be called when an intent matching any of [actions] is received
 */
@Composable
fun SystemBroadcastReceiver(
    actions: List<String>,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current
    // Lets the receiver call the latest callback without re-registering when only the lambda
    // changes.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // Re-registers only when the context or the actions list changes by equality; empty actions
    // match nothing.
    DisposableEffect(context, actions) {
        val intentFilter = IntentFilter().also { intentFilter ->
            actions.forEach { action -> intentFilter.addAction(action) }
        }
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) =
                currentOnSystemEvent(intent)
        }

        context.registerReceiver(broadcastReceiver, intentFilter)
        // Paired with the register above, so each effect run leaves no receiver behind.
        onDispose {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
