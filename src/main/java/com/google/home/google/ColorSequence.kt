/*
 * Holds an ordered list of colors and converts it to and from ColorSequenceProto. Each Color maps
 * one-to-one onto a ColorSequenceColorProto value. toProto converts every color in turn and passes
 * the list to the proto builder. toObject maps each proto entry back through Color.fromProto.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ColorSequenceColorProto
import com.google.android.gms.internal.home.ColorSequenceProto

public data class ColorSequence(
  public val colors: List<Color>,
) {

  public enum class Color(
    public val proto: ColorSequenceColorProto,
  ) {
    UNSPECIFIED_COLOR(ColorSequenceColorProto.UNSPECIFIED_COLOR),
    WHITE(ColorSequenceColorProto.WHITE),
    RED(ColorSequenceColorProto.RED),
    ORANGE(ColorSequenceColorProto.ORANGE),
    YELLOW(ColorSequenceColorProto.YELLOW),
    GREEN(ColorSequenceColorProto.GREEN),
    BLUE(ColorSequenceColorProto.BLUE),
    PURPLE(ColorSequenceColorProto.PURPLE),
    ;
  
    public fun toProto(): ColorSequenceColorProto {
      return proto
    }
  
    public companion object {
      // Unknown proto values fall back to UNSPECIFIED_COLOR.
      public fun fromProto(proto: com.google.android.gms.internal.home.ColorSequenceColorProto): Color {
        // Scans all eight entries in declaration order and returns the first one whose proto
        // matches.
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

  public fun toProto(): com.google.android.gms.internal.home.ColorSequenceProto {
    val builder = com.google.android.gms.internal.home.ColorSequenceProto.zzb()
    // map keeps list order, so the proto lists colors in the same sequence as colors.
    builder.zza(this.colors.map { it.toProto() })
    return builder.zzJ() as com.google.android.gms.internal.home.ColorSequenceProto
  }

  public companion object {
    public fun com.google.android.gms.internal.home.ColorSequenceProto.toObject(): ColorSequence {
      // A null entry in the proto's color list makes the !! throw, rather than becoming
      // UNSPECIFIED_COLOR.
      return ColorSequence(
        colors = this.zza().map { Color.fromProto(it!!) },
      )
    }
  }
}
