/*
 * Exposes a SimplifiedOnOff trait backed by a Matter client. It delegates all attribute properties
 * to the given attributes object. Support checks, equality, hashing and the string form all come
 * from the metadata and attributes, never from the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of the Simplified OnOff base trait. */
public class SimplifiedOnOffImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SimplifiedOnOffTrait.Attributes,
) : MatterTraitImpl(metadata, client), SimplifiedOnOff, SimplifiedOnOffTrait.Attributes by attributes {

  /**
   * An attribute counts as supported only when its tag appears in attributeList, so anything
   * missing from that list reports false.
   */
  override fun supports(attribute: SimplifiedOnOff.Attribute): Boolean =
    attributes.attributeList.contains(element = attribute.tag)

  /**
   * Only another SimplifiedOnOffImpl can be equal. The client is not compared, so two instances
   * with different clients but the same metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SimplifiedOnOffImpl) {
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

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Prints only the attributes and leaves out the metadata that equals also compares.
   */
  override fun toString(): String = attributes.toString()
}
