/*
 * A callable that puts each level it is given into the shared map under the armLevel key,
 * replacing any earlier level.
 */
package com.google.home.google

private class ArmLevelPutter(
  private val map: MutableMap<Any?, Any>
) : (String) -> Unit {
  override fun invoke(level: String) {
    map.put(ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.armLevel, level)
  }
}
