/*
 * Exposes a SoundSensing attributes snapshot as a Matter trait, with every attribute getter
 * delegated to that snapshot. Equality, hashing and toString depend only on the metadata and the
 * snapshot; the client plays no part.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [SoundSensing]. */
internal class SoundSensingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: SoundSensingTrait.Attributes,
) : MatterTraitImpl(metadata, client), SoundSensing, SoundSensingTrait.Attributes by attributes {
  internal val attributes: SoundSensingTrait.Attributes = attributes

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SoundSensingImpl) return false

    if (metadata != other.metadata) {
      return false
    }
    // Compares the snapshots with their own equals, so two wrappers around equal data count as
    // equal.
    if (attributes != other.attributes) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute is supported only when its tag appears in the snapshot's attributeList.
   */
  override fun supports(attribute: SoundSensing.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String = attributes.toString()
}
