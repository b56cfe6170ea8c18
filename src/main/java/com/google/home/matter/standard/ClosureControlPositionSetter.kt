package com.google.home.matter.standard

/**
 * Stores the position field of a MoveTo request in [map].
 */
internal class ClosureControlPositionSetter(private val map: MutableMap<Any, Any?>) :
  (ClosureControlTrait.TargetPositionEnum) -> Unit {
  override operator fun invoke(position: ClosureControlTrait.TargetPositionEnum) {
    // A later call replaces the position stored earlier under this key.
    map[ClosureControlTrait.MoveToCommand.Request.CommandFields.position] = position
  }
}
