/*
 * Holds one object's id, its trait payloads and an optional timed-interaction flag, and converts
 * it to and from ObjectDataProto. toProto turns each TraitElementPayload into its own proto before
 * building. The companion toObject does the reverse for each element. The nullable flag is written
 * only when set, so a null flag stays null after a round trip.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ObjectDataProtoBuilder
import com.google.android.gms.internal.home.ObjectDataProto
import com.google.android.gms.internal.home.TraitElementPayloadProto

public data class ObjectData(
  val objectId: kotlin.String,
  val traits: kotlin.collections.List<TraitElementPayload>,
  val useTimedInteraction: kotlin.Boolean?
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ObjectData) return false

    if (this.objectId != other.objectId) return false
    if (this.traits != other.traits) return false
    if (this.useTimedInteraction != other.useTimedInteraction) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = objectId.hashCode()
    result = result * 31 + traits.hashCode()
    // A null flag adds 0. For example, an id hash h, a traits hash t and a null flag give
    // (h*31+t)*31.
    result = result * 31 + (useTimedInteraction?.hashCode() ?: 0)

    return result
  }

  public fun toProto(): ObjectDataProto {
    val builder: ObjectDataProtoBuilder = ObjectDataProto.zzf()
    builder.zza((this.objectId))
    builder.zzb((this.traits.map{ it.toProto() }))
    // Leaving the setter uncalled keeps the flag unset in the proto, and toObject turns an unset
    // flag (zzc() false) back into null.
    if (this.useTimedInteraction != null) {
        builder.zzc(this.useTimedInteraction)
    }

    return builder.zzJ() as ObjectDataProto
  }

  public override fun toString(): kotlin.String =
      "ObjectData(objectId=${this.objectId.toString()}, traits=${this.traits.toString()}, useTimedInteraction=${this.useTimedInteraction.toString()})"

  public companion object {
    // The optional flag is only read when the proto has it set.
    public fun ObjectDataProto.toObject(): ObjectData = ObjectData(
      objectId = this.zza(),
      traits = this.zzb().map{ with(TraitElementPayload) { (it as TraitElementPayloadProto).toObject() } },
      useTimedInteraction =
          if (this.zzc()) {
            this.zzd()
          } else null,
    )
  }
}
