package com.google.android.gms.home.internal

import com.google.home.HomeWithProvidedAccount
import com.google.home.InternalConfig
import com.google.home.UserAccount

/** Holds the Home client instance and its parameters when only a provided account is used. */
internal data class ProvidedAccountClientInstance(
    val homeClientWithProvidedAccount: HomeWithProvidedAccount,
    val account: UserAccount,
    val internalConfig: InternalConfig,
) {
    /**
     * Replaces the generated data-class text; equals and hashCode still compare all three
     * properties.
     */
    override fun toString(): String =
        "HomeClientWithProvidedAccountInstance(homeClientWithProvidedAccount=$homeClientWithProvidedAccount, " +
            "account=$account, internalConfig=$internalConfig)"
}
