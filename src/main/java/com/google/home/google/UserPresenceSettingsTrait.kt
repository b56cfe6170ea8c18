/*
 * Encodes and decodes the user's presence opt-in flag to and from protobuf bytes, and lets a
 * caller stage a changed value. The Attributes companion serves as the Parser. encode copies
 * presenceOptIn into a UserPresenceSettingsProtoBuilder, and parseFrom reads it back into a new
 * AttributesImpl. MutableAttributes starts from an existing Attributes and lays any value passed
 * to setPresenceOptIn over the copied one.
 */
package com.google.home.google

import com.google.android.gms.internal.home.UserPresenceSettingsProtoBuilder
import com.google.android.gms.internal.home.UserPresenceSettingsProto

/**
 * Trait for UserPresenceSettings, [ID] = "home.platform.traits.UserPresenceSettingsTrait".
 * Name: UserPresenceSettingsTrait
 */
public class UserPresenceSettingsTrait {
  public companion object {
    public const val ID: String = "home.platform.traits.UserPresenceSettingsTrait"
  }

  /** Attributes for UserPresenceSettings. */
  public interface Attributes {

    /** True if the user opts in to presence detection. False otherwise. */
    public val presenceOptIn: Boolean?

    public companion object : Parser<Attributes> {
      // A null presenceOptIn is never written to the builder, so the field stays unset in the
      // encoded message.
      override fun encode(payload: Attributes): ByteArray {
        val toParcel: UserPresenceSettingsProtoBuilder = UserPresenceSettingsProto.zzc()
        // Encoding Boolean presenceOptIn
        payload.presenceOptIn?.let { toParcel.zza(it) }

        // The cast narrows the result of zzJ to UserPresenceSettingsProto so zzac can produce the
        // returned bytes.
        val nativeParcel: UserPresenceSettingsProto = toParcel.zzJ() as UserPresenceSettingsProto
        return nativeParcel.zzac()
      }

      // Always returns a new AttributesImpl, never a MutableAttributes, even for bytes that were
      // encoded from one.
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val nativeParcel: UserPresenceSettingsProto = UserPresenceSettingsProto.zzb(byteArray)
        return AttributesImpl(
          // Wrapping presenceOptIn
          presenceOptIn = nativeParcel.zza()
        )
      }
    }
  }

  /** Default implementation of [Attributes]. */
  public open class AttributesImpl(override val presenceOptIn: Boolean? = null) : Attributes

  /** Mutable attributes for UserPresenceSettings. */
  public class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes.presenceOptIn) {

    /**
     * Stays null until setPresenceOptIn is called, and that null is how the getter tells an
     * unchanged value from a staged one.
     */
    internal var _presenceOptIn: Boolean? = null

    /**
     * Because the getter falls back with ?:, a staged value can be switched between true and false
     * but never cleared back to null.
     */
    override val presenceOptIn: Boolean?
      get() = _presenceOptIn ?: super.presenceOptIn

    public fun setPresenceOptIn(value: Boolean) {
      _presenceOptIn = value
    }
  }
}
