package com.google.home.matter.standard

/**
 * Stores the speed field of a Step request in [map].
 */
internal class StepSpeedSetter(private val map: MutableMap<Any, Any?>) :
  (ClosureDimensionTrait.ThreeLevelAutoEnum) -> Unit {
  override operator fun invoke(tlae: ClosureDimensionTrait.ThreeLevelAutoEnum) {
    // This writes the Step command's speed key, not SetTarget's; repeated calls overwrite it.
    map[ClosureDimensionTrait.StepCommand.Request.CommandFields.speed] = tlae
  }
}
