package com.google.android.gms.internal.home

/**
 * Defines whether the OAuth session has a permissions grant.
 *
 * @param[hasPermissionsGrant] Whether a permissions grant exists, or null if it is not set.
 */
public class OAuthSessionAttributes(public val hasPermissionsGrant: Boolean?) : TraitAttributes {
  /**
   * Builds the unset state, the same result as parsing a message without the field.
   */
  public constructor() : this(null)

  /** Converts OAuthSessionTrait encoded protos into [OAuthSessionAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.OAuthSessionTrait"

    /** Parses an encoded OAuthSessionTrait proto string into [OAuthSessionAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      val traitProto: Spark.OAuthSessionTrait =
        Spark.OAuthSessionTrait.parseFrom(proto.decodeBase64Proto())
      // The presence check keeps an unset field distinct from false; reading hasPermissionsGrant
      // alone would turn unset into false.
      val hasPermissionsGrant: Boolean? =
        if (traitProto.hasHasPermissionsGrant()) {
          traitProto.hasPermissionsGrant
        } else {
          null
        }
      return OAuthSessionAttributes(hasPermissionsGrant)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OAuthSessionAttributes) return false

    if (hasPermissionsGrant != other.hasPermissionsGrant) return false

    return true
  }

  /**
   * Null hashes to 0, so an unset grant still has a stable hash.
   */
  override fun hashCode(): Int = hasPermissionsGrant?.hashCode() ?: 0

  override fun toString(): String = "Attributes(hasPermissionsGrant=$hasPermissionsGrant)"
}
