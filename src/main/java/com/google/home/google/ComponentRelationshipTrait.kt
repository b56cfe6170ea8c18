/*
 * Holds a trait's optional parentObjectId and moves it to and from bytes. The companion's
 * parseFrom reads the value out of a ComponentRelationshipProto, and encode writes it into a new
 * builder.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.ComponentRelationshipProto
import com.google.android.gms.internal.home.zzbsi

@ShowFirstParty
public class ComponentRelationshipTrait {

  interface Attributes {
    public val parentObjectId: String?

    public companion object : Parser<Attributes> {

      // Parse failures surface as the declared zzbsi and are not caught here.
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val proto = ComponentRelationshipProto.zzb(byteArray)
        return AttributesImpl(
          parentObjectId = proto.zza()
        )
      }

      override fun encode(payload: Attributes): ByteArray {
        val builder = ComponentRelationshipProto.zzc()
        // A null parentObjectId is skipped, so the value is left unset in the encoded bytes.
        payload.parentObjectId?.let { parentObjectId ->
          builder.zza(parentObjectId)
        }
        return (builder.zzJ() as ComponentRelationshipProto).zzac()
      }
    }
  }

  public open class AttributesImpl(
    override val parentObjectId: String? = null
  ) : Attributes

  /**
   * Takes parentObjectId from the given Attributes when it is constructed.
   */
  public class MutableAttributes(attributes: Attributes) :
    ComponentRelationshipTrait.AttributesImpl(
      parentObjectId = attributes.parentObjectId
    )

  public companion object {
    public const val ID: String = "home.platform.traits.device.ComponentRelationshipTrait"
  }
}
