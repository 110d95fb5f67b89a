/*
 * Wraps the Play services SMS Retriever in three state flows a UI can observe: loading, the last
 * error and the last received message. startSmsRetrieverClient starts the retriever and suspends
 * until the start task succeeds or fails. It then registers a broadcast receiver whose callbacks
 * write either the message or a converted error into the flows and clear loading. The receiver
 * unregisters itself after each retrieved-SMS broadcast. reset clears all three flows and
 * unregisters the receiver so a new start can follow.
 */
package de.elnonix.flex.smsretrieverservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import de.elnonix.flex.models.ErrorConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SmsRetrieverService(
    private val context: Context,
    private val errorConverter: ErrorConverter
) {
    /**
     * Mutable backing state that only this class writes; observers read it through the StateFlow
     * views below.
     */
    private var mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var mutableError: MutableStateFlow<Exception?> = MutableStateFlow(null)
    private val mutableMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    val loading: StateFlow<Boolean> = mutableLoading
    val error: StateFlow<Exception?> = mutableError
    val message: StateFlow<String?> = mutableMessage

    /**
     * One receiver instance is reused across starts, and register unregisters it first if it is
     * still registered, so repeated starts do not stack registrations.
     */
    private val smsReceiver = SmsBroadcastReceiver()

    suspend fun startSmsRetrieverClient() {
        try {
            // Loading stays true after a successful start until the receiver reports a message or
            // an error.
            mutableLoading.value = true
            mutableError.value = null

            val client: SmsRetrieverClient = SmsRetriever.getClient(context)
            val task: Task<Void> = client.startSmsRetriever()

            // Suspends until the start task finishes; a failure resumes with its exception, which
            // lands in the catch below, so the receiver is registered only after a successful
            // start.
            registerResponseListeners(task)

            registerSmsReceiver(
                receiver = smsReceiver,
                context = context,
                onSuccess = {
                    mutableMessage.value = it
                    mutableLoading.value = false
                },
                onError = {
                    mutableError.value = errorConverter.convertSmsRetrieverError(it)
                    mutableLoading.value = false
                }
            )
        } catch (e: Exception) {
            // Handles a failed start task as well as any exception thrown while getting the client
            // or registering the receiver.
            mutableError.value = errorConverter.convertError(e)
            mutableLoading.value = false
        }
    }

    // Makes necessary cleanups so the SmsRetrieverService can be reused
    // Call after a successful retrieval.
    fun reset() {
        mutableLoading.value = false
        mutableError.value = null
        mutableMessage.value = null
        // Leaves the receiver alone if it already unregistered itself after a broadcast, because
        // unregister checks the registered flag.
        smsReceiver.unregister(context)
    }

    private suspend fun registerResponseListeners(task: Task<Void>) : Boolean {
        // Resumes once with true when the task succeeds, or throws the task's exception into the
        // caller when it fails.
        return suspendCoroutine { continuation ->
            task.addOnSuccessListener(object: OnSuccessListener<Void> {
                override fun onSuccess(result: Void?) {
                    continuation.resume(true)
                }
            })

            task.addOnFailureListener(object: OnFailureListener {
                override fun onFailure(exception: Exception) {
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    private fun registerSmsReceiver(
        receiver: SmsBroadcastReceiver,
        context: Context,
        onSuccess: (smsMessage: String) -> Unit,
        onError: (exception: SmsRetrieverException) -> Unit
    ): SmsBroadcastReceiver {
        // Callbacks are replaced before registering, so the lambdas from the latest start receive
        // the next broadcast.
        receiver.setCallbacks(
            onSuccess = onSuccess,
            onError = onError
        )
        receiver.register(context)
        return receiver
    }

    class SmsBroadcastReceiver : BroadcastReceiver() {
        private var registered = false
        private var onSuccess: (smsMessage: String) -> Unit = {}
        private var onError: (exception: SmsRetrieverException) -> Unit = {}

        fun setCallbacks(
            onSuccess: (smsMessage: String) -> Unit,
            onError: (exception: SmsRetrieverException) -> Unit
        ) : SmsBroadcastReceiver {
            this.onSuccess = onSuccess
            this.onError = onError
            return this
        }

        /**
         * Both register and unregister are synchronized on the receiver, so the registered flag
         * matches the actual registration even when they are called from different threads.
         */
        @Synchronized
        fun register(context: Context) {
            if (registered) {
                unregister(context)
            }

            // Only broadcasts from senders holding SEND_PERMISSION are delivered; with no handler
            // given, onReceive runs on the main thread.
            context.registerReceiver(
                this,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
            registered = true
        }

        @Synchronized
        fun unregister(context: Context) {
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras: Bundle? = intent.extras
                // A missing or non-Status extra skips both callbacks but still unregisters, so
                // loading stays true until reset or a new start.
                val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (status != null) {
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // A success status without a String message is reported through
                            // onError as the null-message variant, not as an empty message.
                            val smsMessage: String? = intent.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String

                            if (smsMessage != null)
                                this.onSuccess(smsMessage)
                            else
                                this.onError(SmsRetrieverException.SmsRetrieverNullPointerException)
                        }
                        else -> {
                            // Any non-success status is passed on with its numeric code for the
                            // error converter.
                            this.onError(SmsRetrieverException.SmsRetrieverCodeException(status.statusCode))
                        }
                    }
                }

                // Unregistering after every retrieved-SMS broadcast means each start delivers at
                // most one result; another start registers the receiver again.
                unregister(context)
            }
        }
    }

    /**
     * statusCode is set only by the code variant; the null-message object leaves it null.
     */
    sealed class SmsRetrieverException(open val statusCode: Int? = null) : Exception() {
        data class SmsRetrieverCodeException(override val statusCode: Int) : SmsRetrieverException(statusCode)
        object SmsRetrieverNullPointerException : SmsRetrieverException()
    }
}
