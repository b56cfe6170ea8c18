/*
 * Wraps a Routine attributes snapshot with trait metadata and a client, forwarding every
 * RoutineTrait.Attributes getter to the wrapped attributes through delegation.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class RoutineImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RoutineTrait.Attributes,
) : MatterTraitImpl(metadata, client), Routine, RoutineTrait.Attributes by attributes {
  /**
   * Equality rests on metadata and attributes alone; the client is not compared, so wrappers over
   * different clients can be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoutineImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // An attribute is supported when its tag is listed in the cluster's attribute list.
  override fun supports(attribute: Routine.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  /**
   * Prints only the attributes, leaving metadata out.
   */
  override fun toString(): String = attributes.toString()
}
