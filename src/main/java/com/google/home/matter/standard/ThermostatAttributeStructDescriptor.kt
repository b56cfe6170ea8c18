/*
 * Converts a field-to-value map holding the Thermostat cluster's attributes into a
 * ThermostatTrait.AttributesImpl. The descriptor map built from Thermostat.Attribute.entries is
 * exposed through fields, so a caller can resolve UInt keys to Field objects, and toStruct then
 * reads each Field back out of the value map it is given. The class keeps no state beyond that
 * map, which is built once per instance and returned unchanged on every read of fields. Each value
 * is cast to the type AttributesImpl expects at that position and passed straight through without
 * conversion or range checks.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Covers the whole attribute set, from local temperature through the thermostat suggestion
 * attributes, plus the command lists, attribute list, feature map and cluster revision.
 */
class ThermostatAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from every Thermostat.Attribute entry; fields returns this same map on
   * each read rather than rebuilding it.
   */
  private val descriptorMap = Thermostat.Attribute.entries.toDescriptorMap()

  /**
   * Keyed by UInt, while toStruct looks values up by the Thermostat.Attribute constants themselves
   * rather than by these keys.
   */
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Returns a new AttributesImpl on each call; nothing is cached between calls.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Arguments are positional, so their order must match AttributesImpl's parameters; neighbours
    // often share a type (long runs of Short? and UByte?), so a swap would still compile and
    // silently move values, for example occupiedCoolingSetpoint into occupiedHeatingSetpoint. A
    // key absent from the map yields null, which every nullable cast accepts, but the last five
    // casts (generatedCommandList, acceptedCommandList, attributeList, featureMap,
    // clusterRevision) are non-nullable and throw if their value is missing or null. A value of
    // the wrong class throws ClassCastException, while the List casts check only that the value is
    // a List, since element types are erased at run time.
    return ThermostatTrait.AttributesImpl(
      fields[Thermostat.Attribute.localTemperature] as Short?,
      fields[Thermostat.Attribute.outdoorTemperature] as Short?,
      fields[Thermostat.Attribute.occupancy] as ThermostatTrait.OccupancyBitmap?,
      fields[Thermostat.Attribute.absMinHeatSetpointLimit] as Short?,
      fields[Thermostat.Attribute.absMaxHeatSetpointLimit] as Short?,
      fields[Thermostat.Attribute.absMinCoolSetpointLimit] as Short?,
      fields[Thermostat.Attribute.absMaxCoolSetpointLimit] as Short?,
      fields[Thermostat.Attribute.piCoolingDemand] as UByte?,
      fields[Thermostat.Attribute.piHeatingDemand] as UByte?,
      fields[Thermostat.Attribute.hvacSystemTypeConfiguration] as ThermostatTrait.HvacSystemTypeBitmap?,
      fields[Thermostat.Attribute.localTemperatureCalibration] as Byte?,
      fields[Thermostat.Attribute.occupiedCoolingSetpoint] as Short?,
      fields[Thermostat.Attribute.occupiedHeatingSetpoint] as Short?,
      fields[Thermostat.Attribute.unoccupiedCoolingSetpoint] as Short?,
      fields[Thermostat.Attribute.unoccupiedHeatingSetpoint] as Short?,
      fields[Thermostat.Attribute.minHeatSetpointLimit] as Short?,
      fields[Thermostat.Attribute.maxHeatSetpointLimit] as Short?,
      fields[Thermostat.Attribute.minCoolSetpointLimit] as Short?,
      fields[Thermostat.Attribute.maxCoolSetpointLimit] as Short?,
      fields[Thermostat.Attribute.minSetpointDeadBand] as Byte?,
      fields[Thermostat.Attribute.remoteSensing] as ThermostatTrait.RemoteSensingBitmap?,
      fields[Thermostat.Attribute.controlSequenceOfOperation] as ThermostatTrait.ControlSequenceOfOperationEnum?,
      fields[Thermostat.Attribute.systemMode] as ThermostatTrait.SystemModeEnum?,
      fields[Thermostat.Attribute.thermostatRunningMode] as ThermostatTrait.ThermostatRunningModeEnum?,
      fields[Thermostat.Attribute.startOfWeek] as ThermostatTrait.StartOfWeekEnum?,
      fields[Thermostat.Attribute.numberOfWeeklyTransitions] as UByte?,
      fields[Thermostat.Attribute.numberOfDailyTransitions] as UByte?,
      fields[Thermostat.Attribute.temperatureSetpointHold] as ThermostatTrait.TemperatureSetpointHoldEnum?,
      fields[Thermostat.Attribute.temperatureSetpointHoldDuration] as UShort?,
      fields[Thermostat.Attribute.thermostatProgrammingOperationMode] as ThermostatTrait.ProgrammingOperationModeBitmap?,
      fields[Thermostat.Attribute.thermostatRunningState] as ThermostatTrait.RelayStateBitmap?,
      fields[Thermostat.Attribute.setpointChangeSource] as ThermostatTrait.SetpointChangeSourceEnum?,
      fields[Thermostat.Attribute.setpointChangeAmount] as Short?,
      fields[Thermostat.Attribute.setpointChangeSourceTimestamp] as UInt?,
      fields[Thermostat.Attribute.occupiedSetback] as UByte?,
      fields[Thermostat.Attribute.occupiedSetbackMin] as UByte?,
      fields[Thermostat.Attribute.occupiedSetbackMax] as UByte?,
      fields[Thermostat.Attribute.unoccupiedSetback] as UByte?,
      fields[Thermostat.Attribute.unoccupiedSetbackMin] as UByte?,
      fields[Thermostat.Attribute.unoccupiedSetbackMax] as UByte?,
      fields[Thermostat.Attribute.emergencyHeatDelta] as UByte?,
      fields[Thermostat.Attribute.acType] as ThermostatTrait.AcTypeEnum?,
      fields[Thermostat.Attribute.acCapacity] as UShort?,
      fields[Thermostat.Attribute.acRefrigerantType] as ThermostatTrait.AcRefrigerantTypeEnum?,
      fields[Thermostat.Attribute.acCompressorType] as ThermostatTrait.AcCompressorTypeEnum?,
      fields[Thermostat.Attribute.acErrorCode] as ThermostatTrait.AcErrorCodeBitmap?,
      fields[Thermostat.Attribute.acLouverPosition] as ThermostatTrait.AcLouverPositionEnum?,
      fields[Thermostat.Attribute.acCoilTemperature] as Short?,
      fields[Thermostat.Attribute.acCapacityformat] as ThermostatTrait.AcCapacityFormatEnum?,
      fields[Thermostat.Attribute.presetTypes] as List<ThermostatTrait.PresetTypeStruct>?,
      fields[Thermostat.Attribute.scheduleTypes] as List<ThermostatTrait.ScheduleTypeStruct>?,
      fields[Thermostat.Attribute.numberOfPresets] as UByte?,
      fields[Thermostat.Attribute.numberOfSchedules] as UByte?,
      fields[Thermostat.Attribute.numberOfScheduleTransitions] as UByte?,
      fields[Thermostat.Attribute.numberOfScheduleTransitionPerDay] as UByte?,
      fields[Thermostat.Attribute.activePresetHandle] as ByteArray?,
      fields[Thermostat.Attribute.activeScheduleHandle] as ByteArray?,
      fields[Thermostat.Attribute.presets] as List<ThermostatTrait.PresetStruct>?,
      fields[Thermostat.Attribute.schedules] as List<ThermostatTrait.ScheduleStruct>?,
      fields[Thermostat.Attribute.setpointHoldExpiryTimestamp] as UInt?,
      fields[Thermostat.Attribute.maxThermostatSuggestions] as UByte?,
      fields[Thermostat.Attribute.thermostatSuggestions] as List<ThermostatTrait.ThermostatSuggestionStruct>?,
      fields[Thermostat.Attribute.currentThermostatSuggestion] as ThermostatTrait.ThermostatSuggestionStruct?,
      fields[Thermostat.Attribute.thermostatSuggestionNotFollowingReason] as ThermostatTrait.ThermostatSuggestionNotFollowingReasonBitmap?,
      fields[Thermostat.Attribute.generatedCommandList] as List<UInt>,
      fields[Thermostat.Attribute.acceptedCommandList] as List<UInt>,
      fields[Thermostat.Attribute.attributeList] as List<UInt>,
      fields[Thermostat.Attribute.featureMap] as ThermostatTrait.Feature,
      fields[Thermostat.Attribute.clusterRevision] as UShort,
    )
  }
}
