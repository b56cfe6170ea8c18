package com.google.android.gms.internal.home

import com.google.home.GhpCoreMetadata

/**
 * The home's core metadata: the client's grant, the object of its OAuth session, and the state of
 * the cloud data, null until the platform tells it.
 */
internal data class CoreMetadata(
  override val hasPermissionsGrant: Boolean,
  override val oAuthTraitObjectId: String?,
  val dataReadyState: CloudDataState?,
) : GhpCoreMetadata {
  fun getState(): CloudDataState? = dataReadyState
}
