/*
 * Rebuilds a FetchMeterStateHistoryCommand request from a generic field map. The fields property
 * exposes the command's field descriptors, and toStruct reads the three values back by those same
 * keys and passes them by position to the Request constructor.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class MeterStateHistoryStructDescriptor : StructDescriptor {
  private val fieldDescriptors = MeterStateTrait.FetchMeterStateHistoryCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both timestamps are cast to non-null Long, so a missing or null entry throws here instead of
    // producing a partial request.
    val startTimeUnixTimestampSeconds = fields[MeterStateTrait.FetchMeterStateHistoryCommand.Request.CommandFields.startTimeUnixTimestampSeconds] as Long
    val endTimeUnixTimestampSeconds = fields[MeterStateTrait.FetchMeterStateHistoryCommand.Request.CommandFields.endTimeUnixTimestampSeconds] as Long
    val meterStates = fields[MeterStateTrait.FetchMeterStateHistoryCommand.Request.CommandFields.meterStates] as List<MeterStateTrait.MeterStates>
    return MeterStateTrait.FetchMeterStateHistoryCommand.Request(startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds, meterStates)
  }
}
