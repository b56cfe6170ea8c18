package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

/** [EventField] identifies a field by its owning event and its field ID.
 *
 * @param eventId Identifier of the event which owns this field
 * @param fieldId Identifier of the field
 */
@Deprecated("`EventField` is being deprecated. Use `Field` instead.")
@ShowFirstParty
public class EventField<T>(public val eventId: String, public val fieldId: UInt) {

  /**
   * The type argument T is not compared, so fields with the same event and field ID are equal
   * whatever T is.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventField<*>) return false
    if (eventId != other.eventId) return false
    return fieldId == other.fieldId
  }

  override fun hashCode(): Int {
    var result = eventId.hashCode()
    result = 31 * result + fieldId.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventField(eventId=$eventId, fieldId=$fieldId)"
  }
}
