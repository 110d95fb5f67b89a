// Stand-in for the AWS Android SDK's Cognito user pool client (aws-android-sdk-cognitoidentityprovider): the pool,
// its users, sessions, tokens and attributes as the app calls them. The real client only talks to the AWS service;
// this one asks the in-memory user pool stand-in (stubs/standins/CognitoUsers.kt) and, like the SDK, keeps the
// signed-in user's tokens in the app's SharedPreferences. It answers at once on the calling thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import standins.CognitoUsers

/** Runs [work] against the user pool; its service error goes to [onFailure], its result to [onSuccess]. */
private inline fun <T> answer(onFailure: (Exception) -> Unit, work: () -> T, onSuccess: (T) -> Unit) {
    val result = try { work() } catch (e: AmazonClientException) { return onFailure(e) }
    onSuccess(result)
}

class CognitoUserPool(context: Context, val userPoolId: String, val clientId: String, clientSecret: String?, region: Regions) {
    internal val cache = context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE)
    internal val lastAuthUserKey = "CognitoIdentityProvider.$clientId.LastAuthUser"

    /** The user last signed in on this device (a user without id if none). */
    val currentUser: CognitoUser get() = CognitoUser(this, cache.getString(lastAuthUserKey, null))

    fun getUser(userId: String?) = CognitoUser(this, userId)

    fun signUpInBackground(userId: String, password: String, userAttributes: CognitoUserAttributes,
                           validationData: Map<String, String>?, callback: SignUpHandler) =
        answer(callback::onFailure, { CognitoUsers.signUp(userId, password, userAttributes.attributes["email"]) }) {
            callback.onSuccess(getUser(userId), SignUpResult(it.confirmed, it.sub))
        }
}

class CognitoUser internal constructor(private val pool: CognitoUserPool, val userId: String?) {
    private val name get() = CognitoUsers.find(userId)?.name ?: userId
    private fun key(what: String, user: String? = name) = "CognitoIdentityProvider.${pool.clientId}.$user.$what"

    /** The cached session, renewed with the refresh token once the access token expired; null if there is none. */
    private fun cachedSession(): CognitoUserSession? {
        val access = pool.cache.getString(key("accessToken"), null)
        if (CognitoUsers.userFor(access) != null) return CognitoUserSession(CognitoAccessToken(access!!))
        val user = CognitoUsers.userFor(pool.cache.getString(key("refreshToken"), null), "refresh") ?: return null
        return CognitoUsers.token(user, "access").also { pool.cache.edit().putString(key("accessToken"), it).apply() }
            .let { CognitoUserSession(CognitoAccessToken(it)) }
    }

    private fun signedIn() = cachedSession()?.let { CognitoUsers.userFor(it.accessToken.jwtToken) }
        ?: throw NotAuthorizedException("User is not authenticated")

    /** The cached session if there is one, else asks the handler for a password and signs in. */
    fun getSessionInBackground(callback: AuthenticationHandler) {
        cachedSession()?.let { return callback.onSuccess(it, null) }
        callback.getAuthenticationDetails(AuthenticationContinuation { details ->
            answer(callback::onFailure, { CognitoUsers.signIn(details?.userId ?: userId, details?.password) }) { user ->
                val access = CognitoUsers.token(user, "access")
                pool.cache.edit().putString(pool.lastAuthUserKey, user.name)
                    .putString(key("accessToken", user.name), access)
                    .putString(key("refreshToken", user.name), CognitoUsers.token(user, "refresh"))
                    .apply()
                callback.onSuccess(CognitoUserSession(CognitoAccessToken(access)), null)
            }
        }, userId)
    }

    fun getDetailsInBackground(callback: GetDetailsHandler) = answer(callback::onFailure, { signedIn() }) {
        callback.onSuccess(CognitoUserDetails(CognitoUserAttributes().apply {
            addAttribute("sub", it.sub); addAttribute("email", it.email); addAttribute("email_verified", "true")
        }))
    }

    fun confirmSignUp(confirmationCode: String, forcedAliasCreation: Boolean, callback: GenericHandler) =
        answer(callback::onFailure, { CognitoUsers.confirm(userId, confirmationCode) }) { callback.onSuccess() }

    fun resendConfirmationCodeInBackground(callback: VerificationHandler) =
        answer(callback::onFailure, { CognitoUsers.resendCode(userId) }) {
            callback.onSuccess(CognitoUserCodeDeliveryDetails(it.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*"), "EMAIL", "email"))
        }

    /** Sends a reset code, then hands the handler a continuation that sets the new password with it. */
    fun forgotPassword(callback: ForgotPasswordHandler) = answer(callback::onFailure, { CognitoUsers.forgotPassword(userId) }) {
        callback.getResetCode(ForgotPasswordContinuation { code, password ->
            answer(callback::onFailure, { CognitoUsers.confirmForgotPassword(userId, code, password) }) { callback.onSuccess() }
        })
    }

    fun changePassword(oldUserPassword: String, newUserPassword: String, callback: GenericHandler) =
        answer(callback::onFailure, { CognitoUsers.changePassword(signedIn().name, oldUserPassword, newUserPassword) }) { callback.onSuccess() }

    fun deleteUserInBackground(callback: GenericHandler) =
        answer(callback::onFailure, { signedIn().name.also { CognitoUsers.delete(it) } }) { forget(it); callback.onSuccess() }

    /** Signs out on this device only: forgets the cached tokens and the last signed-in user. */
    fun signOut() = forget(name)

    private fun forget(user: String?) {
        val editor = pool.cache.edit().remove(key("accessToken", user)).remove(key("refreshToken", user))
        if (pool.cache.getString(pool.lastAuthUserKey, null) == user) editor.remove(pool.lastAuthUserKey)
        editor.apply()
    }
}

class CognitoUserSession(val accessToken: CognitoAccessToken)

class CognitoAccessToken(val jwtToken: String)

class CognitoUserAttributes {
    val attributes = LinkedHashMap<String, String>()
    fun addAttribute(attributeName: String, attributeValue: String) { attributes[attributeName] = attributeValue }
}

class CognitoUserDetails(val attributes: CognitoUserAttributes)

class CognitoUserCodeDeliveryDetails(val destination: String, val deliveryMedium: String, val attributeName: String)

/** Never handed out: the stand-in's pool does not track devices. */
class CognitoDevice private constructor()
