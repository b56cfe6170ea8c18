package com.google.home.matter.standard

/**
 * Puts the groupResolvingKey field of the SetAliroReaderConfig command request into the given
 * parameter map.
 */
internal class SetAliroReaderConfigGroupResolvingKeySetter(
    private val params: MutableMap<Any, Any>,
) : Function1<ByteArray, Unit> {

  /**
   * Each call writes under the same field key, so a second call replaces the previously stored
   * groupResolvingKey.
   */
  override operator fun invoke(groupResolvingKey: ByteArray) {
    params[DoorLockTrait.SetAliroReaderConfigCommand.Request.CommandFields.groupResolvingKey] = groupResolvingKey
  }
}
