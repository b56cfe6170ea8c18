package com.google.home.google

/**
 * A value of a platform trait's enum: its number [id], its name [value], and the trait and type it
 * belongs to. The entry with id -1 (ULong.MAX_VALUE) stands for values this client does not know.
 */
interface PlatformEnum {
  val id: ULong
  val value: String
  val traitId: String
  val typeName: String
}
