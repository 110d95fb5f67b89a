// Stands in for the push token source behind FirebaseMessaging.getInstance().token, which can't hand a token here (the
// app's Firebase ids are placeholders, and there are no Play services): registered in the manifest as a Firebase
// component (FirebaseInstanceIdInternal, which FirebaseMessaging asks for a token when one is present), it hands out
// one random token for the app's process.
package de.elnonix.stubs.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class PushTokenStandIn : FirebaseInstanceIdInternal {
    private val id = UUID.randomUUID().toString()
    private var token: String? = null

    override fun getId() = id
    @Synchronized override fun getToken() = token ?: "push-token-${UUID.randomUUID()}".also { token = it }
    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())
    @Synchronized override fun deleteToken(senderId: String, scope: String) { token = null }
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {}

    class Registrar : ComponentRegistrar {
        override fun getComponents() = listOf(Component.builder(FirebaseInstanceIdInternal::class.java)
            .factory { PushTokenStandIn() }.build())
    }
}
