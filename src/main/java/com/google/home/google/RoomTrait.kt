/*
 * Holds a room's name and structure object id and converts them to and from RoomTraitMessage
 * bytes; MutableAttributes gives an editable copy of any Attributes.
 */
package com.google.home.google

import com.google.android.gms.internal.home.RoomTraitMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's description of a room: its name and its structure. */
class RoomTrait internal constructor() {
  interface Attributes {
    val name: String?
    val structureObjectId: String?

    companion object : Parser<Attributes> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        // Parse failures surface as the declared zzbsi, and the name is passed through as the
        // message gives it.
        val message = RoomTraitMessage.parseFrom(byteArray)
        // An unset structure id reads as null, which RoomImpl refuses.
        return AttributesImpl(message.name, message.structureObjectId.ifEmpty { null })
      }

      // Null fields are skipped and stay unset in the message, so parsing the result back gives a
      // null structureObjectId.
      override fun encode(payload: Attributes): ByteArray =
        RoomTraitMessage.newBuilder()
          .apply {
            payload.name?.let { setName(it) }
            payload.structureObjectId?.let { setStructureObjectId(it) }
          }
          .zzJ()
          .zzac()
    }
  }

  open class AttributesImpl(
    override val name: String? = null,
    override val structureObjectId: String? = null,
  ) : Attributes

  /**
   * Copies the values once, at construction; later changes to the source are not seen.
   */
  class MutableAttributes(attributes: Attributes) : Attributes {
    override var name: String? = attributes.name
    override var structureObjectId: String? = attributes.structureObjectId
  }

  companion object {
    const val ID = "home.internal.traits.RoomTrait"
  }
}
