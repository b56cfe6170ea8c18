/*
 * Wraps a Switch trait around a snapshot of its attributes, and every SwitchTrait.Attributes
 * member is forwarded to attributes by delegation. Equality, hashing and printing depend only on
 * metadata and attributes, never on client.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class SwitchImpl
internal constructor(
  @NonNull override val metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @NonNull internal val attributes: SwitchTrait.Attributes,
) : MatterTraitImpl(metadata, client), Switch, SwitchTrait.Attributes by attributes {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SwitchImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }

    if (attributes != other.attributes) {
      return false
    }

    return true
  }

  // Combines the same two values that equals compares, so equal instances hash alike, giving 31 *
  // metadata hash + attributes hash.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  @NonNull override fun toString(): String = attributes.toString()

  override fun supports(@NonNull attribute: Switch.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }
}
