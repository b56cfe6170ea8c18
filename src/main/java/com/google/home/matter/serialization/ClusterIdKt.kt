package com.google.home.matter.serialization

/**
 * Zero-padded lowercase hex, so 31 gives "001f".
 */
private fun UShort.hex4(): String {

  return toString(16).lowercase().padStart(4, '0')
}

/**
 * Same padding to eight digits, so 31 gives "0000001f".
 */
private fun UInt.hex8(): String {
  return toString(16).lowercase().padStart(8, '0')
}
