package com.google.home.matter.serialization

/**
 * The mask for the id part of a tag-id: the lower 16 bits hold the id, the upper 16 bits hold
 * the vendor.
 */
private const val ID_MASK: UInt = 0x0000FFFFu

/**
 * The lower 16 bits of this tag-id.
 */
val UInt.id: UInt
  get() = this and ID_MASK

/**
 * The upper 16 bits of this tag-id.
 */
val UInt.vendor: UInt
  get() = shr(16)

/**
 * Keeps the vendor bits and masks the new id to 16 bits, e.g. 0x00120034u.setId(0x56u) ==
 * 0x00120056u.
 */
fun UInt.setId(id: UInt): UInt = (vendor shl 16) or id.id

/**
 * Vendor defaults to 0u, clearing the upper half. Example: 0x34u.setVendor(0x12u) == 0x00120034u.
 */
fun UInt.setVendor(vendor: UInt = 0u): UInt = id or (vendor shl 16)
