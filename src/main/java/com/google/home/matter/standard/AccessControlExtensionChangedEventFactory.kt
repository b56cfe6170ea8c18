/*
 * Wraps the AccessControl.AccessControlExtensionChangedEvent constructor as a five-argument
 * function, passing every argument through unchanged and in the same order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class AccessControlExtensionChangedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    AccessControlTrait.AccessControlExtensionChanged,
    AccessControl.AccessControlExtensionChangedEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: AccessControlTrait.AccessControlExtensionChanged,
  ) = AccessControl.AccessControlExtensionChangedEvent(p1, p2, p3, p4, p5)

  companion object {
    // The class holds no fields, so this one shared object can serve every call.
    val instance = AccessControlExtensionChangedEventFactory()
  }
}
