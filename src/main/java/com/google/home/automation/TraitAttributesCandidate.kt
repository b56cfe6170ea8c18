package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.zzboi
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/**
 * Wrapper class to convey information of attributes, based on a specific entity, together with
 * [FieldDetails] for each attribute.
 *
 * @property[entity] The entity with which the attributes are configured.
 * @property[types] Device type of the entity.
 * @property[trait] The trait that is being built.
 * @property[fields] Trait attributes provided based on a specific entity.
 * @property[fieldDetailsMap] Map of [Field]s to their [FieldDetails]s for the specified trait.
 * @property[unsupportedReasons] Why certain candidates are unsupported.
 */
public class TraitAttributesCandidate public constructor(
  public override val entity: HasId,
  public override val types: List<DeviceTypeFactory<out DeviceType>>,
  public override val trait: TraitFactory<out Trait>,
  public override val fields: Map<String, AttributeDetails>,
  public override val fieldDetailsMap: Map<Field, FieldDetails>,
  public override val unsupportedReasons: List<UnsupportedCandidateReason>
) : StarterCandidate, StateReaderCandidate, ActionCandidate {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TraitAttributesCandidate) return false

    // Equality covers all six properties, including unsupportedReasons, so candidates differing
    // only in why they are unsupported are unequal. The lists compare in order.
    return entity == other.entity && types == other.types &&
      trait == other.trait &&
      fields == other.fields &&
      fieldDetailsMap == other.fieldDetailsMap &&
      unsupportedReasons == other.unsupportedReasons
  }

  public override fun hashCode(): Int {
    // Starts from zero because every supertype here is an interface and there is no superclass
    // hash. It folds in the same six properties that equals compares.
    var result = 0
    result = 31 * result + entity.hashCode()
    result = 31 * result + types.hashCode()
    result = 31 * result + trait.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + fieldDetailsMap.hashCode()
    result = 31 * result + unsupportedReasons.hashCode()
    return result
  }

  public override fun toString(): String {
    return "TraitAttributesCandidate" +
      "(entity=" +
      "${this.entity.id.id}, types=" +
      "${this.types}, trait=" +
      "${this.trait}, fields=" +
      "${this.fields}, fieldDetailsMap=" +
      "${this.fieldDetailsMap}, unsupportedReasons=" +
      "${this.unsupportedReasons})"
  }

  /**
   * Creates a trait starter for the entity, its first device type and the trait.
   */
  @ShowFirstParty
  public override fun createStarter(params: List<Expression>): Starter {
    // Only the first device type is used. An empty types list passes null.
    return Starter(entity, types.firstOrNull(), trait, zzboi.zza())
  }

  /**
   * Creates a state reader for the entity, its first device type and the trait.
   */
  @ShowFirstParty
  public override fun createStateReader(): StateReader {
    // As for starters, the first device type is used, or null when types is empty.
    return StateReader(entity, types.firstOrNull(), trait, zzboi.zza())
  }

  /**
   * Creates an action for given [params].
   */
  @ShowFirstParty
  public fun createAction(params: Map<Field, Any>): Action {
    // Only the first device type is attached, or null for an empty list. The field values are
    // wrapped in an Update for this candidate's trait.
    return Action(entity, types.firstOrNull(), Update(trait, params))
  }
}
