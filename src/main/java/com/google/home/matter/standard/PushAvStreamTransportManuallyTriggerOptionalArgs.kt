package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional command fields for ManuallyTriggerTransport. */
internal class PushAvStreamTransportManuallyTriggerOptionalArgs :
  PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs {

  /** Tracks whether optional fields have been set */
  private val presentFlags = BooleanArray(2)

  override var timeControl: PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct =
    PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct()
    set(value) {
      // Index 0 tracks timeControl and index 1 tracks userDefined. Any assignment marks the field
      // present, even one that repeats the default.
      presentFlags[0] = true
      field = value
    }

  override var userDefined: ByteArray = ByteArray(0)
    set(value) {
      presentFlags[1] = true
      field = value
    }

  /** Returns the optional timeControl field value as OptionalValue */
  fun timeControlAsOptional():
    OptionalValue<PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct> {
    // An unassigned field reports absent, although the property still holds a default struct.
    return if (presentFlags[0]) OptionalValue.present(timeControl) else OptionalValue.absent()
  }

  /** Returns the optional userDefined field value as OptionalValue */
  fun userDefinedAsOptional(): OptionalValue<ByteArray> {
    // An empty array counts as present here once it has been assigned.
    return if (presentFlags[1]) OptionalValue.present(userDefined) else OptionalValue.absent()
  }
}
