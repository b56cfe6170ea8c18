package com.google.home.matter.serialization

/** Thrown when a required field is missing from, or null in, a payload. */
public class RequiredFieldException(public val fieldName: String) :
  RuntimeException("Required field $fieldName is missing")

/** Parser options for the whole process. */
public object GlobalParserOptions {
  /** When true, a missing required field reads as its default instead of throwing. */
  @Volatile public var lenient: Boolean = false
}

/** Marker for the encoded form of a cluster payload. */
public interface SerializedPayload
