package com.google.home.matter.serialization.codec.proto

/** Reads protobuf wire data tag by tag; a thin layer over the protobuf runtime's stream. */
public class CodedInputStream private constructor(
  private val input: com.google.protobuf.CodedInputStream,
) {
  /** Returns the next tag, or 0 at the end of the data or of the current limit. */
  public fun readTag(): Int = input.readTag()

  public fun readRawVarint32(): Int = input.readRawVarint32()

  /** Limits reading to the next [byteLimit] bytes; returns the old limit for [popLimit]. */
  public fun pushLimit(byteLimit: Int): Int = input.pushLimit(byteLimit)

  public fun popLimit(oldLimit: Int): Unit = input.popLimit(oldLimit)

  /** Skips the field of [tag]; returns false for an end-group tag. */
  public fun skipField(tag: Int): Boolean = input.skipField(tag)

  public companion object {
    @JvmStatic
    public fun newInstance(bytes: ByteArray): CodedInputStream =
      CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(bytes))
  }
}
