/*
 * Maps the sign-in method strings Firebase reports for an e-mail to an enum, folding every unknown
 * string into one value.
 */
package user

/**
 * How an e-mail's account signs in: Firebase's "password" and "google.com" methods. OTHER stands
 * for any method this app version does not support.
 */
enum class SignInMethod {
    PASSWORD,
    GOOGLE,
    OTHER;

    companion object {
        /**
         * The match is exact and case-sensitive, so "Password" becomes OTHER.
         */
        fun fromFirebase(method: String): SignInMethod = when (method) {
            "password" -> PASSWORD
            "google.com" -> GOOGLE
            else -> OTHER
        }
    }
}
