/*
 * Holds a cleanup notification as two lists, zzbmo filters and expected object id strings, and
 * converts it to and from ObjectCleanupNotificationProto. The secondary constructor and the
 * companion toObject read a proto. toProto builds a fresh one through the proto's builder.
 * Equality, hashing and text all cover both lists.
 */
package com.google.home.google

import com.google.android.gms.internal.home.zzbmo
import com.google.android.gms.internal.home.ObjectCleanupNotificationProtoBuilder
import com.google.android.gms.internal.home.ObjectCleanupNotificationProto

public data class ObjectCleanupNotification(
  val unionedFilters: kotlin.collections.List<zzbmo>,
  val expectedObjectIds: kotlin.collections.List<kotlin.String>
) {
  /**
   * Reads the filters from zzb() and the ids from zza(), casting each list to the declared element
   * type.
   */
  public constructor(proto: ObjectCleanupNotificationProto) : this(
    unionedFilters = proto.zzb() as List<zzbmo>,
    expectedObjectIds = proto.zza() as List<String>,
  )

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ObjectCleanupNotification) return false

    // List equality is ordered, so the same ids in a different order make two notifications
    // unequal.
    if (this.unionedFilters != other.unionedFilters) return false
    if (this.expectedObjectIds != other.expectedObjectIds) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = unionedFilters.hashCode()
    result = result * 31 + expectedObjectIds.hashCode()

    return result
  }

  public fun toProto(): ObjectCleanupNotificationProto {
    val builder: ObjectCleanupNotificationProtoBuilder = ObjectCleanupNotificationProto.zzc()
    // The filters go to zzd and the ids to zzb, the reverse pairing of the getters the constructor
    // reads; the value from zzJ() is cast back to the proto type.
    builder.zzd((this.unionedFilters))
    builder.zzb((this.expectedObjectIds))

    return builder.zzJ() as ObjectCleanupNotificationProto
  }

  public override fun toString(): kotlin.String =
      "ObjectCleanupNotification(unionedFilters=${this.unionedFilters.toString()}, expectedObjectIds=${this.expectedObjectIds.toString()})"

  public companion object {
    // Converts the proto message back into its data class form.
    public fun ObjectCleanupNotificationProto.toObject(): ObjectCleanupNotification = ObjectCleanupNotification(this)
  }
}
