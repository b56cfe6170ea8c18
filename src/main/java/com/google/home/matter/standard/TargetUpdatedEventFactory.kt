/*
 * Wraps the TargetNavigator.TargetUpdatedEvent constructor as a five-argument function, forwarding
 * every argument unchanged and in order, so the constructor can be handed around as a value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class TargetUpdatedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    TargetNavigatorTrait.TargetUpdated,
    TargetNavigator.TargetUpdatedEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: TargetNavigatorTrait.TargetUpdated,
  ) = TargetNavigator.TargetUpdatedEvent(p1, p2, p3, p4, p5)

  companion object {
    // The class has no state, so one shared object is enough.
    val instance = TargetUpdatedEventFactory()
  }
}
