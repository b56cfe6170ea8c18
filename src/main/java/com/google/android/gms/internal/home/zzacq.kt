package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.ProviderMetadata
import kotlinx.coroutines.flow.StateFlow

/** The metadata of the home's device providers. */
internal class zzacq(private val clients: StateFlow<InteractionClient?>) {
  suspend fun getProviderMetadata(): ProviderMetadata? {
    clients.value ?: throw HomeException.unavailable("Interaction client is not available")
    throw HomeException.unimplemented("Provider metadata needs ProviderMetadataSource, not built yet")
  }
}
