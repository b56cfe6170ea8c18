/*
 * Puts a key byte array into the target map under JoinGroup's key field, replacing any earlier
 * value.
 */
package com.google.home.matter.standard

private class JoinGroupKeyWriter(private val targetMap: MutableMap<Any, Any>) : (ByteArray) -> Unit {
  override fun invoke(key: ByteArray) {
    targetMap.put(GroupcastTrait.JoinGroupCommand.Request.CommandFields.key, key)
  }
}
