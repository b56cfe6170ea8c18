// Stands in for the platform's application objects (the platform service is a host program that
// can't be had): serves, for each structure that has an "application" entry in the home file, the
// user's UserToStructureAppInfo object — the device types and features the user consented to share
// with the app, the signed-in user (the model's account) and the user's application settings (the
// locale) —, answers the signed-in user's metadata, and keeps the locale written to the settings.
package platform

import com.google.android.gms.internal.home.SupportedTypesTraitMessage
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.android.gms.internal.home.ObjectWriteProto
import com.google.home.ConnectivityState
import com.google.home.google.GrantedPermissionsTrait
import com.google.home.google.UserApplicationSettingsTrait
import com.google.home.google.UserMetadataTrait
import com.google.protobuf.ByteString

class ApplicationInfoService(private val model: HomeModel) {
  fun handles(commandId: String): Boolean = commandId == UserMetadataTrait.FETCH_SIGNED_IN_USER_METADATA

  /** Answers the signed-in user's metadata; call holding the model's lock. */
  fun command(objectId: String): CommandResponseProto {
    val metadata = UserMetadataTrait.AttributesImpl(UserMetadataTrait.UserMetadataValues(model.account))
    return CommandResponseProto.zzg().zza(objectId)
      .zzb(any(UserMetadataTrait.FETCH_SIGNED_IN_USER_METADATA, UserMetadataTrait.Attributes.encode(metadata)))
      .zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  /** The structures whose user has an application object; call holding the model's lock. */
  fun structures(): List<HomeModel.Structure> = model.structures.filter { it.application != null }

  /** The application object of [structure], with the traits [traitIds]. */
  fun objectOf(structure: HomeModel.Structure, traitIds: Collection<String>): zzbwb {
    val application = structure.application!!
    val result = zzbwb.zzh().zza(idOf(structure.id))
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTypes(listOf(TYPE)).addAllSupportedTraits(TRAITS)
        .setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(any(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    if (GrantedPermissionsTrait.ID in traitIds) {
      val grants = application.deviceTypes.map { GrantedPermissionsTrait.ApplicationGrant(GrantedPermissionsTrait.DeviceTypeInfo(uddmTypeId(it))) }
      val features = application.features.map { (feature, status) ->
        GrantedPermissionsTrait.FeatureStatus(GrantedPermissionsTrait.Feature.valueOf(feature), GrantedPermissionsTrait.Status.valueOf(status))
      }
      val attributes = GrantedPermissionsTrait.AttributesImpl(structure.id, grants, features)
      result.zzb(any(GrantedPermissionsTrait.ID, GrantedPermissionsTrait.Attributes.encode(attributes)))
    }
    if (UserMetadataTrait.ID in traitIds) {
      val metadata = UserMetadataTrait.AttributesImpl(UserMetadataTrait.UserMetadataValues(model.account))
      result.zzb(any(UserMetadataTrait.ID, UserMetadataTrait.Attributes.encode(metadata)))
    }
    if (UserApplicationSettingsTrait.ID in traitIds) {
      val settings = UserApplicationSettingsTrait.AttributesImpl(application.locale?.let { UserApplicationSettingsTrait.Locale(it) })
      result.zzb(any(UserApplicationSettingsTrait.ID, UserApplicationSettingsTrait.Attributes.encode(settings)))
    }
    return result.zzJ() as zzbwb
  }

  /** Applies a write of the user's application settings to [data]'s structure; false when [data] is no application object's. */
  fun write(data: ObjectWriteProto): Boolean {
    val application = synchronized(model) { structures().find { idOf(it.id) == data.zzc() }?.application } ?: return false
    val trait = data.zzd().map { it as zzbpy }.find { it.zzc().substringAfterLast('/') == UserApplicationSettingsTrait.ID }
      ?: return false
    val locale = UserApplicationSettingsTrait.Attributes.parseFrom(trait.zzf().toByteArray()).locale?.language
    synchronized(model) { application.locale = locale }
    return true
  }

  private fun any(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("type.googleapis.com/$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  companion object {
    const val TYPE = "home.internal.types.UserToStructureAppInfo"
    const val SUPPORTED_TYPES_TRAIT = "home.internal.traits.SupportedTypesTrait"
    val TRAITS = setOf(SUPPORTED_TYPES_TRAIT, GrantedPermissionsTrait.ID, UserMetadataTrait.ID, UserApplicationSettingsTrait.ID)

    fun idOf(structureId: String): String = "app_info@$structureId"

    /** A device type's 32-bit id from its name, home.matter.VVVV.types.TTTT: the vendor above, the type below. */
    fun uddmTypeId(name: String): UInt {
      val parts = name.split('.')
      return (parts[2].toUInt(16) shl 16) or parts[4].toUInt(16)
    }
  }
}
