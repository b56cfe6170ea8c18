package com.google.home.google

import com.google.android.gms.internal.home.TraitCleanupNotificationProto

/**
 * Notification that a set of traits for a particular object ID should be cleaned up on the
 * device.
 */
public data class TraitCleanupNotification internal constructor(
  // The ID of the object whose traits are cleaned up.
  public val objectId: String,
  // The list of trait IDs expected for the object.
  public val expectedTraitIds: List<String>,
) {
  /**
   * Reads objectId from zza() and expectedTraitIds from zzb(), matching the primary constructor's
   * order.
   */
  internal constructor(proto: TraitCleanupNotificationProto) : this(proto.zza(), proto.zzb() as List<String>)

  public fun toProto(): TraitCleanupNotificationProto {
    val builder =
      TraitCleanupNotificationProto.zzc().apply {
        this.zza(objectId)
        this.zzc(expectedTraitIds)
      }
    // The built message is cast to TraitCleanupNotificationProto, and any other result type throws ClassCastException.
    return builder.zzJ() as TraitCleanupNotificationProto
  }

  public companion object {
    public fun TraitCleanupNotificationProto.toObject(): TraitCleanupNotification = TraitCleanupNotification(this)
  }
}
