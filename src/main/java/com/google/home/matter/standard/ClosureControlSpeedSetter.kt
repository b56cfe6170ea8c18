package com.google.home.matter.standard

/**
 * Stores the speed field of a MoveTo request in [map].
 */
internal class ClosureControlSpeedSetter(private val map: MutableMap<Any, Any?>) :
  (ClosureControlTrait.ThreeLevelAutoEnum) -> Unit {
  override operator fun invoke(tlae: ClosureControlTrait.ThreeLevelAutoEnum) {
    // A later call overwrites any speed already stored under this key.
    map[ClosureControlTrait.MoveToCommand.Request.CommandFields.speed] = tlae
  }
}
