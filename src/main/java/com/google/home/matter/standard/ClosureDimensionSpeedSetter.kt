package com.google.home.matter.standard

/**
 * Stores the speed field of a SetTarget request in [map].
 */
internal class ClosureDimensionSpeedSetter(private val map: MutableMap<Any, Any?>) :
  (ClosureDimensionTrait.ThreeLevelAutoEnum) -> Unit {
  override operator fun invoke(tlae: ClosureDimensionTrait.ThreeLevelAutoEnum) {
    // Only the SetTarget speed key is written; other map entries stay untouched.
    map[ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.speed] = tlae
  }
}
