// Stand-in for the AWS Android SDK's Cognito user pool continuations (aws-android-sdk-cognitoidentityprovider,
// package ...cognitoidentityprovider.continuations): the app answers a sign-in or a password reset through them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations

class AuthenticationDetails(val userId: String, val password: String, val validationData: Map<String, String>?)

/** Handed to AuthenticationHandler.getAuthenticationDetails; continueTask signs in with the details given. */
class AuthenticationContinuation internal constructor(private val signIn: (AuthenticationDetails?) -> Unit) {
    private var details: AuthenticationDetails? = null
    fun setAuthenticationDetails(authenticationDetails: AuthenticationDetails) { details = authenticationDetails }
    fun continueTask() = signIn(details)
}

/** Handed to ForgotPasswordHandler.getResetCode once the reset code is sent; continueTask sets the new password. */
class ForgotPasswordContinuation internal constructor(private val reset: (code: String?, password: String?) -> Unit) {
    private var code: String? = null
    private var password: String? = null
    fun setVerificationCode(verificationCode: String) { code = verificationCode }
    fun setPassword(userPassword: String) { password = userPassword }
    fun continueTask() = reset(code, password)
}

/** Never handed out: the stand-in's pool has no multi-factor authentication. */
class MultiFactorAuthenticationContinuation private constructor()

/** Never handed out: the stand-in's pool sets no other sign-in challenge. */
class ChallengeContinuation private constructor()
