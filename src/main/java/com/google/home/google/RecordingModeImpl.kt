/*
 * Exposes a RecordingModeTrait attribute set as a Matter trait object and forwards every attribute
 * read to the wrapped attributes. Equality and hashing use only metadata and attributes. update
 * builds a changed copy and passes it to optimisticReturn before writing. It then writes that copy
 * and returns it, and this instance is left unchanged.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** SDK Implementation of [RecordingMode]. */
internal class RecordingModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RecordingModeTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  RecordingMode,
  RecordingModeTrait.Attributes by attributes,
  Updatable<
    RecordingMode,
    RecordingModeTrait.MutableAttributes,
  > {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecordingModeImpl) return false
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

  /**
   * True only when the attribute's tag is in the reported attributeList.
   */
  override fun supports(attribute: RecordingMode.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  override suspend fun update(
    optimisticReturn: (RecordingMode) -> Unit,
    init: RecordingModeTrait.MutableAttributes.() -> Unit,
  ): RecordingMode {
    val update = RecordingModeTrait.MutableAttributes(attributes).apply(init)
    val mutableImpl = RecordingModeImpl(metadata, client, update)
    // This runs before the write starts, so callers already hold the new values if the write later
    // fails.
    optimisticReturn(mutableImpl)
    write(RecordingModeTrait.MutableAttributes.Adapter, update, false)
    return mutableImpl
  }
}
