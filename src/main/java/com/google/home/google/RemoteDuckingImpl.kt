/*
 * Exposes a RemoteDucking trait whose attribute values are all delegated to the injected
 * attributes object. It defines no commands, and supports answers by checking the attribute's tag
 * against the delegated attributeList.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.google.RemoteDucking.Attribute
import com.google.home.google.RemoteDuckingTrait.Attributes
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class RemoteDuckingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RemoteDuckingTrait.Attributes,
) : MatterTraitImpl(metadata, client), RemoteDucking, Attributes by attributes {
  /** Compare two [RemoteDuckingImpl] instance. */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemoteDuckingImpl) {
      return false
    }
    if ((metadata != other.metadata)) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }

    return true
  }

  /**
   * Mixes the metadata hash m and attributes hash a as 31 * m + a, matching the two fields equals
   * compares; for example, m = 1 and a = 4 give 35.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Check if the [RemoteDucking] supports this attribute. */
  override fun supports(attribute: Attribute): Boolean = attributeList.contains(attribute.tag)

  /** Return a human-readable string representation of the object. */
  override fun toString(): String {
    return attributes.toString()
  }
}
