/*
 * Turns a map of decoded ApplicationBasic attribute values into a typed attributes struct. The
 * fields map is built from the cluster's attribute entries, and toStruct looks up each value by
 * its Field key and casts it to the matching constructor parameter type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class ApplicationBasicStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> = ApplicationBasic.Attribute.entries.toDescriptorMap()

  /**
   * The List casts are unchecked because element types are erased at run time, so a list holding
   * the wrong element type fails only when its elements are read.
   */
  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Optional attributes use nullable casts and come out null when their key is absent. The five
    // global attributes, from generatedCommandList on, use non-null casts and throw if missing.
    return ApplicationBasicTrait.AttributesImpl(
      vendorName = fields[ApplicationBasic.Attribute.vendorName] as String?,
      vendorId = fields[ApplicationBasic.Attribute.vendorId] as UShort?,
      applicationName = fields[ApplicationBasic.Attribute.applicationName] as String?,
      productId = fields[ApplicationBasic.Attribute.productId] as UShort?,
      application =
        fields[ApplicationBasic.Attribute.application]
          as ApplicationBasicTrait.ApplicationStruct?,
      status = fields[ApplicationBasic.Attribute.status] as ApplicationBasicTrait.ApplicationStatusEnum?,
      applicationVersion = fields[ApplicationBasic.Attribute.applicationVersion] as String?,
      allowedVendorList = fields[ApplicationBasic.Attribute.allowedVendorList] as List<UShort>?,
      generatedCommandList =
        fields[ApplicationBasic.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ApplicationBasic.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ApplicationBasic.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[ApplicationBasic.Attribute.featureMap] as ApplicationBasicTrait.Feature,
      clusterRevision =
        fields[ApplicationBasic.Attribute.clusterRevision] as UShort,
    )
  }
}
