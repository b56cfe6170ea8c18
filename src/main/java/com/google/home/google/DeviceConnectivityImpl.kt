package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Implementation of a [DeviceConnectivity] trait that is part of a device. This class is an internal implementation detail, and should not be manually instantiated.
 */
internal class DeviceConnectivityImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DeviceConnectivityTrait.Attributes
  ) : MatterTraitImpl(metadata, client), DeviceConnectivity, DeviceConnectivityTrait.Attributes by attributes{

  /**
   * Checks the device-reported attributeList by tag. An attribute the device does not list gives
   * false.
   */
  override fun supports(attribute: DeviceConnectivity.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * Equality uses metadata and attributes only. The client is ignored, so two instances with
   * different clients can be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceConnectivityImpl) return false
    if (metadata != other.metadata) return false
    return attributes == other.attributes
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Prints the attributes only and leaves out the metadata.
   */
  override fun toString(): String = attributes.toString()
}
