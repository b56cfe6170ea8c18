/*
 * Pairs a start bit and an end bit with a deprecated name, and compares instances by all three
 * values, so the name still affects equality and hashing.
 */
package com.google.home.automation

/** Describes a bitmap value combined by sequential bits. */
public class CombinedBitsDescriptor(
  public val startBit: UInt,
  public val endBit: UInt,
  @Deprecated("This field is deprecated and will be removed in a future version.")
  public val name: String = "",
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedBitsDescriptor) return false

    return startBit == other.startBit &&
      endBit == other.endBit &&
      name == other.name
  }

  override fun hashCode(): Int {
    var result = startBit.hashCode()
    result = 31 * result + endBit.hashCode()
    // The default empty name still joins the hash, so descriptors that differ only in name usually
    // hash differently.
    result = 31 * result + (name.hashCode())
    return result
  }

  override fun toString(): String {
    return "CombinedBitsDescriptor(startBit=$startBit, endBit=$endBit, name=$name)"
  }
}
