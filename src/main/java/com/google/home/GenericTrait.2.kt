/*
 * Compares a field-keyed map with another object, checking byte arrays by content and struct
 * values recursively, since plain map equality would compare arrays by identity.
 */
package com.google.home

fun Map<Field, Any?>.isEqualTo(other: Any?): Boolean {
  if (this === other) return true
  val otherMap = other as? Map<Field, Any?> ?: return false
  if (this.keys.size != otherMap.keys.size) return false
  for (key in this.keys) {
    if (key.typeEnum == Type.ByteArray) {
      if ((this[key] as? ByteArray).contentEquals(otherMap[key] as? ByteArray) == false)
        return false
    } else if (key.typeEnum == Type.Struct) {
      // A struct whose counterpart is missing or not a map makes the result false.
      if ((this[key] as Map<Field, Any?>).isEqualTo(otherMap[key] as? Map<Field, Any?> ?: return false) == false) {
        return false
      }
    } else {
      if (this[key] != otherMap[key]) return false
    }
  }
  return true
}
