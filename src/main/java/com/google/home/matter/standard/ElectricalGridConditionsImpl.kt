/*
 * Wraps one snapshot of ElectricalGridConditions attributes together with the trait client, so
 * every attribute read is delegated to that snapshot. update never changes this instance. It
 * copies the snapshot into a MutableAttributes, applies the caller's edits, and builds a new
 * instance from the result. That new instance goes to optimisticReturn before the write is sent.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class ElectricalGridConditionsImpl internal constructor(
  public override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ElectricalGridConditionsTrait.Attributes,
) : ElectricalGridConditions,
  MatterTraitImpl(metadata = metadata, client = client),
  ElectricalGridConditionsTrait.Attributes by attributes,
  Updatable<ElectricalGridConditions, ElectricalGridConditionsTrait.MutableAttributes> {
  /**
   * The client takes no part in equality, so instances with equal metadata and equal attribute
   * snapshots compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ElectricalGridConditionsImpl) return false
    if (metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Returns true only when the attribute's tag appears in the attributeList of this snapshot. An
   * empty list makes every attribute unsupported.
   */
  public override fun supports(attribute: ElectricalGridConditions.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  public override fun toString(): String = "$attributes"

  /**
   * Because optimisticReturn runs before write is awaited, callers can show the edited state
   * before the device answers. The returned object is the same one passed to optimisticReturn.
   */
  public override suspend fun update(
    optimisticReturn: (ElectricalGridConditions) -> Unit,
    init: (ElectricalGridConditionsTrait.MutableAttributes) -> Unit,
  ): ElectricalGridConditions {
    val newState = ElectricalGridConditionsTrait.MutableAttributes(attributes)
    init(newState)
    val newTraitInstance = ElectricalGridConditionsImpl(metadata = metadata, client = client,
        attributes = newState)
    optimisticReturn(newTraitInstance)
    write(ElectricalGridConditionsTrait.MutableAttributes.Adapter, newState, false)
    return newTraitInstance
  }
}
