package com.google.home.google

import com.google.android.gms.internal.home.zzcbt

/** Class representing text in a specific language. */
public data class LocalizedText(
  val text: String,
  val languageCode: String,
) {

  /** Creates a [LocalizedText] from its proto form. */
  public constructor(proto: zzcbt) : this(proto.zzc(), proto.zzf())

  /**
   * The zzJ result is cast back to zzcbt, so any other returned type throws ClassCastException.
   */
  public fun toProto(): zzcbt =
    zzcbt.zzg().apply {
      zza(text)
      zzb(languageCode)
    }.zzJ() as zzcbt

  public companion object {
    /** Converts a [zzcbt] proto into a [LocalizedText] object. */
    public fun zzcbt.toObject(): LocalizedText {
      // Reads the same fields as the proto constructor.
      return LocalizedText(
        text = zzc(),
        languageCode = zzf(),
      )
    }
  }
}
