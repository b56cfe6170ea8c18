/*
 * Exposes the Max2FilterMonitoring trait over a Matter client, delegating every attribute read to
 * the supplied attributes object. It defines no commands, so the only support check looks for an
 * attribute tag in attributeList.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Matter implementation of the Max2FilterMonitoring Trait. */
public class Max2FilterMonitoringImpl internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Max2FilterMonitoringTrait.Attributes
) : Max2FilterMonitoring, Max2FilterMonitoringTrait.Attributes by attributes, MatterTraitImpl(
  metadata,
  client
) {

  /** Whether or not this trait supports a particular Max2FilterMonitoring attribute. */
  public override fun supports(attribute: Max2FilterMonitoring.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  /**
   * Equality ignores the client: matching metadata and attributes is enough.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Max2FilterMonitoringImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes metadata and attributes with multiplier 31, the same fields equals compares.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Prints only the attributes, leaving metadata out.
   */
  override fun toString(): String {
    return attributes.toString()
  }

}
