/*
 * Decodes a Base64-encoded CloudSessionProto string into an attribute holder for the cloud
 * authentication state, which alone decides equality, hashing and the string form.
 */
package com.google.android.gms.internal.home

/** Represents CloudSessionTrait. */
class CloudSessionAttributes(val authState: CloudAuthState) : TraitAttributes {

  /** Attribute factory for CloudSessionTrait. */
  companion object CloudSessionTrait : TraitFactory {

    override val traitName: String
      get() = "home.internal.traits.CloudSessionTrait"

    override fun parse(proto: String): CloudSessionAttributes {
      // Exceptions from decoding or parsing are not caught here and reach the caller.
      val cloudSessionProto = CloudSessionProto.parseFrom(Base64Codec.decode(proto))

      return CloudSessionAttributes(
        authState =
          when (cloudSessionProto.authState) {
            // UNSPECIFIED and AUTHENTICATED map one-to-one; any other proto value, including
            // unrecognized ones, is treated as unauthenticated rather than unknown.
            CloudSessionProto.AuthState.UNSPECIFIED ->
              CloudAuthState.AUTH_STATE_UNSPECIFIED
            CloudSessionProto.AuthState.AUTHENTICATED ->
              CloudAuthState.AUTH_STATE_AUTHENTICATED
            else -> CloudAuthState.AUTH_STATE_UNAUTHENTICATED
          },
      )
    }
  }

  override fun toString(): String = "Attributes(authState=$authState)"

  /** Users should typically avoid relying on `equals`. */
  override fun equals(other: Any?): Boolean =
    this === other ||
      (other is CloudSessionAttributes &&
        authState == other.authState)

  override fun hashCode(): Int = authState.hashCode()
}
