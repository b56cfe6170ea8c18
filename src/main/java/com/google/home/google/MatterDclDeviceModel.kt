/*
 * Converts a Matter DCL device model between an immutable Kotlin data class and
 * MatterDclDeviceModelProto in both directions. toObject passes each proto getter into a
 * constructor argument, turning Int values into UInt. toProto fills the receiver from zzt()
 * through its setters, then casts the zzJ() result back to the proto type.
 */
package com.google.home.google

import com.google.android.gms.internal.home.MatterDclDeviceModelProto

public data class MatterDclDeviceModel(
  val vendorId: UInt,
  val productId: UInt,
  val deviceTypeId: UInt,
  val productName: String,
  val productLabel: String,
  val partNumber: String,
  val commissioningCustomFlow: UInt,
  val commissioningCustomFlowUrl: String,
  val commissioningModeInitialStepsHint: UInt,
  val commissioningModeInitialStepsInstruction: String,
  val commissioningModeSecondaryStepsHint: UInt,
  val commissioningModeSecondaryStepsInstruction: String,
  val userManualUrl: String,
  val supportUrl: String,
  val productUrl: String,
  val lsfUrl: String,
  val lsfRevision: UInt,
  val creator: String,
) {
  public companion object {
    /**
     * This is an extension on the proto, so callers need the companion in scope. Getter letters do
     * not match the setter letters in toProto: productLabel is read by zzf but written by zze. Any
     * edit must follow the field, not the letter.
     */
    public fun MatterDclDeviceModelProto.toObject(): MatterDclDeviceModel =
      MatterDclDeviceModel(
        vendorId = zza().toUInt(),
        productId = zzb().toUInt(),
        deviceTypeId = zzc().toUInt(),
        productName = zzd(),
        productLabel = zzf(),
        partNumber = zzg(),
        commissioningCustomFlow = zzh().toUInt(),
        commissioningCustomFlowUrl = zzi(),
        commissioningModeInitialStepsHint = zzj().toUInt(),
        commissioningModeInitialStepsInstruction = zzk(),
        commissioningModeSecondaryStepsHint = zzl().toUInt(),
        commissioningModeSecondaryStepsInstruction = zzm(),
        userManualUrl = zzn(),
        supportUrl = zzo(),
        productUrl = zzp(),
        lsfUrl = zzq(),
        lsfRevision = zzr().toUInt(),
        creator = zzs(),
      )
  }

  public fun toProto(): MatterDclDeviceModelProto =
    MatterDclDeviceModelProto.zzt().apply {
        // toInt keeps all 32 bits, so 4294967295u is written as -1, and toUInt in toObject
        // restores 4294967295u.
        zza(vendorId.toInt())
        zzb(productId.toInt())
        zzc(deviceTypeId.toInt())
        zzd(productName)
        zze(productLabel)
        zzf(partNumber)
        zzg(commissioningCustomFlow.toInt())
        zzh(commissioningCustomFlowUrl)
        zzi(commissioningModeInitialStepsHint.toInt())
        zzj(commissioningModeInitialStepsInstruction)
        zzk(commissioningModeSecondaryStepsHint.toInt())
        zzl(commissioningModeSecondaryStepsInstruction)
        zzm(userManualUrl)
        zzn(supportUrl)
        zzo(productUrl)
        zzp(lsfUrl)
        zzq(lsfRevision.toInt())
        zzr(creator)
      }
      .zzJ() as MatterDclDeviceModelProto
}
