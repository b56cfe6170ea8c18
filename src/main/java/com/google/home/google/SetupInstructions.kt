package com.google.home.google

import com.google.android.gms.internal.home.SetupInstructionsProto

/** Setup instructions: an optional animation and an optional color sequence. */
data class SetupInstructions(
  /** The animation resource, or null if not set. */
  val animation: Resource?,
  /** The color sequence, or null if not set. */
  val colorSequence: ColorSequence?,
) {
  fun toProto(): SetupInstructionsProto {
    val builder = SetupInstructionsProto.zzf()
    // Unset parts are left off the builder.
    if (animation != null) {
      builder.zza(animation.toProto())
    }
    if (colorSequence != null) {
      builder.zzb(colorSequence.toProto())
    }
    return builder.zzJ() as SetupInstructionsProto
  }

  companion object {
    /**
     * Each part becomes null whenever its preceding check returns false.
     */
    fun SetupInstructionsProto.toObject(): SetupInstructions =
      SetupInstructions(
        if (zza()) with(Resource) { zzb().toObject() } else null,
        if (zzc()) with(ColorSequence) { zzd().toObject() } else null,
      )
  }
}
