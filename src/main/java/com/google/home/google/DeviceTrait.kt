/*
 * Models the device trait's attributes and converts them to and from DeviceTraitMessage. parseFrom
 * copies the message's fields into an immutable AttributesImpl, and encode builds a message from
 * any Attributes. MutableAttributes copies an Attributes into settable properties.
 */
package com.google.home.google

import com.google.android.gms.internal.home.DeviceTraitMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's description of a device: its name, where it is and the types it supports. */
class DeviceTrait internal constructor() {
  interface Attributes {
    val name: String?
    val structureObjectId: String?
    val roomObjectId: String?
    val supportedTypes: List<String>
    val isSelfDevice: Boolean?

    companion object : Parser<Attributes> {
      // Bytes that cannot be parsed surface as zzbsi, which is declared here for Java callers.
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val message = DeviceTraitMessage.parseFrom(byteArray)
        return AttributesImpl(
          message.name,
          message.structureObjectId,
          message.roomObjectId,
          message.supportedTypesList,
          message.isSelfDevice,
        )
      }

      // Null values are left unset, so they read back as empty strings and false.
      override fun encode(payload: Attributes): ByteArray =
        DeviceTraitMessage.newBuilder()
          .apply {
            payload.name?.let { setName(it) }
            payload.structureObjectId?.let { setStructureObjectId(it) }
            payload.roomObjectId?.let { setRoomObjectId(it) }
            // The type list is always written, unlike the nullable fields; an empty list adds
            // nothing.
            addAllSupportedTypes(payload.supportedTypes)
            payload.isSelfDevice?.let { setIsSelfDevice(it) }
          }
          .zzJ()
          .zzac()
    }
  }

  /**
   * Every field defaults to null or an empty list, so AttributesImpl() describes a device with
   * nothing known.
   */
  open class AttributesImpl(
    override val name: String? = null,
    override val structureObjectId: String? = null,
    override val roomObjectId: String? = null,
    override val supportedTypes: List<String> = listOf(),
    override val isSelfDevice: Boolean? = null,
  ) : Attributes

  /**
   * Takes each value once, at construction; later changes to the source are not seen, and the same
   * supportedTypes list object is held.
   */
  class MutableAttributes(attributes: Attributes) : Attributes {
    override var name: String? = attributes.name
    override var structureObjectId: String? = attributes.structureObjectId
    override var roomObjectId: String? = attributes.roomObjectId
    override var supportedTypes: List<String> = attributes.supportedTypes
    override var isSelfDevice: Boolean? = attributes.isSelfDevice
  }

  companion object {
    const val ID = "home.internal.traits.DeviceTrait"
  }
}
