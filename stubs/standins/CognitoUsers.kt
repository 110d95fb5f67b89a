// Stand-in for the AWS Cognito user pool service (the server side the AWS Android SDK talks to): its users, kept in
// memory. The SDK stand-in (stubs/com/amazonaws/mobileconnectors/cognitoidentityprovider) calls it; the GraphQL
// stand-in reads the signed-in customer from the access token it issues. Confirmation and reset codes are printed
// and kept for tests and the start command: CognitoUsers.lastCode(userNameOrEmail).
package standins

import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CognitoUsers {
    /** [name] is the user name (the app signs up with its customer id); [email] is also accepted as an alias. */
    class User(val name: String, val email: String, var password: String) {
        val sub: String = UUID.randomUUID().toString()
        var confirmed = false
        var code: String? = null
    }

    private val users = LinkedHashMap<String, User>()
    private val random = SecureRandom()
    private val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    /** The last confirmation or reset code sent to the user with this name or e-mail (confirmed or not), null if none is pending. */
    @Synchronized fun lastCode(userNameOrEmail: String): String? =
        (find(userNameOrEmail) ?: users.values.lastOrNull { it.email.equals(userNameOrEmail, ignoreCase = true) })?.code

    @Synchronized fun clear() = users.clear()

    @Synchronized fun find(id: String?): User? =
        users[id] ?: users.values.firstOrNull { it.confirmed && it.email.equals(id, ignoreCase = true) }

    @Synchronized fun user(id: String?): User = find(id) ?: throw UserNotFoundException("User does not exist.")

    @Synchronized fun signUp(name: String, password: String, email: String?): User {
        if (name in users) throw UsernameExistsException("User already exists")
        if (email.isNullOrBlank()) throw InvalidParameterException("Attributes did not conform to the schema: email is required")
        checkPolicy(password)
        return User(name, email, password).also { users[name] = it; sendCode(it, "confirmation") }
    }

    @Synchronized fun resendCode(id: String?): User {
        val user = user(id)
        if (user.confirmed) throw InvalidParameterException("User is already confirmed.")
        return sendCode(user, "confirmation")
    }

    @Synchronized fun confirm(id: String?, code: String) {
        val user = checkCode(user(id), code)
        if (users.values.any { it !== user && it.confirmed && it.email.equals(user.email, ignoreCase = true) })
            throw AliasExistsException("An account with the email already exists.")
        user.confirmed = true
    }

    @Synchronized fun signIn(id: String?, password: String?): User {
        val user = user(id)
        if (user.password != password) throw NotAuthorizedException("Incorrect username or password.")
        if (!user.confirmed) throw UserNotConfirmedException("User is not confirmed.")
        return user
    }

    @Synchronized fun forgotPassword(id: String?): User {
        val user = user(id)
        if (!user.confirmed) throw InvalidParameterException("Cannot reset password for the user as there is no registered/verified email")
        return sendCode(user, "password reset")
    }

    @Synchronized fun confirmForgotPassword(id: String?, code: String?, password: String?) {
        val user = user(id)
        checkPolicy(password)
        checkCode(user, code).password = password!!
    }

    @Synchronized fun changePassword(id: String?, old: String, new: String) {
        checkPolicy(new)
        signIn(id, old).password = new
    }

    @Synchronized fun delete(id: String?) { users.remove(user(id).name) }

    /** A signed JWT for [user]: "access" (one hour; names the user) or "refresh" (30 days). */
    fun token(user: User, use: String): String {
        val now = System.currentTimeMillis() / 1000
        val life = if (use == "access") 3600 else 30 * 86400
        val body = "${enc("""{"alg":"HS256","typ":"JWT"}""")}.${enc(
            """{"sub":"${user.sub}","username":"${user.name}","token_use":"$use","iat":$now,"exp":${now + life}}""")}"
        return "$body.${b64.encodeToString(sign(body))}"
    }

    /** The confirmed user a valid, unexpired token of this use was issued for (and who still exists), else null. */
    @Synchronized fun userFor(token: String?, use: String = "access"): User? {
        val parts = token?.removePrefix("Bearer ")?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (!sign("${parts[0]}.${parts[1]}").contentEquals(runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull())) return null
        val claims = String(Base64.getUrlDecoder().decode(parts[1]))
        fun claim(name: String) = Regex("\"$name\":\"?([^\",}]*)").find(claims)?.groupValues?.get(1)
        if (claim("token_use") != use || (claim("exp")?.toLong() ?: 0) < System.currentTimeMillis() / 1000) return null
        return users[claim("username")]?.takeIf { it.confirmed && it.sub == claim("sub") }
    }

    private fun enc(json: String) = b64.encodeToString(json.toByteArray())

    private fun sign(text: String): ByteArray = Mac.getInstance("HmacSHA256").run { init(key); doFinal(text.toByteArray()) }

    private fun checkCode(user: User, code: String?): User {
        if (user.code == null || user.code != code) throw CodeMismatchException("Invalid verification code provided, please try again.")
        user.code = null
        return user
    }

    private fun checkPolicy(password: String?) {
        if (password == null || password.length < 8 || password.none { it.isUpperCase() } || password.none { it.isLowerCase() } ||
            password.none { it.isDigit() })
            throw InvalidPasswordException("Password did not conform with policy: at least 8 characters with upper case, lower case and a number")
    }

    private fun sendCode(user: User, what: String): User {
        user.code = String.format("%06d", random.nextInt(1_000_000))
        println("[Cognito stand-in] $what code for ${user.name} <${user.email}>: ${user.code}")
        return user
    }
}
