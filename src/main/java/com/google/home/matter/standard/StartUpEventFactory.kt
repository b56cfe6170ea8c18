/*
 * Builds a BasicInformation.StartUpEvent from a StartUp payload plus its event id, device id,
 * importance and event number. It is exposed as a Function5 singleton function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating [BasicInformation.StartUpEvent] instances.
 */
internal object StartUpEventFactory :
  Function5<String, Long, EventImportance, ULong, BasicInformationTrait.StartUp, BasicInformation.StartUpEvent> {
  /**
   * Each argument is forwarded unchanged, and no validation of the id or event number happens
   * here.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BasicInformationTrait.StartUp,
  ) = BasicInformation.StartUpEvent(id, deviceId, priority, eventNumber, data)
}
