/*
 * Describes a starter candidate for one event of a trait on an entity: its device types, field
 * details, unsupported reasons, and the event's ID and factory. Equality, hashing and text form
 * are hand-written over all eight properties. createStarter combines the candidate with
 * caller-supplied parameter expressions to build a Starter.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.zzboi
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

// The starter candidate information for an event of a trait.
public class EventCandidate(
    override val entity: HasId,
    override val types: List<DeviceTypeFactory<out DeviceType>>,
    override val trait: TraitFactory<out Trait>,
    override val fields: Map<String, EventFieldDetails>,
    override val fieldDetailsMap: Map<Field, FieldDetails>,
    override val unsupportedReasons: List<UnsupportedCandidateReason>,
    // The event ID to refer to an event by.
    public val eventId: String,
    public val eventFactory: EventFactory<out Event>,
) : StarterCandidate {

  /**
   * Two candidates are equal only when all eight properties match, each compared with its own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventCandidate) return false
    return entity == other.entity &&
        types == other.types &&
        trait == other.trait &&
        fields == other.fields &&
        fieldDetailsMap == other.fieldDetailsMap &&
        unsupportedReasons == other.unsupportedReasons &&
        eventId == other.eventId &&
        eventFactory == other.eventFactory
  }

  /**
   * Folds the same eight properties in the same order as equals, multiplying by 31 at each step,
   * so equal candidates hash alike; a property added to one method must be added to the other.
   */
  override fun hashCode(): Int {
    var result = entity.hashCode()
    result = 31 * result + types.hashCode()
    result = 31 * result + trait.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + fieldDetailsMap.hashCode()
    result = 31 * result + unsupportedReasons.hashCode()
    result = 31 * result + eventId.hashCode()
    result = 31 * result + eventFactory.hashCode()
    return result
  }

  /**
   * Prints only entity.id rather than the whole entity.
   */
  override fun toString(): String =
      "EventCandidate(entity=${entity.id}, types=$types, trait=$trait, fields=$fields, " +
          "fieldDetailsMap=$fieldDetailsMap, unsupportedReasons=$unsupportedReasons, " +
          "eventId=$eventId, eventFactory=$eventFactory)"

  /**
   * Only the first device type goes into the Starter, or null when types is empty; fields,
   * fieldDetailsMap and unsupportedReasons are not passed on.
   */
  @ShowFirstParty
  override fun createStarter(params: List<Expression>): Starter =
      Starter(
          entity,
          types.firstOrNull(),
          eventFactory,
          params,
          zzboi.zza(),
      )
}
