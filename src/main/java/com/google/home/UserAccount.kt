package com.google.home

import android.accounts.Account

/**
 * UserAccount provides information on a user's identity.
 *
 * One of [FederatedAccount], [CommunalAccount] or [GoogleAccount] should be provided.
 */
sealed interface UserAccount {

  /**
   * External identity provider identity
   *
   * @property jwt a valid [JWT](https://datatracker.ietf.org/doc/html/rfc7519)
   *   [jwt.io](https://jwt.io) access token identifying the user, can later be retrieved via a call
   *   to [Homegraph.AccessTokenClaims]
   * @property refreshJwt method to retrieve a new JWT. Home SDK will call this method when renewing
   *   tokens.
   */
  class FederatedAccount(val jwt: String, val refreshJwt: suspend () -> String) : UserAccount {
    /**
     * refreshJwt is left out of equality. Lambdas compare only by identity, so two equal tokens
     * with different refresh functions would otherwise differ.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FederatedAccount) return false

      // Two federated accounts with the same JWT should be treated the same.
      return jwt == other.jwt
    }

    override fun hashCode(): Int {
      // Two federated accounts with the same JWT should be treated the same.
      return jwt.hashCode()
    }
  }

  /**
   * Shared account
   *
   * This user account type is usually for devices that have a lifecycle independent of a specific
   * user (e.g. TV is shared among members of a household).
   */
  object CommunalAccount : UserAccount

  /** Default user identity (e.g. Google account) */
  class GoogleAccount(val account: Account) : UserAccount {
    /**
     * Delegates to android.accounts.Account equality, which compares the account name and type.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleAccount) return false

      return account == other.account
    }

    override fun hashCode(): Int {
      return account.hashCode()
    }
  }
}
