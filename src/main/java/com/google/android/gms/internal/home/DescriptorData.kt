/*
 * Holds one endpoint's descriptor values as an immutable record and exposes them through the zzafv
 * accessors zza to zzk, one per constructor property in the same order. Value equality, hashing
 * and a readable toString are built from all eleven properties. The first six may be null, while
 * the command lists, attribute list, feature map and revision are always present.
 */
package com.google.android.gms.internal.home

import kotlin.UShort

internal class DescriptorData(
  private val deviceTypeList: List<DeviceTypeStruct>?,
  private val serverList: List<ULong>?,
  private val clientList: List<ULong>?,
  private val partsList: List<ULong>?,
  private val tagList: List<SemanticTagStruct>?,
  private val endpointUniqueId: String?,
  private val generatedCommandList: List<ULong>,
  private val acceptedCommandList: List<ULong>,
  private val attributeList: List<ULong>,
  private val featureMap: zzagd,
  private val clusterRevision: UShort,
) : zzafv {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Any zzafv qualifies, not only DescriptorData, so a record from another implementation with
    // the same accessor values compares equal.
    if (other !is zzafv) return false

    // List fields compare element by element in order, and a null list equals only another null.
    return deviceTypeList == other.zza() &&
      serverList == other.zzb() &&
      clientList == other.zzc() &&
      partsList == other.zzd() &&
      tagList == other.zze() &&
      endpointUniqueId == other.zzf() &&
      generatedCommandList == other.zzg() &&
      acceptedCommandList == other.zzh() &&
      attributeList == other.zzi() &&
      featureMap == other.zzj() &&
      clusterRevision == other.zzk()
  }

  override fun hashCode(): Int {
    // Null properties hash to 0 through Kotlin's nullable hashCode. With deviceTypeList null the
    // seed is 31 + 0 = 31, and each later step multiplies by 31 before adding.
    var result = 31 + deviceTypeList.hashCode()
    result = 31 * result + serverList.hashCode()
    result = 31 * result + clientList.hashCode()
    result = 31 * result + partsList.hashCode()
    result = 31 * result + tagList.hashCode()
    result = 31 * result + endpointUniqueId.hashCode()
    result = 31 * result + generatedCommandList.hashCode()
    result = 31 * result + acceptedCommandList.hashCode()
    result = 31 * result + attributeList.hashCode()
    result = 31 * result + featureMap.hashCode()
    result = 31 * result + clusterRevision.hashCode()
    return result
  }

  override fun toString(): String {
    return "Descriptor(" +
      "deviceTypeList=$deviceTypeList, " +
      "serverList=$serverList, " +
      "clientList=$clientList, " +
      "partsList=$partsList, " +
      "tagList=$tagList, " +
      "endpointUniqueId=$endpointUniqueId, " +
      "generatedCommandList=$generatedCommandList, " +
      "acceptedCommandList=$acceptedCommandList, " +
      "attributeList=$attributeList, " +
      "featureMap=$featureMap, " +
      "clusterRevision=$clusterRevision)"
  }

  override fun zza(): List<DeviceTypeStruct>? = deviceTypeList

  override fun zzb(): List<ULong>? = serverList

  override fun zzc(): List<ULong>? = clientList

  override fun zzd(): List<ULong>? = partsList

  override fun zze(): List<SemanticTagStruct>? = tagList

  override fun zzf(): String? = endpointUniqueId

  override fun zzg(): List<ULong> = generatedCommandList

  override fun zzh(): List<ULong> = acceptedCommandList

  override fun zzi(): List<ULong> = attributeList

  override fun zzj(): zzagd = featureMap

  override fun zzk(): UShort = clusterRevision
}
