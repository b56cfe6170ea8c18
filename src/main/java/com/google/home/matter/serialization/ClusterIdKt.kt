package com.google.home.matter.serialization

/**
 * Zero-padded lowercase hex, so 31 gives "001f".
 */
private fun UShort.hex4(): String {

  return toString(16).lowercase().padStart(4, '0')
}

/**
 * Same padding to eight digits, so 31 gives "0000001f".
 */
private fun UInt.hex8(): String {
  return toString(16).lowercase().padStart(8, '0')
}

/**
 * A Matter cluster id: the upper 16 bits of [id] are the vendor ([source]), the lower 16 the
 * cluster. The trait id reads e.g. "home.matter.0000.clusters.0045".
 */
public class ClusterId(id: UInt, public val name: String? = null) {
  private val raw: UInt = id

  public val source: UShort = raw.vendor.toUShort()

  public val id: UShort = raw.id.toUShort()

  public val traitId: String
    get() = "home.matter.${source.hex4()}.clusters.${id.hex4()}"

  override fun equals(other: Any?): Boolean = other is ClusterId && raw == other.raw

  override fun hashCode(): Int = raw.hashCode()

  override fun toString(): String = "ClusterId(0x${raw.hex8()}${name?.let { ", $it" } ?: ""})"

  public companion object {
    /** For ids written as signed literals, e.g. ClusterId(1037). */
    public operator fun invoke(id: Int, name: String? = null): ClusterId = ClusterId(id.toUInt(), name)
  }
}

/** A command of a cluster, e.g. "home.matter.0000.commands.0006.0001". */
public data class ScopedCommandId(val cluster: ClusterId, val uddmId: UInt) {
  override fun toString(): String =
    "home.matter.${cluster.source.hex4()}.commands.${cluster.id.hex4()}.${uddmId.toUShort().hex4()}"
}

/** An event of a cluster, e.g. "home.matter.0000.events.0045.0000". */
public data class ScopedEventId(val cluster: ClusterId, val uddmId: UInt) {
  override fun toString(): String =
    "home.matter.${cluster.source.hex4()}.events.${cluster.id.hex4()}.${uddmId.toUShort().hex4()}"
}
