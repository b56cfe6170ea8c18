/*
 * Exposes a snapshot of LocalizationConfiguration attributes as a Matter trait tied to a client,
 * with all Attributes members delegated to that snapshot. Equality and hashing ignore the client.
 * update builds a changed copy, passes it to optimisticReturn, then writes it through the client
 * and returns it.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.LocalizationConfiguration.Attribute
import com.google.home.matter.standard.LocalizationConfigurationTrait.Attributes
import com.google.home.matter.standard.LocalizationConfigurationTrait.MutableAttributes

/** Implementation of [LocalizationConfiguration]. */
public class LocalizationConfigurationImpl
/**
 * attributes backs the delegated reads as well as descriptor and getFieldValueById; update never
 * changes it but builds a new instance instead.
 */
public constructor(
  @NonNull override val metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @NonNull internal val attributes: Attributes,
) :
  MatterTraitImpl(metadata, client),
  LocalizationConfiguration,
  Attributes by (attributes),
  Updatable<LocalizationConfiguration, MutableAttributes> {

  @get:NonNull
  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor get() = attributes.descriptor

  @Nullable
  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizationConfigurationImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  // Combines the same two fields that equals compares, so equal instances hash alike.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // True only when the attribute's tag is listed in attributeList, which is read through the
  // delegated attributes.
  public override fun supports(attribute: Attribute): Boolean =
    attribute.tag in attributeList

  public override fun toString(): String = attributes.toString()

  @Nullable
  public override suspend fun update(
    optimisticReturn: (LocalizationConfiguration) -> Unit,
    init: MutableAttributes.() -> Unit
  ) : LocalizationConfiguration {
    val mutableAttributes = MutableAttributes(attributes)
    mutableAttributes.init()
    val localizationConfigurationImpl = LocalizationConfigurationImpl(metadata, client, mutableAttributes)
    // Runs before the write, so callers see the new values even if the write later suspends or
    // fails.
    optimisticReturn(localizationConfigurationImpl)
    write(MutableAttributes.Adapter, mutableAttributes, false)
    return localizationConfigurationImpl
  }
}
