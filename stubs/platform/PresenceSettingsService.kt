// Stands in for the platform's user presence settings (the platform service is a host program that
// can't be had): each structure of the HomeModel that has a presenceOptIn has one object carrying the
// user's UserPresenceSettings in it, with the RelatedStructure trait naming the structure; a write of
// the settings changes the model.
package platform

import com.google.android.gms.internal.home.SupportedTypesTraitMessage
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbwb
import com.google.home.ConnectivityState
import com.google.home.google.RelatedStructureTrait
import com.google.home.google.UserPresenceSettingsTrait
import com.google.protobuf.ByteString

class PresenceSettingsService(private val model: HomeModel) {
  /** The structures that have presence settings, by the id of their settings object; call holding the model's lock. */
  fun objects(): Map<String, HomeModel.Structure> =
    model.structures.filter { it.presenceOptIn != null }.associateBy { "user_presence@${it.id}" }

  /**
   * Applies a write of the settings [traits] to the object [objectId]; call holding the model's lock.
   * False when the object is not a settings object.
   */
  fun write(objectId: String, traits: List<zzbpy>): Boolean {
    val structure = objects()[objectId] ?: return false
    traits.filter { it.zzc().substringAfterLast('/') == UserPresenceSettingsTrait.ID }.forEach {
      structure.presenceOptIn = UserPresenceSettingsTrait.Attributes.parseFrom(it.zzf().toByteArray()).presenceOptIn
    }
    return true
  }

  /** The settings object of [structure] with the values of [traitIds]; it is online. */
  fun objectOf(id: String, structure: HomeModel.Structure, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(id)
    if (RelatedStructureTrait.ID in traitIds) {
      result.zzb(any(RelatedStructureTrait.ID, RelatedStructureTrait.Attributes.encode(RelatedStructureTrait.AttributesImpl(structure.id))))
    }
    if (UserPresenceSettingsTrait.ID in traitIds) {
      val settings = UserPresenceSettingsTrait.AttributesImpl(structure.presenceOptIn)
      result.zzb(any(UserPresenceSettingsTrait.ID, UserPresenceSettingsTrait.Attributes.encode(settings)))
    }
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTraits(TRAITS).setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(any(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    return result.zzJ() as zzbwb
  }

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val SUPPORTED_TYPES_TRAIT = "home.internal.traits.SupportedTypesTrait"
    val TRAITS = listOf(RelatedStructureTrait.ID, UserPresenceSettingsTrait.ID, SUPPORTED_TYPES_TRAIT)
  }
}
