/*
 * Turns a generic map of ColorControl attribute values into the typed
 * ColorControlTrait.AttributesImpl struct, and exposes the field table that callers use to build
 * that map. The fields map lists every ColorControl.Attribute entry, so a decoder can resolve a
 * UInt key to its Field before filling values. toStruct then reads each Field back out of the
 * value map and casts it to the Kotlin type its constructor parameter expects. No state is kept
 * between calls, so one instance can serve any number of conversions.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Internal, so only code in this module can use it directly; it holds no mutable state and needs
 * no setup before toStruct is called.
 */
internal class ColorControlAttributeDescriptor : StructDescriptor {
  /**
   * Built once per instance from all ColorControl.Attribute entries, keyed by whatever UInt
   * toDescriptorMap assigns to each entry; adding an attribute to the enum adds it here without
   * further change.
   */
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = ColorControl.Attribute.entries.toDescriptorMap()

  /**
   * Every attribute except the last five is cast to a nullable type, so a key missing from the
   * map, or mapped to null, simply yields null for that property. generatedCommandList,
   * acceptedCommandList, attributeList, featureMap and clusterRevision are cast to non-null types,
   * so the map must hold a non-null value for each of them; otherwise the cast throws. A value of
   * the wrong class throws ClassCastException, for example a UShort stored under currentHue, which
   * expects UByte. The List<UInt> casts only check that the value is a List: type erasure leaves
   * the element type unchecked until an element is read. Each cast names the exact unsigned width,
   * so a new attribute must be added both to the enum and to this call with the matching type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ColorControlTrait.AttributesImpl(
          currentHue = fields[ColorControl.Attribute.currentHue] as UByte?,
          currentSaturation = fields[ColorControl.Attribute.currentSaturation] as UByte?,
          remainingTime = fields[ColorControl.Attribute.remainingTime] as UShort?,
          currentX = fields[ColorControl.Attribute.currentX] as UShort?,
          currentY = fields[ColorControl.Attribute.currentY] as UShort?,
          driftCompensation = fields[ColorControl.Attribute.driftCompensation] as
              ColorControlTrait.DriftCompensationEnum?,
          compensationText = fields[ColorControl.Attribute.compensationText] as String?,
          colorTemperatureMireds = fields[ColorControl.Attribute.colorTemperatureMireds] as
              UShort?,
          colorMode = fields[ColorControl.Attribute.colorMode] as ColorControlTrait.ColorModeEnum?,
          options = fields[ColorControl.Attribute.options] as
              ColorControlTrait.OptionsBitmap?,
          numberOfPrimaries = fields[ColorControl.Attribute.numberOfPrimaries] as UByte?,
          primary1X = fields[ColorControl.Attribute.primary1X] as UShort?,
          primary1Y = fields[ColorControl.Attribute.primary1Y] as UShort?,
          primary1Intensity = fields[ColorControl.Attribute.primary1Intensity] as UByte?,
          primary2X = fields[ColorControl.Attribute.primary2X] as UShort?,
          primary2Y = fields[ColorControl.Attribute.primary2Y] as UShort?,
          primary2Intensity = fields[ColorControl.Attribute.primary2Intensity] as UByte?,
          primary3X = fields[ColorControl.Attribute.primary3X] as UShort?,
          primary3Y = fields[ColorControl.Attribute.primary3Y] as UShort?,
          primary3Intensity = fields[ColorControl.Attribute.primary3Intensity] as UByte?,
          primary4X = fields[ColorControl.Attribute.primary4X] as UShort?,
          primary4Y = fields[ColorControl.Attribute.primary4Y] as UShort?,
          primary4Intensity = fields[ColorControl.Attribute.primary4Intensity] as UByte?,
          primary5X = fields[ColorControl.Attribute.primary5X] as UShort?,
          primary5Y = fields[ColorControl.Attribute.primary5Y] as UShort?,
          primary5Intensity = fields[ColorControl.Attribute.primary5Intensity] as UByte?,
          primary6X = fields[ColorControl.Attribute.primary6X] as UShort?,
          primary6Y = fields[ColorControl.Attribute.primary6Y] as UShort?,
          primary6Intensity = fields[ColorControl.Attribute.primary6Intensity] as UByte?,
          whitePointX = fields[ColorControl.Attribute.whitePointX] as UShort?,
          whitePointY = fields[ColorControl.Attribute.whitePointY] as UShort?,
          colorPointRx = fields[ColorControl.Attribute.colorPointRx] as UShort?,
          colorPointRy = fields[ColorControl.Attribute.colorPointRy] as UShort?,
          colorPointRIntensity = fields[ColorControl.Attribute.colorPointRIntensity] as UByte?,
          colorPointGx = fields[ColorControl.Attribute.colorPointGx] as UShort?,
          colorPointGy = fields[ColorControl.Attribute.colorPointGy] as UShort?,
          colorPointGIntensity = fields[ColorControl.Attribute.colorPointGIntensity] as UByte?,
          colorPointBx = fields[ColorControl.Attribute.colorPointBx] as UShort?,
          colorPointBy = fields[ColorControl.Attribute.colorPointBy] as UShort?,
          colorPointBIntensity = fields[ColorControl.Attribute.colorPointBIntensity] as UByte?,
          enhancedCurrentHue = fields[ColorControl.Attribute.enhancedCurrentHue] as UShort?,
          enhancedColorMode = fields[ColorControl.Attribute.enhancedColorMode] as
              ColorControlTrait.EnhancedColorModeEnum?,
          colorLoopActive = fields[ColorControl.Attribute.colorLoopActive] as UByte?,
          colorLoopDirection = fields[ColorControl.Attribute.colorLoopDirection] as UByte?,
          colorLoopTime = fields[ColorControl.Attribute.colorLoopTime] as UShort?,
          colorLoopStartEnhancedHue = fields[ColorControl.Attribute.colorLoopStartEnhancedHue]
              as UShort?,
          colorLoopStoredEnhancedHue = fields[ColorControl.Attribute.colorLoopStoredEnhancedHue]
              as UShort?,
          colorCapabilities = fields[ColorControl.Attribute.colorCapabilities] as
              ColorControlTrait.ColorCapabilitiesBitmap?,
          colorTempPhysicalMinMireds = fields[ColorControl.Attribute.colorTempPhysicalMinMireds]
              as UShort?,
          colorTempPhysicalMaxMireds = fields[ColorControl.Attribute.colorTempPhysicalMaxMireds]
              as UShort?,
          coupleColorTempToLevelMinMireds = fields[
              ColorControl.Attribute.coupleColorTempToLevelMinMireds] as UShort?,
          startUpColorTemperatureMireds = fields[
              ColorControl.Attribute.startUpColorTemperatureMireds] as UShort?,
          generatedCommandList = fields[ColorControl.Attribute.generatedCommandList] as
              List<UInt>,
          acceptedCommandList = fields[ColorControl.Attribute.acceptedCommandList] as
              List<UInt>,
          attributeList = fields[ColorControl.Attribute.attributeList] as List<UInt>,
          featureMap = fields[ColorControl.Attribute.featureMap] as ColorControlTrait.Feature,
          clusterRevision = fields[ColorControl.Attribute.clusterRevision] as UShort,
      )
}
