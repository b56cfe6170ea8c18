/*
 * Fetches an object's ProviderMetadata with a suspending call that may return null or throw
 * HomeException or CancellationException.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

import kotlin.coroutines.cancellation.CancellationException

public interface HasProviderMetadata {
    @ShowFirstParty
    @Throws(HomeException::class, CancellationException::class)
    public suspend fun getProviderMetadata(): ProviderMetadata?
}
