/*
 * Decodes a Base64-encoded CloudDataStateProto string into an immutable attribute holder whose
 * single field drives equality, hashing and the string form.
 */
package com.google.android.gms.internal.home

/** Represents CloudDataStateTrait. */
class CloudDataStateAttributes(val dataState: CloudDataState) : TraitAttributes {

  /** Attribute factory for CloudDataStateTrait. */
  companion object CloudDataStateTrait : TraitFactory {

    override val traitName: String
      get() = "home.internal.traits.CloudDataStateTrait"

    override fun parse(proto: String): CloudDataStateAttributes {
      // Any exception from decoding or parsing is not caught here, so it reaches the caller of
      // parse.
      val cloudDataStateProto = CloudDataStateProto.parseFrom(Base64Codec.decode(proto))

      return CloudDataStateAttributes(
        dataState = when (cloudDataStateProto.state) {
          // Only DATA_READY maps to READY; every other proto state, including unrecognized values,
          // becomes UNKNOWN.
          CloudDataStateProto.State.DATA_READY -> CloudDataState.READY
          else -> CloudDataState.UNKNOWN
        },
      )
    }
  }

  override fun toString(): String = "Attributes(dataState=$dataState)"

  /** Users should typically avoid relying on `equals`. */
  override fun equals(other: Any?): Boolean =
    this === other ||
      (other is CloudDataStateAttributes &&
        dataState == other.dataState)

  override fun hashCode(): Int = dataState.hashCode()
}
