/*
 * Turns a DoorLock attribute map, keyed by Field, into a DoorLockTrait.AttributesImpl. The fields
 * property exposes every DoorLock.Attribute entry through toDescriptorMap. toStruct looks each of
 * those entries up in the caller's map, casts the value to the type the constructor expects and
 * passes the results on in one fixed positional order. Most attributes are read as nullable, so an
 * absent key becomes null, while the last five entries are cast as non-null and must be present.
 * No state is kept between calls, so one instance can serve any number of conversions.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Its only members are the fields map and toStruct, and neither changes after construction.
 */
internal class DoorLockAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per instance from DoorLock.Attribute.entries, with UInt keys supplied by
   * toDescriptorMap. toStruct reads the caller's map by the Field side of these entries, not by
   * these keys.
   */
  override val fields: Map<UInt, Field> = DoorLock.Attribute.entries.toDescriptorMap()

  /**
   * Each lookup uses Map.get, which returns null both for a missing key and for a key mapped to
   * null, so the nullable casts below cannot tell the two apart. A value of the wrong type throws
   * ClassCastException at its cast, for example clusterRevision supplied as a UInt instead of a
   * UShort. Casts to List types are unchecked because of erasure: only the List itself is checked,
   * so a list holding other element types passes here and fails later when an element is read.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Attributes from lockState through numberOfAliroEndpointKeysSupported are optional. If
    // lockState is missing from fields, null is passed as the first constructor argument and the
    // conversion goes on.
    val lockState = fields[DoorLock.Attribute.lockState] as DoorLockTrait.DlLockState?
    val lockType = fields[DoorLock.Attribute.lockType] as DoorLockTrait.DlLockType?
    val actuatorEnabled = fields[DoorLock.Attribute.actuatorEnabled] as Boolean?
    val doorState = fields[DoorLock.Attribute.doorState] as DoorLockTrait.DoorStateEnum?
    val doorOpenEvents = fields[DoorLock.Attribute.doorOpenEvents] as UInt?
    val doorClosedEvents = fields[DoorLock.Attribute.doorClosedEvents] as UInt?
    val openPeriod = fields[DoorLock.Attribute.openPeriod] as UShort?
    val numberOfTotalUsersSupported =
      fields[DoorLock.Attribute.numberOfTotalUsersSupported] as UShort?
    val numberOfPinUsersSupported = fields[DoorLock.Attribute.numberOfPinUsersSupported] as UShort?
    val numberOfRfidUsersSupported =
      fields[DoorLock.Attribute.numberOfRfidUsersSupported] as UShort?
    val numberOfWeekDaySchedulesSupportedPerUser =
      fields[DoorLock.Attribute.numberOfWeekDaySchedulesSupportedPerUser] as UByte?
    val numberOfYearDaySchedulesSupportedPerUser =
      fields[DoorLock.Attribute.numberOfYearDaySchedulesSupportedPerUser] as UByte?
    val numberOfHolidaySchedulesSupported =
      fields[DoorLock.Attribute.numberOfHolidaySchedulesSupported] as UByte?
    val maxPinCodeLength = fields[DoorLock.Attribute.maxPinCodeLength] as UByte?
    val minPinCodeLength = fields[DoorLock.Attribute.minPinCodeLength] as UByte?
    val maxRfidCodeLength = fields[DoorLock.Attribute.maxRfidCodeLength] as UByte?
    val minRfidCodeLength = fields[DoorLock.Attribute.minRfidCodeLength] as UByte?
    val credentialRulesSupport =
      fields[DoorLock.Attribute.credentialRulesSupport] as DoorLockTrait.DlCredentialRuleMask?
    val numberOfCredentialsSupportedPerUser =
      fields[DoorLock.Attribute.numberOfCredentialsSupportedPerUser] as UByte?
    val language = fields[DoorLock.Attribute.language] as String?
    val ledSettings = fields[DoorLock.Attribute.ledSettings] as UByte?
    val autoRelockTime = fields[DoorLock.Attribute.autoRelockTime] as UInt?
    val soundVolume = fields[DoorLock.Attribute.soundVolume] as UByte?
    val operatingMode = fields[DoorLock.Attribute.operatingMode] as DoorLockTrait.OperatingModeEnum?
    val supportedOperatingModes =
      fields[DoorLock.Attribute.supportedOperatingModes] as DoorLockTrait.DlSupportedOperatingModes?
    val defaultConfigurationRegister =
      fields[DoorLock.Attribute.defaultConfigurationRegister] as DoorLockTrait.DlDefaultConfigurationRegister?
    val enableLocalProgramming = fields[DoorLock.Attribute.enableLocalProgramming] as Boolean?
    val enableOneTouchLocking = fields[DoorLock.Attribute.enableOneTouchLocking] as Boolean?
    val enableInsideStatusLed = fields[DoorLock.Attribute.enableInsideStatusLed] as Boolean?
    val enablePrivacyModeButton = fields[DoorLock.Attribute.enablePrivacyModeButton] as Boolean?
    val localProgrammingFeatures =
      fields[DoorLock.Attribute.localProgrammingFeatures] as DoorLockTrait.DlLocalProgrammingFeatures?
    val wrongCodeEntryLimit = fields[DoorLock.Attribute.wrongCodeEntryLimit] as UByte?
    val userCodeTemporaryDisableTime =
      fields[DoorLock.Attribute.userCodeTemporaryDisableTime] as UByte?
    val sendPinOverTheAir = fields[DoorLock.Attribute.sendPinOverTheAir] as Boolean?
    val requirePinforRemoteOperation =
      fields[DoorLock.Attribute.requirePinforRemoteOperation] as Boolean?
    val expiringUserTimeout = fields[DoorLock.Attribute.expiringUserTimeout] as UShort?
    val aliroReaderVerificationKey =
      fields[DoorLock.Attribute.aliroReaderVerificationKey] as ByteArray?
    val aliroReaderGroupIdentifier =
      fields[DoorLock.Attribute.aliroReaderGroupIdentifier] as ByteArray?
    val aliroReaderGroupSubIdentifier =
      fields[DoorLock.Attribute.aliroReaderGroupSubIdentifier] as ByteArray?
    val aliroExpeditedTransactionSupportedProtocolVersions =
      fields[DoorLock.Attribute.aliroExpeditedTransactionSupportedProtocolVersions] as List<ByteArray>?
    val aliroGroupResolvingKey = fields[DoorLock.Attribute.aliroGroupResolvingKey] as ByteArray?
    val aliroSupportedBleUwbProtocolVersions =
      fields[DoorLock.Attribute.aliroSupportedBleUwbProtocolVersions] as List<ByteArray>?
    val aliroBleAdvertisingVersion =
      fields[DoorLock.Attribute.aliroBleAdvertisingVersion] as UByte?
    val numberOfAliroCredentialIssuerKeysSupported =
      fields[DoorLock.Attribute.numberOfAliroCredentialIssuerKeysSupported] as UShort?
    val numberOfAliroEndpointKeysSupported =
      fields[DoorLock.Attribute.numberOfAliroEndpointKeysSupported] as UShort?
    val generatedCommandList = fields[DoorLock.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, these entries are cast to non-null types. A missing key or
    // a null value makes the cast throw, and no struct is built, so a map holding only the
    // optional attributes fails at this point.
    val acceptedCommandList = fields[DoorLock.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[DoorLock.Attribute.attributeList] as List<UInt>
    // featureMap is stored under the local name feature and must already be a
    // DoorLockTrait.Feature; a raw numeric bitmap would fail this cast.
    val feature = fields[DoorLock.Attribute.featureMap] as DoorLockTrait.Feature
    val clusterRevision = fields[DoorLock.Attribute.clusterRevision] as UShort
    // Arguments are positional and must follow the AttributesImpl parameter order. Several
    // neighbours share a type, such as maxPinCodeLength and minPinCodeLength (both UByte?), so
    // swapping them would still compile but store each length in the other's slot.
    return DoorLockTrait.AttributesImpl(
      lockState,
      lockType,
      actuatorEnabled,
      doorState,
      doorOpenEvents,
      doorClosedEvents,
      openPeriod,
      numberOfTotalUsersSupported,
      numberOfPinUsersSupported,
      numberOfRfidUsersSupported,
      numberOfWeekDaySchedulesSupportedPerUser,
      numberOfYearDaySchedulesSupportedPerUser,
      numberOfHolidaySchedulesSupported,
      maxPinCodeLength,
      minPinCodeLength,
      maxRfidCodeLength,
      minRfidCodeLength,
      credentialRulesSupport,
      numberOfCredentialsSupportedPerUser,
      language,
      ledSettings,
      autoRelockTime,
      soundVolume,
      operatingMode,
      supportedOperatingModes,
      defaultConfigurationRegister,
      enableLocalProgramming,
      enableOneTouchLocking,
      enableInsideStatusLed,
      enablePrivacyModeButton,
      localProgrammingFeatures,
      wrongCodeEntryLimit,
      userCodeTemporaryDisableTime,
      sendPinOverTheAir,
      requirePinforRemoteOperation,
      expiringUserTimeout,
      aliroReaderVerificationKey,
      aliroReaderGroupIdentifier,
      aliroReaderGroupSubIdentifier,
      aliroExpeditedTransactionSupportedProtocolVersions,
      aliroGroupResolvingKey,
      aliroSupportedBleUwbProtocolVersions,
      aliroBleAdvertisingVersion,
      numberOfAliroCredentialIssuerKeysSupported,
      numberOfAliroEndpointKeysSupported,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      feature,
      clusterRevision,
    )
  }
}
