// Stand-in for the AWS Android SDK's Cognito user pool callbacks (aws-android-sdk-cognitoidentityprovider,
// package ...cognitoidentityprovider.handlers): the answers CognitoUserPool/CognitoUser in this folder give.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult

interface AuthenticationHandler {
    fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?)
    fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userId: String?)
    fun getMFACode(continuation: MultiFactorAuthenticationContinuation?)
    fun authenticationChallenge(continuation: ChallengeContinuation?)
    fun onFailure(exception: Exception)
}

interface GenericHandler {
    fun onSuccess()
    fun onFailure(exception: Exception)
}

interface ForgotPasswordHandler {
    fun onSuccess()
    fun getResetCode(continuation: ForgotPasswordContinuation?)
    fun onFailure(exception: Exception)
}

interface GetDetailsHandler {
    fun onSuccess(cognitoUserDetails: CognitoUserDetails)
    fun onFailure(exception: Exception)
}

interface SignUpHandler {
    fun onSuccess(user: CognitoUser, signUpResult: SignUpResult)
    fun onFailure(exception: Exception)
}

interface VerificationHandler {
    fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails?)
    fun onFailure(exception: Exception)
}
