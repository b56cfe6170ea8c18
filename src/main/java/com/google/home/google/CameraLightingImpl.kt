/*
 * Wraps a camera-lighting attribute snapshot. Reads are delegated to the held attributes, and
 * changes go through update, which builds a new instance instead of reassigning this one's
 * attributes field. update passes the edited instance to the caller's callback before the write is
 * sent. If write throws, the callback has already seen state that was never stored. Equality and
 * hashing use metadata and attributes only and ignore the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [CameraLighting]. */
class CameraLightingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraLightingTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraLighting,
  CameraLightingTrait.Attributes by attributes,
  Updatable<CameraLighting, CameraLightingTrait.MutableAttributes> {
  override suspend fun update(
    optimisticReturn: (CameraLighting) -> Unit,
    init: (CameraLightingTrait.MutableAttributes) -> Unit,
  ): CameraLighting {
    // Create a copy of attributes to mutate.
    val newAttributes = CameraLightingTrait.MutableAttributes(attributes)

    // User-provided modifications are applied first.
    init(newAttributes)

    val newTrait = CameraLightingImpl(metadata, client, newAttributes)

    // Optimistically notify the caller with the predicted future state.
    optimisticReturn(newTrait)

    // After notifying, write the changes to the device.
    write(CameraLightingTrait.MutableAttributes.Adapter, newAttributes, false)
    return newTrait
  }

  /**
   * True only if the attribute's tag appears in the held attributeList.
   */
  override fun supports(attribute: CameraLighting.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraLightingImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
