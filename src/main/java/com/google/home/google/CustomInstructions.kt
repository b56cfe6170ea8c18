package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.NetworkFrequencyProto
import com.google.android.gms.internal.home.NetworkTypeProto
import com.google.android.gms.internal.home.CustomInstructionsProto

/**
 * Custom instructions for manually configuring the device's network.
 *
 * @property networkType The type of network to configure with custom instructions.
 * @property networkFrequency Preferred network frequency for the device to join, for example, if
 *   both 2.4GHz and 5GHz are available on the network.
 * @property setupInstructions Optional structured instructions to guide the user through the network
 *   configuration.
 */
public data class CustomInstructions
internal constructor(
  public val networkType: NetworkType,
  public val networkFrequency: List<NetworkFrequency>,
  public val setupInstructions: SetupInstructions?,
) {
  /** The type of network for which custom instructions are provided. */
  public enum class NetworkType(public val proto: NetworkTypeProto) {
    /** Unspecified network type. */
    @NonNull NETWORK_TYPE_UNSPECIFIED(NetworkTypeProto.NETWORK_TYPE_UNSPECIFIED),

    /** This proto is meant for Wi-Fi networks. */
    @NonNull NETWORK_TYPE_WIFI(NetworkTypeProto.NETWORK_TYPE_WIFI),

    /** This proto is meant for Thread networks. */
    @NonNull NETWORK_TYPE_THREAD(NetworkTypeProto.NETWORK_TYPE_THREAD);

    public fun toProto(): NetworkTypeProto = proto

    public companion object {
      public fun fromProto(proto: NetworkTypeProto): NetworkType {
        // Scans every constant for a matching proto value. A value with no match becomes
        // NETWORK_TYPE_UNSPECIFIED instead of throwing.
        NetworkType.values().forEach { if (it.proto == proto) return it }
        return NETWORK_TYPE_UNSPECIFIED
      }
    }
  }

  /** Network frequency for the op. */
  public enum class NetworkFrequency(public val proto: NetworkFrequencyProto) {
    /**
     * This option is used to signal that the setup instructions are not frequency specific. If the
     * setup instructions are for different frequencies, use the relevant enum value for frequency.
     */
    @NonNull NETWORK_FREQUENCY_UNSPECIFIED(NetworkFrequencyProto.NETWORK_FREQUENCY_UNSPECIFIED),

    /** This proto is meant for 2.4GHz networks. */
    @NonNull NETWORK_FREQUENCY_TWO_POINT_FOUR_GHZ(NetworkFrequencyProto.NETWORK_FREQUENCY_TWO_POINT_FOUR_GHZ),

    /** This proto is meant for 5GHz networks. */
    @NonNull NETWORK_FREQUENCY_FIVE_GHZ(NetworkFrequencyProto.NETWORK_FREQUENCY_FIVE_GHZ),

    /** This proto is meant for 6GHz networks. */
    @NonNull NETWORK_FREQUENCY_SIX_GHZ(NetworkFrequencyProto.NETWORK_FREQUENCY_SIX_GHZ);

    public fun toProto(): NetworkFrequencyProto = proto

    public companion object {
      public fun fromProto(proto: NetworkFrequencyProto): NetworkFrequency {
        // Same lookup as NetworkType. An unmatched value becomes NETWORK_FREQUENCY_UNSPECIFIED, so
        // decoding never fails on an unknown frequency.
        NetworkFrequency.values().forEach { if (it.proto == proto) return it }
        return NETWORK_FREQUENCY_UNSPECIFIED
      }
    }
  }

  public fun toProto(): CustomInstructionsProto =
    CustomInstructionsProto.zzf().run {
      zza(networkType.toProto())
      // Keeps list order and duplicates. An empty list writes no frequencies.
      zzb(networkFrequency.map { it.toProto() })
      // The field is only set for non-null instructions. toObject reads it back only when zzc() is
      // true and otherwise gives null.
      setupInstructions?.let { zzc(it.toProto()) }
      zzJ()
    }

  public companion object {
    /**
     * Every field is mapped through the lenient fromProto lookups, so unknown enum values decode
     * as their UNSPECIFIED constants.
     */
    public fun CustomInstructionsProto.toObject(): CustomInstructions =
      CustomInstructions(
        NetworkType.fromProto(zza()),
        zzb().map { NetworkFrequency.fromProto(it) },
        if (zzc()) with(SetupInstructions) { zzd().toObject() } else null,
      )
  }
}
