package com.google.home

/**
 * Represents an instance of a [HomeClient] associated with a user-provided [UserAccount].
 *
 * It extends [HomeClient], inheriting all its core functionalities while adding the account the
 * client works with.
 *
 * @property userAccount The [UserAccount] associated with this client instance.
 */
public interface HomeClientWithProvidedAccount : HomeClient {
  /**
   * Declared as val, so this interface offers no way to switch the account.
   */
  public val userAccount: UserAccount
}
