package com.google.home.google

import com.google.android.gms.internal.home.GroupProto

/**
 * Holds the ID and the attribute types of the group trait.
 */
public class GroupTrait {
    public interface Attributes {

        /**
         * A string providing a human-readable name used for UI.
         */
        public val Name: String?

        /**
         * The object ID of the structure containing the group.
         */
        public val structureObjectId: String?

        /**
         * The object ID of the room containing the group.
         */
        public val roomObjectId: String?

        public companion object : Parser<Attributes> {
            // Null attributes are never handed to the builder, so only present values go into the
            // encoded bytes.
            override fun encode(payload: Attributes): ByteArray {
                val builder = GroupProto.zzf()
                payload.Name?.let {
                    builder.zza(it)
                }
                payload.structureObjectId?.let {
                    builder.zzb(it)
                }
                payload.roomObjectId?.let {
                    builder.zzc(it)
                }
                return builder.zzJ().zzac()
            }

            override fun parseFrom(byteArray: ByteArray): Attributes {
                val struct = GroupProto.zzd(byteArray)
                return AttributesImpl(
                    Name = struct.zza(),
                    structureObjectId = struct.zzb(),
                    roomObjectId = struct.zzc(),
                )
            }
        }
    }
    public open class AttributesImpl(
        override val Name: String? = null,
        override val structureObjectId: String? = null,
        override val roomObjectId: String? = null,
    ) :
        GroupTrait.Attributes
    /**
     * Takes its starting values from the given attributes, and only Name and roomObjectId can be
     * changed afterwards.
     */
    public class MutableAttributes internal constructor(attributes: GroupTrait.Attributes) :
        GroupTrait.AttributesImpl(attributes.Name, attributes.structureObjectId, attributes.roomObjectId) {

        /**
         * Null here means "not set", so the getter falls back to the value passed in at
         * construction.
         */
        internal var `_Name`: String? = null
        override val Name: String?
            get() = `_Name` ?: super.Name

        /**
         * The name of the Group.
         */
        public fun setName(`value`: String) {
            // The setter only takes non-null values, so once set, the override cannot be reset to
            // the constructor value.
            `_Name` = value
        }
        internal var `_roomObjectId`: String? = null
        override val roomObjectId: String?
            get() = `_roomObjectId` ?: super.roomObjectId

        /**
         * The roomObjectId of the Group.
         */
        public fun setRoomObjectId(`value`: String) {
            `_roomObjectId` = value
        }
    }

    public companion object {
        public const val ID: String = "home.platform.traits.group.GroupTrait"
    }
}
