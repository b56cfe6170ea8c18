package com.google.android.gms.internal.home

import com.google.home.DataEvents
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

/**
 * The home's core metadata: whether a client holds the grant, and the object of the OAuth session
 * the platform keeps for it.
 */
internal class zzxq(
  private val manager: HomeManagerImpl,
  private val tokenRefresh: zzaek,
  supportedFeatures: Set<TraitFactory<*>>,
) {
  private val events: SharedFlow<DataEvents> =
    combine(manager.zzf(), zztc.zzb(manager.zzf(), zzq(OAUTH_SESSION_TRAIT))) {
        client,
        sessions ->
        Metadata(client != null, sessions.firstOrNull()?.zza())
      }
      .shareIn(manager.zzg().scope, SharingStarted.WhileSubscribed(2000), 1)

  fun zzc(): SharedFlow<DataEvents> = events

  private data class Metadata(override val hasPermissionsGrant: Boolean, override val oAuthTraitObjectId: String?) :
    DataEvents

  private companion object {
    const val OAUTH_SESSION_TRAIT = "home.internal.traits.OAuthSessionTrait"
  }
}
