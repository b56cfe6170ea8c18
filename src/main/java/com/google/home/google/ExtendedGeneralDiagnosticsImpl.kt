package com.google.home.google

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * This class is an Implementation of ExtendedGeneralDiagnostics, which used for delegate to
 * ExtendedGeneralDiagnosticsTrait.Attributes.
 *
 * @property metadata is a field used to get metadata.
 * @property attributes is a field of type ExtendedGeneralDiagnosticsTrait.Attributes which is used
 *   to represent the value of attributes.
 * @constructor creates a ExtendedGeneralDiagnosticsImpl with metadata.
 */
class ExtendedGeneralDiagnosticsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedGeneralDiagnosticsTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  ExtendedGeneralDiagnostics,
  ExtendedGeneralDiagnosticsTrait.Attributes,
  Updatable<ExtendedGeneralDiagnostics, ExtendedGeneralDiagnosticsTrait.MutableAttributes> {
  /**
   * Each attribute getter reads through to attributes on every call. Nothing is cached, so a new
   * value only appears in a new instance, as update builds one.
   */
  override val extendedActiveHardwareFaults
    get() = attributes.extendedActiveHardwareFaults

  override val sensorFaults
    get() = attributes.sensorFaults

  override val analyticsEnabled
    get() = attributes.analyticsEnabled

  override val logUploadEnabled
    get() = attributes.logUploadEnabled

  override val lastContactTimestamp
    get() = attributes.lastContactTimestamp

  override val generatedCommandList
    get() = attributes.generatedCommandList

  override val acceptedCommandList
    get() = attributes.acceptedCommandList

  override val attributeList
    get() = attributes.attributeList

  override val featureMap
    get() = attributes.featureMap

  override val clusterRevision
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  /**
   * Compares this trait with another object.
   *
   * @param other an object to be compared with.
   * @return true when both are [ExtendedGeneralDiagnosticsImpl]s with the same metadata and
   *   attributes.
   */
  override fun equals(other: Any?): Boolean {
    // Only metadata and attributes are compared. Two instances that differ only in client are
    // equal.
    if (this === other) return true
    if (other !is ExtendedGeneralDiagnosticsImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Returns the string representation of the object {@link Attributes}.
   *
   * @return the string representation of the object {@link Attributes}.
   */
  override fun toString(): String {
    // Only the attributes are printed. Metadata is left out.
    return attributes.toString()
  }

  /**
   * Gets the value for a particular field tag identifier {@link tagId}.
   *
   * @return the value, if the provided {@link tagId} corresponds to an attribute with an assigned
   *   value, otherwise null.
   */
  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? {
    return attributes.getFieldValueById(tagId)
  }

  /**
   * Returns whether the trait supports the given attribute
   *
   * @param attribute The attribute to check
   * @return true if the trait supports the given attribute
   */
  override fun supports(attribute: ExtendedGeneralDiagnostics.Attribute): Boolean {
    // Support is decided by attribute.tag being listed in attributeList. An attribute missing from
    // that list reports false even if its value is set.
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * Updates the [ExtendedGeneralDiagnosticsTrait].
   *
   * @param optimisticReturn is a lambda used to update optimistic result to view.
   * @param init is a lambda used to initialize new values to [ExtendedGeneralDiagnostics].
   * @return the optimistically updated instance of [ExtendedGeneralDiagnostics].
   */
  override suspend fun update(
    optimisticReturn: (ExtendedGeneralDiagnostics) -> Unit,
    init: (ExtendedGeneralDiagnosticsTrait.MutableAttributes) -> Unit,
  ): ExtendedGeneralDiagnostics {
    // The edits go to a mutable copy, so this instance keeps its current values.
    val nextAttributes = ExtendedGeneralDiagnosticsTrait.MutableAttributes(attributes)
    init(nextAttributes)
    // This instance holds the local edits before the device has accepted them.
    val optimisticTrait =
      ExtendedGeneralDiagnosticsImpl(metadata, client, nextAttributes)
    // The callback runs before write, so it sees the new values even if the write later fails.
    optimisticReturn(optimisticTrait)
    write(ExtendedGeneralDiagnosticsTrait.MutableAttributes.Adapter, nextAttributes, false)
    // The optimistic instance is returned, not a state read back from the device.
    return optimisticTrait
  }
}
