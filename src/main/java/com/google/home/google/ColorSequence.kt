package com.google.home.google

import com.google.android.gms.internal.home.zzqp
import com.google.android.gms.internal.home.zzqq

public data class ColorSequence(
  public val colors: List<Color>,
) {

  /**
   * Each entry wraps a distinct proto value, which fromProto relies on to find a single match.
   */
  public enum class Color(
    public val proto: zzqp,
  ) {
    UNSPECIFIED_COLOR(zzqp.UNSPECIFIED_COLOR),
    WHITE(zzqp.WHITE),
    RED(zzqp.RED),
    ORANGE(zzqp.ORANGE),
    YELLOW(zzqp.YELLOW),
    GREEN(zzqp.GREEN),
    BLUE(zzqp.BLUE),
    PURPLE(zzqp.PURPLE),
    ;
  
    public fun toProto(): zzqp {
      return proto
    }
  
    public companion object {
      // Unknown proto values fall back to UNSPECIFIED_COLOR.
      public fun fromProto(proto: com.google.android.gms.internal.home.zzqp): Color {
        for (e in Color.values()) {
          if (e.proto == proto) {
            return e
          }
        }
        return UNSPECIFIED_COLOR
      }
    }
  }

  override fun toString(): String = zzc.zza(
    colors,
    "ColorSequence(colors=",
    22.toByte(),
  )

  /**
   * Colors are written in list order, one proto value per entry.
   */
  public fun toProto(): com.google.android.gms.internal.home.zzqq {
    val builder = com.google.android.gms.internal.home.zzqq.zzb()
    builder.zza(this.colors.map { it.toProto() })
    return builder.zzJ() as com.google.android.gms.internal.home.zzqq
  }

  public companion object {
    /**
     * Inverse of toProto, keeping list order. Unrecognised color values become UNSPECIFIED_COLOR,
     * so a proto round trip can change the list. The !! throws on a null element.
     */
    public fun com.google.android.gms.internal.home.zzqq.toObject(): ColorSequence {
      return ColorSequence(
        colors = this.zza().map { Color.fromProto(it!!) },
      )
    }
  }
}
