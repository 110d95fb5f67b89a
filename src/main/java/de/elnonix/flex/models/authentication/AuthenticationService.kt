/*
 * Wraps a Cognito user pool in suspend functions for login, sign-up and confirmation, password
 * reset and change, account deletion and token retrieval. Each callback-based SDK call becomes a
 * coroutine through suspendCoroutine, and SDK errors pass through errorConverter before they are
 * thrown. Login state is published on two StateFlows, isAuthenticated and username, and is
 * persisted in the settings repository as customer id, last login username, email and a flag read
 * as remember-me. Password reset needs two calls in order: startForgotPassword captures the SDK's
 * ForgotPasswordContinuation, and confirmForgotPassword later completes it. A failed login or
 * session fetch triggers logout, which clears the stored identity and runs the registered
 * cleanables.
 */
package de.elnonix.flex.models.authentication

import android.util.Log

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult

import de.elnonix.flex.models.EmailAttributeNotFoundException
import de.elnonix.flex.models.ErrorConverter
import de.elnonix.flex.models.MFANotSupportedException
import de.elnonix.flex.models.NoStoredCredentialsException
import de.elnonix.flex.models.NotSignedInException
import de.elnonix.flex.models.PassWordResetNotSetupException
import de.elnonix.flex.models.customer.Customer
import de.elnonix.flex.models.repositories.AuthenticationServiceSettingsRepository
import de.elnonix.flex.models.repositories.TempSecureStoreRepository

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuthenticationService(
    private val settingsRepository: AuthenticationServiceSettingsRepository,
    private val userPoolProvider: CognitoUserPoolProvider,
    private val errorConverter: ErrorConverter,
    private val tempStore: TempSecureStoreRepository
) {
    companion object {}

    enum class SignUpState {
        CONFIRMED,
        UNCONFIRMED
    }

    private val userPool: CognitoUserPool
        get() = userPoolProvider.userPool
    /**
     * Pending result of startForgotPassword. It is nulled right after being resumed, because
     * resuming the same Continuation a second time throws IllegalStateException.
     */
    private var emailContinuation: Continuation<Boolean>? = null

    /**
     * Pending result of confirmForgotPassword, resumed by passwordResetHandler on success or
     * failure.
     */
    private var resetContinuation: Continuation<Boolean>? = null
    /**
     * Set only by getResetCode. While it is null, confirmForgotPassword fails with
     * PassWordResetNotSetupException.
     */
    private var forgotPasswordContinuation: ForgotPasswordContinuation? = null
    /**
     * Run in insertion order on logout. Duplicates are kept, so a cleanable added twice is cleaned
     * twice.
     */
    private val cleanables = mutableListOf<SignoutCleanable>()

    private val authenticatedFlow = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = authenticatedFlow

    /**
     * Seeded from the persisted email, so observers see the last known address before any network
     * call.
     */
    private val usernameFlow = MutableStateFlow<String?>(settingsRepository.email)
    val username: StateFlow<String?> = usernameFlow

    /**
     * A single handler serves both reset steps. It resumes whichever continuation is pending, so a
     * failure during code delivery reaches startForgotPassword and a failure after the code
     * reaches confirmForgotPassword.
     */
    private val passwordResetHandler = object : ForgotPasswordHandler {
        override fun onSuccess() {
            resetContinuation?.resume(true)
            resetContinuation = null
        }

        override fun getResetCode(it: ForgotPasswordContinuation?) {
            forgotPasswordContinuation = it
            emailContinuation?.resume(true)
            emailContinuation = null
        }

        override fun onFailure(ex: Exception) {
            resetContinuation?.resumeWithException(errorConverter.convertError(ex))
            emailContinuation?.resumeWithException(errorConverter.convertError(ex))

            emailContinuation = null
            resetContinuation = null
        }
    }

    /**
     * With a password, the handler answers the SDK's request for credentials so a fresh login can
     * proceed. Without one, as in session restore, that request means no usable cached session
     * exists, and it fails with NotSignedInException. MFA and custom challenges are not handled
     * and end the coroutine with an exception.
     */
    private fun createSessionHandler(
        continuation: Continuation<CognitoUserSession>,
        password: String? = null
    ): AuthenticationHandler {
        return object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                continuation.resume(userSession)
            }

            override fun getAuthenticationDetails(
                authenticationContinuation: AuthenticationContinuation,
                userId: String?
            ) {
                password?.let {
                    userId?.let { userId ->
                        authenticationContinuation.setAuthenticationDetails(
                            AuthenticationDetails(userId, password, null)
                        )
                        authenticationContinuation.continueTask()
                        // Returning here matters: falling through would resume the continuation
                        // with an exception while the task is still running, and the later
                        // onSuccess would resume it a second time.
                        return
                    }
                }
                continuation.resumeWithException(NotSignedInException())
            }

            override fun getMFACode(mfaContinuation: MultiFactorAuthenticationContinuation?) {
                continuation.resumeWithException(MFANotSupportedException())
            }

            override fun onFailure(exception: Exception) {
                continuation.resumeWithException(errorConverter.convertError(exception))
            }

            override fun authenticationChallenge(challengeContinuation: ChallengeContinuation?) {
                continuation.resumeWithException(NotSignedInException())
            }
        }
    }

    fun storeCustomerId(value: String?) { settingsRepository.customerId = value }
    /**
     * The remember-me flag is stored under didMigrateToLastUserName. Once it is true,
     * getCurrentUser resolves the user by the last login username.
     */
    private fun storeRememberMe(value: Boolean) {
        settingsRepository.didMigrateToLastUserName = value }

    private fun storeLastLoginUsername(value: String?) {
        settingsRepository.lastLoginUsername = value }

    /**
     * Skips the emit when the value is unchanged.
     */
    private suspend fun setAuthenticated(authenticated: Boolean) {
        if (isAuthenticated.value == authenticated) return
        authenticatedFlow.emit(authenticated)
    }

    init {
        restoreSessionOnStart()
    }

    /**
     * If a customer id is stored, the flow becomes true with no network call and no restore,
     * because shouldRestoreSession is false. Otherwise a background session fetch runs after
     * construction, and once it finishes, successfully or not, the remember-me flag is set to
     * true.
     */
    private fun restoreSessionOnStart() {
        if (hasStoredCredentials()) authenticatedFlow.tryEmit(true)
        if (shouldRestoreSession()) {
            GlobalScope.launch {
                try {
                    fetchSession()
                } catch (e: Exception) {
                    Log.e("AuthenticationService", "Get session error: ${e.message}")
                }
                storeRememberMe(true)
            }
        }
    }

    private suspend fun confirmSignUpCode(email: String, signupCode: String) {
        suspendCoroutine<Boolean> { continuation ->
            userPool.getUser(email)?.confirmSignUp(signupCode, false, createGenericHandler(continuation))
        }
    }

    /**
     * When remember-me is false the SDK's cached current user is used. When it is true the user is
     * looked up by the stored last login username, which may be null after logout.
     */
    private fun getCurrentUser(): CognitoUser {
        return if (!isRememberMe()) {
            userPool.currentUser
        } else {
            userPool.getUser(getLastLoginUsername())
        }
    }

    private fun isRememberMe(): Boolean = settingsRepository.didMigrateToLastUserName

    /**
     * Reads the "email" attribute of the current user. A missing or empty value fails with
     * EmailAttributeNotFoundException.
     */
    private suspend fun fetchEmail(): String = suspendCoroutine { cont ->
        getCurrentUser().getDetailsInBackground(object : GetDetailsHandler {
            override fun onSuccess(cognitoUserDetails: CognitoUserDetails) {
                val email = cognitoUserDetails.attributes.attributes["email"]
                if (email.isNullOrEmpty()) {
                    cont.resumeWithException(
                        EmailAttributeNotFoundException()
                    )
                } else {
                    cont.resume(email)
                }
            }

            override fun onFailure(exception: Exception) {
                cont.resumeWithException(errorConverter.convertError(exception))
            }
        })
    }

    /**
     * True if either a Cognito username or a customer id is stored.
     */
    private fun hasStoredCredentials(): Boolean {
        return getLastLoginUsername() != null || getCustomerId() != null
    }

    private fun getLastLoginUsername() = settingsRepository.lastLoginUsername

    /**
     * A stored customer id gives false. With remember-me false the result is true. With
     * remember-me true it is true only when a last login username exists.
     */
    private fun shouldRestoreSession(): Boolean {
        val hasLegacyCredentials = getCustomerId() != null
        if (hasLegacyCredentials) return false
        return if (!isRememberMe()) true else getLastLoginUsername() != null
    }

    /**
     * The default user is resolved at call time. After a session is obtained, the last login
     * username is rewritten if it differs from the current user's id. Any failure logs out and
     * rethrows.
     */
    private suspend fun fetchSession(user: CognitoUser = getCurrentUser()): CognitoUserSession {
        return try {
            val session = suspendCoroutine<CognitoUserSession> { cont ->
                user.getSessionInBackground(createSessionHandler(cont))
            }
            val lastLoggedInUser = getCurrentUser().userId
            if (getLastLoginUsername() != lastLoggedInUser) {
                storeLastLoginUsername(getCurrentUser().userId)
            }
            setAuthenticated(true)
            session
        } catch (e: Exception) {
            logout()
            throw e
        }
    }

    /**
     * Each call goes through fetchSession, so a failed token request also logs the user out.
     */
    suspend fun getToken(): String {
        return fetchSession().accessToken.jwtToken
    }

    /**
     * On authentication failure the user is logged out and the error is rethrown, so nothing after
     * the try runs.
     */
    suspend fun login(username: String, password: String) {
        try
        {
            suspendCoroutine<CognitoUserSession> { cont ->
                val cognitoUserSession: AuthenticationHandler
                cognitoUserSession = createSessionHandler(cont, password)
                userPool.getUser(username).getSessionInBackground(cognitoUserSession)
            }
            setAuthenticated(true)
        } catch (e: Exception) {
            logout()
            throw e
        }
        // This must come before fetchEmail: when remember-me is true, getCurrentUser looks the
        // user up by this stored name.
        storeLastLoginUsername(username)
        val emailAddress = fetchEmail()
        usernameFlow.tryEmit(emailAddress)

        settingsRepository.email = emailAddress
    }

    // Customer-id logins are shown under a fixed account email.
    suspend fun onCustomerAuthenticated(customerId: String) {
        storeCustomerId(customerId)
        settingsRepository.email = "service.account@accounts.example"
        usernameFlow.value = "service.account@accounts.example"
        setAuthenticated(true)
    }

    /**
     * signOut must run while the last login username is still stored, because with remember-me
     * true getCurrentUser depends on it. Cleanables run before observers see authenticated change
     * to false.
     */
    suspend fun logout() {
        storeCustomerId(null)
        getCurrentUser().signOut()
        storeLastLoginUsername(null)
        usernameFlow.value = null
        settingsRepository.email = null
        removeUserLeftovers()
        setAuthenticated(false)
        userPoolProvider.refreshConfig()
    }

    /**
     * Resolves true once the SDK requests the reset code, which is before the password has
     * actually changed.
     */
    suspend fun startForgotPassword(email: String) = suspendCoroutine<Boolean> { continuation ->
        emailContinuation = continuation
        userPool.getUser(email).forgotPassword(passwordResetHandler)
    }

    /**
     * Uses the username that signUpUser left in tempStore. An absent or empty name fails before
     * any network call.
     */
    suspend fun resendConfirmationCode(): Boolean {
        val username = tempStore.username
        if (username.isNullOrEmpty()) throw NoStoredCredentialsException()
        return suspendCoroutine { continuation ->
            userPool.getUser(username)
                ?.resendConfirmationCodeInBackground(object : VerificationHandler {
                    override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails?) {
                        continuation.resume(true)
                    }

                    override fun onFailure(exception: Exception) =
                        continuation.resumeWithException(errorConverter.convertError(exception))
                })
        }
    }

    /**
     * The customer id becomes the Cognito username and the email is sent as an attribute. The call
     * returns CONFIRMED or UNCONFIRMED depending on whether the pool already confirmed the user.
     */
    suspend fun signUpUser(
        customerId: String,
        email: String,
        password: String
    ): SignUpState {
        val state = suspendCoroutine<SignUpState> { cont ->
            val result = CognitoUserAttributes()
            result.addAttribute("email", email)
            userPool.signUpInBackground(
                customerId, password,
                result, null, object : SignUpHandler {
                    override fun onSuccess(
                        user: CognitoUser,
                        signUpResult: SignUpResult
                    ) {
                        cont.resume(if (signUpResult.isUserConfirmed) SignUpState.CONFIRMED else SignUpState.UNCONFIRMED)
                    }

                    override fun onFailure(exception: Exception) {
                        cont.resumeWithException(errorConverter.convertError(exception))
                    }
                }
            )
        }
        // Only unconfirmed sign-ups stash their credentials, for later use by
        // resendConfirmationCode and confirmSignupAndCreateSession.
        if (state == SignUpState.UNCONFIRMED) {
            tempStore.username = customerId
            tempStore.password = password
            tempStore.email = email
            usernameFlow.tryEmit(email)
        }
        // The email is persisted in both states.
        settingsRepository.email = email
        return state
    }

    fun addCleanable(cleanable: SignoutCleanable) {
        cleanables.add(cleanable)
    }

    private suspend fun removeUserLeftovers() {
        // Each cleanable runs in sequence on the logout coroutine, and an exception from one stops
        // the cleanables after it.
        cleanables.forEach { it.clean() }
    }

    /**
     * Adapts SDK success or failure to a Boolean continuation that resumes true or throws the
     * converted error.
     */
    private fun createGenericHandler(continuation: Continuation<Boolean>): GenericHandler {
        return object : GenericHandler {
            override fun onSuccess() {
                continuation.resume(true)
            }

            override fun onFailure(exception: Exception) {
                continuation.resumeWithException(errorConverter.convertError(exception))
            }
        }
    }

    /**
     * Acts on the same user getCurrentUser resolves, so it depends on the remember-me state.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) =
        suspendCoroutine<Boolean> { continuation ->
            getCurrentUser().changePassword(
                oldPassword,
                newPassword,
                createGenericHandler(continuation)
            )
        }

    suspend fun confirmForgotPassword(password: String, passcode: String) =
        suspendCoroutine<Boolean> { continuation ->
            val forgotPasswordContinuation = forgotPasswordContinuation
            if (forgotPasswordContinuation == null) {
                continuation.resumeWithException(PassWordResetNotSetupException())
            } else {
                // Assigned before continueTask, so passwordResetHandler finds the continuation
                // when the SDK reports the outcome.
                resetContinuation = continuation
                this.forgotPasswordContinuation?.setVerificationCode(passcode)
                this.forgotPasswordContinuation?.setPassword(password)
                this.forgotPasswordContinuation?.continueTask()
            }
        }

    /**
     * Takes the credentials stored by signUpUser. Both must be non-empty, then the code is
     * confirmed and a normal login follows.
     */
    suspend fun confirmSignupAndCreateSession(code: String) {
        val username = tempStore.username
        val password = tempStore.password
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) throw NoStoredCredentialsException()
        confirmSignUpCode(username, code)
        login(username, password)
    }

    /**
     * If deletion fails, the exception propagates and logout is not reached.
     */
    suspend fun deleteAccount() {
        suspendCoroutine<Boolean> { continuation ->
            getCurrentUser().deleteUserInBackground(createGenericHandler(continuation))
        }
        logout()
    }

    /**
     * Wraps the stored string in Customer.Id and returns null when nothing is stored.
     */
    fun getCustomerId() = settingsRepository.customerId?.let { Customer.Id(it) }
}
