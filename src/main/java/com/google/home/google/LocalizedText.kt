package com.google.home.google

import com.google.android.gms.internal.home.LocalizedTextProto

/** Class representing text in a specific language. */
public data class LocalizedText(
  val text: String,
  val languageCode: String,
) {

  /** Creates a [LocalizedText] from its proto form. */
  public constructor(proto: LocalizedTextProto) : this(proto.zzc(), proto.zzf())

  /**
   * The zzJ result is cast back to LocalizedTextProto, so any other returned type throws ClassCastException.
   */
  public fun toProto(): LocalizedTextProto =
    LocalizedTextProto.zzg().apply {
      zza(text)
      zzb(languageCode)
    }.zzJ() as LocalizedTextProto

  public companion object {
    /** Converts a [LocalizedTextProto] proto into a [LocalizedText] object. */
    public fun LocalizedTextProto.toObject(): LocalizedText {
      // Reads the same fields as the proto constructor.
      return LocalizedText(
        text = zzc(),
        languageCode = zzf(),
      )
    }
  }
}
