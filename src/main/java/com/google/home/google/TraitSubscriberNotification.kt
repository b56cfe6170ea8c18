package com.google.home.google

import com.google.android.gms.internal.home.SubscriptionStateChangeTypeProto
import com.google.android.gms.internal.home.TraitNotificationTypeProto
import com.google.android.gms.internal.home.TraitSubscriberNotificationProto

/** The data of a trait subscriber notification, convertible to and from its proto. */
internal data class TraitSubscriberNotification(
  val type: TraitNotificationType,
  val handle: String,
  val payload: ObjectData?,
  val deletedTraitIds: List<String>,
  val deletedObjectIds: List<String>,
  val omitStorage: Boolean,
  val subscriptionStateChangeType: SubscriptionStateChangeType,
  val backendPathDiscriminator: String?,

  /** Information about the object that is being cleaned up */
  val objectCleanup: ObjectCleanupNotification? = null,

  /** Information about the trait that is being cleaned up */
  val traitCleanup: TraitCleanupNotification? = null,
) {

  /** The type of notification */
  internal enum class TraitNotificationType(val proto: TraitNotificationTypeProto) {
    UNSPECIFIED(TraitNotificationTypeProto.UNSPECIFIED),

    /** Notification of current or new data */
    DATA_CHANGED(TraitNotificationTypeProto.DATA_CHANGED),

    /** Traits have been deleted */
    TRAITS_DELETED(TraitNotificationTypeProto.TRAITS_DELETED),

    /** The object has been deleted */
    OBJECTS_DELETED(TraitNotificationTypeProto.OBJECTS_DELETED),

    PRIMING_COMPLETE(TraitNotificationTypeProto.PRIMING_COMPLETE),

    /** Notification when the state of the subscription changes (such as a disconnection) */
    SUBSCRIPTION_STATE_CHANGED(TraitNotificationTypeProto.SUBSCRIPTION_STATE_CHANGED),

    OBJECTS_CLEANUP(TraitNotificationTypeProto.OBJECTS_CLEANUP),

    TRAITS_CLEANUP(TraitNotificationTypeProto.TRAITS_CLEANUP),

    UNRECOGNIZED(TraitNotificationTypeProto.UNRECOGNIZED);

    /**
     * Each entry holds a distinct proto constant, so toProto followed by fromProto returns the
     * same entry.
     */
    fun toProto(): TraitNotificationTypeProto = proto

    internal companion object {
      /**
       * Proto values with no matching entry fall back to UNSPECIFIED instead of failing. The
       * proto's own UNRECOGNIZED still maps to the UNRECOGNIZED entry.
       */
      fun fromProto(proto: TraitNotificationTypeProto): TraitNotificationType =
        values().find { it.proto == proto } ?: UNSPECIFIED
    }
  }

  /** The type of subscription state change */
  internal enum class SubscriptionStateChangeType(val proto: SubscriptionStateChangeTypeProto) {
    CHANGE_TYPE_UNSPECIFIED(SubscriptionStateChangeTypeProto.CHANGE_TYPE_UNSPECIFIED),

    /** The transport stream has disconnected */
    CHANGE_TYPE_TRANSPORT_DISCONNECTED(
      SubscriptionStateChangeTypeProto.CHANGE_TYPE_TRANSPORT_DISCONNECTED
    ),

    /** Permissions for the subscription have changed. */
    CHANGE_TYPE_PERMISSIONS_UPDATED(
      SubscriptionStateChangeTypeProto.CHANGE_TYPE_PERMISSIONS_UPDATED
    ),

    CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED(
      SubscriptionStateChangeTypeProto.CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED
    ),

    /** Notification that the connectivity of the object(s) has changed */
    CHANGE_TYPE_CONNECTIVITY_UPDATED(
      SubscriptionStateChangeTypeProto.CHANGE_TYPE_CONNECTIVITY_UPDATED
    ),

    /** The session is not authenticated */
    CHANGE_TYPE_UNAUTHENTICATED(
      SubscriptionStateChangeTypeProto.CHANGE_TYPE_UNAUTHENTICATED
    ),

    UNRECOGNIZED(SubscriptionStateChangeTypeProto.UNRECOGNIZED);

    fun toProto(): SubscriptionStateChangeTypeProto = proto

    internal companion object {
      /**
       * Same fallback as above: an unmatched value becomes CHANGE_TYPE_UNSPECIFIED rather than
       * throwing.
       */
      fun fromProto(proto: SubscriptionStateChangeTypeProto): SubscriptionStateChangeType =
        values().find { it.proto == proto } ?: CHANGE_TYPE_UNSPECIFIED
    }
  }

  /** Convert this TraitNotification to a proto */
  fun toProto(): TraitSubscriberNotificationProto {
    val builder = TraitSubscriberNotificationProto.zzp()
    // Non-nullable fields are always written, so empty handles, empty lists and false flags still
    // pass through the builder.
    builder.zza(type.toProto())
    builder.zzb(handle)
    builder.zzd(deletedTraitIds)
    builder.zze(deletedObjectIds)
    builder.zzf(omitStorage)
    builder.zzg(subscriptionStateChangeType.toProto())
    // Optional fields are set only when non-null, so an absent value stays unset in the proto
    // rather than being written as a default.
    if (payload != null) {
      builder.zzc(payload.toProto())
    }
    if (backendPathDiscriminator != null) {
      builder.zzh(backendPathDiscriminator)
    }
    if (objectCleanup != null) {
      builder.zzi(objectCleanup.toProto())
    }
    if (traitCleanup != null) {
      builder.zzj(traitCleanup.toProto())
    }
    return builder.zzJ() as TraitSubscriberNotificationProto
  }

  internal companion object {
    /** Convert a proto to a TraitSubscriberNotification */
    fun TraitSubscriberNotificationProto.toObject(): TraitSubscriberNotification {
      val type = TraitNotificationType.fromProto(zza())
      val handle = zzb()
      // Optional fields are read only when their boolean check holds, so unset fields come back as
      // null, mirroring the null skips in toProto.
      val data = if (zzc()) with(ObjectData) { zzd().toObject() } else null
      val traitIds = zzf() as List<String>
      val objectIds = zzg() as List<String>
      val omitStorage = zzh()
      val subscriptionStateChangeType = SubscriptionStateChangeType.fromProto(zzi())
      val backendPathDiscriminator = if (zzj()) zzk() else null
      val objectCleanup = if (zzl()) {
        ObjectCleanupNotification(zzm())
      } else {
        null
      }
      val traitCleanup = if (zzn()) {
        TraitCleanupNotification(zzo())
      } else {
        null
      }
      return TraitSubscriberNotification(
        type = type,
        handle = handle,
        payload = data,
        deletedTraitIds = traitIds,
        deletedObjectIds = objectIds,
        omitStorage = omitStorage,
        subscriptionStateChangeType = subscriptionStateChangeType,
        backendPathDiscriminator = backendPathDiscriminator,
        objectCleanup = objectCleanup,
        traitCleanup = traitCleanup,
      )
    }
  }
}
