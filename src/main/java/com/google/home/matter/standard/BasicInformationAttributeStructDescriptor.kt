/*
 * Turns a map of BasicInformation attribute values into a BasicInformationTrait.AttributesImpl
 * struct, and exposes the UInt-keyed field map it is built from. The field map is computed once
 * per descriptor from the BasicInformation.Attribute entries and is returned unchanged by fields.
 * toStruct looks up every attribute using its Attribute entry as the key and casts the value to
 * that attribute's expected type. It then passes all the values, in one fixed order, to the
 * AttributesImpl constructor. Most attributes are optional and may be absent from the input, but
 * the command lists, attribute list, feature map and cluster revision must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class BasicInformationAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once when the descriptor is constructed, so repeated reads of fields return this same
   * map instead of rebuilding it.
   */
  private val descriptorMap: Map<UInt, Field> =
    BasicInformation.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each lookup is keyed by a BasicInformation.Attribute entry, and each value's runtime type must
   * fit the cast on its line; for example, a String stored under vendorId makes the UShort? cast
   * throw a ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
  // The casts to nullable types accept both a missing key and a stored null. For example, an input
  // map with no vendorName entry gives vendorName = null in the resulting struct.
  val dataModelRevision    : UShort?                                                          = fields[         BasicInformation.Attribute.dataModelRevision] as UShort?
  val vendorName           : String?                                                          = fields[                BasicInformation.Attribute.vendorName] as String?
  val vendorId             : UShort?                                                          = fields[                  BasicInformation.Attribute.vendorId] as UShort?
  val productName          : String?                                                          = fields[               BasicInformation.Attribute.productName] as String?
  val productId            : UShort?                                                          = fields[                 BasicInformation.Attribute.productId] as UShort?
  val nodeLabel            : String?                                                          = fields[               BasicInformation.Attribute.nodeLabel] as String?
  val location             : String?                                                          = fields[                BasicInformation.Attribute.location] as String?
  val hardwareVersion      : UShort?                                                          = fields[         BasicInformation.Attribute.hardwareVersion] as UShort?
  val hardwareVersionString: String?                                                          = fields[   BasicInformation.Attribute.hardwareVersionString] as String?
  val softwareVersion      : UInt?                                                            = fields[         BasicInformation.Attribute.softwareVersion] as UInt?
  val softwareVersionString: String?                                                          = fields[   BasicInformation.Attribute.softwareVersionString] as String?
  val manufacturingDate    : String?                                                          = fields[         BasicInformation.Attribute.manufacturingDate] as String?
  val partNumber           : String?                                                          = fields[                BasicInformation.Attribute.partNumber] as String?
  val productUrl           : String?                                                          = fields[                BasicInformation.Attribute.productUrl] as String?
  val productLabel         : String?                                                          = fields[              BasicInformation.Attribute.productLabel] as String?
  val serialNumber         : String?                                                          = fields[              BasicInformation.Attribute.serialNumber] as String?
  val localConfigDisabled  : Boolean?                                                         = fields[       BasicInformation.Attribute.localConfigDisabled] as Boolean?
  val reachable            : Boolean?                                                         = fields[                 BasicInformation.Attribute.reachable] as Boolean?
  val uniqueId             : String?                                                          = fields[                  BasicInformation.Attribute.uniqueId] as String?
  val capabilityMinima     : BasicInformationTrait.CapabilityMinimaStruct?                    = fields[          BasicInformation.Attribute.capabilityMinima] as BasicInformationTrait.CapabilityMinimaStruct?
  val productAppearance    : BasicInformationTrait.ProductAppearanceStruct?                   = fields[         BasicInformation.Attribute.productAppearance] as BasicInformationTrait.ProductAppearanceStruct?
  val specificationVersion : UInt?                                                            = fields[        BasicInformation.Attribute.specificationVersion] as UInt?
  val maxPathsPerInvoke    : UShort?                                                          = fields[           BasicInformation.Attribute.maxPathsPerInvoke] as UShort?
  val configurationVersion : UInt?                                                            = fields[        BasicInformation.Attribute.configurationVersion] as UInt?
  val generatedCommandList : List<UInt>                                                       = fields[         BasicInformation.Attribute.generatedCommandList] as List<UInt>
  // The command lists, attribute list, feature map and cluster revision are cast to non-null
  // types. If any of them is missing or null, the cast throws, so the input map has to carry all
  // five values before toStruct can build a struct.
  val acceptedCommandList  : List<UInt>                                                       = fields[          BasicInformation.Attribute.acceptedCommandList] as List<UInt>
  val attributeList        : List<UInt>                                                       = fields[                BasicInformation.Attribute.attributeList] as List<UInt>
  val featureMap           : BasicInformationTrait.Feature                                     = fields[               BasicInformation.Attribute.featureMap] as BasicInformationTrait.Feature
  val clusterRevision      : UShort                                                           = fields[          BasicInformation.Attribute.clusterRevision] as UShort
    // The arguments are passed by position, so this list must stay in the order of
    // AttributesImpl's constructor parameters. Swapping two values of the same type, such as
    // vendorName and productName, still compiles but silently stores each value in the wrong
    // attribute.
    return BasicInformationTrait.AttributesImpl(dataModelRevision, vendorName, vendorId, productName, productId, nodeLabel, location, hardwareVersion, hardwareVersionString, softwareVersion, softwareVersionString, manufacturingDate, partNumber, productUrl, productLabel, serialNumber, localConfigDisabled, reachable, uniqueId, capabilityMinima, productAppearance, specificationVersion, maxPathsPerInvoke, configurationVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
  }
}
