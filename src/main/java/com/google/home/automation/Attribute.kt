package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

/**
 * Class representing an attribute of a cluster.
 * Deprecated. Use Field instead.
 * @property clusterId The id of the cluster this attribute belongs to.
 * @property tagId The id of the attribute.
 */
@Deprecated("`Attribute` is being deprecated. Use `Field` instead.")
@ShowFirstParty
public class Attribute<T>
/**
 * The constructor is private, so instances can only be created inside this class.
 */
private constructor(
  // The id of the cluster this attribute belongs to.
  public val clusterId: String,

  // The id of the attribute.
  public val tagId: UInt,
) {
  /** For a platform trait's attribute, which has no type to record; [typeName] is not kept. */
  internal constructor(clusterId: String, tagId: UInt, @Suppress("UNUSED_PARAMETER") typeName: String?) :
    this(clusterId, tagId)

  /**
   * T is not compared, so attributes with the same cluster id and tag id are equal whatever their
   * type argument.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Attribute<*>) return false

    if (clusterId != other.clusterId) return false
    if (tagId != other.tagId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = clusterId.hashCode()
    result = 31 * result + tagId.hashCode()
    return result
  }

  override fun toString(): String {
    return "Attribute(clusterId=$clusterId, tagId=$tagId)"
  }
}
