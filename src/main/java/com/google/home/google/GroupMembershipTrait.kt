package com.google.home.google

import com.google.android.gms.internal.home.GroupMembershipProto
import com.google.android.gms.internal.home.zzbsi

/** Provides the list of groups to which the device belongs. */
public class GroupMembershipTrait internal constructor() {
  public companion object {
    public const val ID: String = "home.platform.traits.device.GroupMembershipTrait"
  }

  /** Attributes of this trait. */
  public interface Attributes {
    /**
     * Empty when the device belongs to no group.
     */
    public val groupObjectIdsList: List<String>

    public companion object : Parser<Attributes> {
      // Decodes the serialized protobuf message into attributes.
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        // Bytes that fail to decode raise the exception declared above, and no attributes are
        // returned.
        val message = GroupMembershipProto.zzb(byteArray)
        val groupObjectIds = message.zza()
        return AttributesImpl(groupObjectIdsList = groupObjectIds)
      }

      // Builds the protobuf message from the attributes and serializes it.
      override fun encode(payload: Attributes): ByteArray {
        val builder = GroupMembershipProto.zzc()
        builder.zza(payload.groupObjectIdsList)
        val message = builder.zzJ()
        return message.zzac()
      }
    }
  }

  /**
   * With no argument, the list of groups is empty.
   */
  public open class AttributesImpl(
    override val groupObjectIdsList: List<String> = listOf(),
  ) : Attributes

  /** [Attributes] built from the values of another [Attributes]. */
  public class MutableAttributes(
    attributes: Attributes,
  ) : AttributesImpl(attributes.groupObjectIdsList)
}
