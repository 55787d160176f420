/*
 * Holds the signed-in account's id and e-mail as lateinit fields; reading either before it is set
 * throws UninitializedPropertyAccessException.
 */
package user

/**
 * The signed-in account as the screens show it: the account id (Firebase uid, also the
 * obfuscated account id of billing flows) and the e-mail. Both stay unset when nobody is signed
 * in.
 */
class UserAccount {
    lateinit var accountId: String
    lateinit var email: String
}
