/*
 * Builds a constant value of one kind: a signed or unsigned number, float, double, string, bool,
 * bytes, enum, list, map, struct, time of day, date, month, weekday, solar time, duration, entity,
 * entity type id or null. Each typed setter forwards to one zzbdh builder method, and zza casts
 * the build result to zzbdi.
 */
package com.google.android.gms.internal.home

class ConstantValueDsl @PublishedApi internal constructor(private val zza: zzbdh) {
  /** Construct a protobuf from this DSL object. */
  @PublishedApi
  internal fun zza(): zzbdi {
    // A build result of any other type makes this cast throw ClassCastException.
    return zza.zzJ() as zzbdi
  }

  @JvmName("setIntValue")
  fun zzb(value: Int) {
    zza.zza(value)
  }

  @JvmName("setLongValue")
  fun zzc(value: Long) {
    zza.zzb(value)
  }

  /**
   * Unsigned 32-bit values travel in a signed Int. A value above Int.MAX_VALUE can only be passed
   * as the Int with the same bits, for example 4294967295 as -1.
   */
  @JvmName("setUintValue")
  fun zzd(value: Int) {
    zza.zzc(value)
  }

  /**
   * Unsigned 64-bit values likewise use a signed Long, so anything above Long.MAX_VALUE arrives as
   * a negative Long.
   */
  @JvmName("setUlongValue")
  fun zze(value: Long) {
    zza.zzd(value)
  }

  @JvmName("setFloatValue")
  fun zzf(value: Float) {
    zza.zze(value)
  }

  @JvmName("setDoubleValue")
  fun zzg(value: Double) {
    zza.zzf(value)
  }

  @JvmName("setStringValue")
  fun zzh(value: String) {
    zza.zzg(value)
  }

  @JvmName("setBoolValue")
  fun zzi(value: Boolean) {
    zza.zzh(value)
  }

  @JvmName("setBytesValue")
  fun zzj(value: zzbql) {
    zza.zzi(value)
  }

  @JvmName("setEnumValue")
  fun zzk(value: EnumValueProto) {
    zza.zzj(value)
  }

  @JvmName("setListValue")
  fun zzl(value: ValueListProto) {
    zza.zzk(value)
  }

  @JvmName("setMapValue")
  fun zzm(value: ValueMapProto) {
    zza.zzl(value)
  }

  @JvmName("setStructValue")
  fun zzn(value: zzazg) {
    zza.zzm(value)
  }

  @JvmName("setTimeOfDay")
  fun zzo(value: TimeOfDayProto) {
    zza.zzn(value)
  }

  @JvmName("setDate")
  fun zzp(value: DateProto) {
    zza.zzo(value)
  }

  @JvmName("setMonth")
  fun zzq(value: MonthProto) {
    zza.zzp(value)
  }

  @JvmName("setDayOfWeek")
  fun zzr(value: DayOfWeekProto) {
    zza.zzq(value)
  }

  @JvmName("setSolarTime")
  fun zzs(value: SolarTimeProto) {
    zza.zzr(value)
  }

  /**
   * The duration uses the same zzbqx type that AutomationNodeDsl takes for delay and suppression.
   */
  @JvmName("setDuration")
  fun zzt(value: zzbqx) {
    zza.zzs(value)
  }

  @JvmName("setEntity")
  fun zzu(value: EntityProto) {
    zza.zzt(value)
  }

  /**
   * A plain String carries the entity type id, while setEntity above takes a full EntityProto.
   */
  @JvmName("setEntityTypeId")
  fun zzv(value: String) {
    zza.zzu(value)
  }

  @JvmName("setNullValue")
  fun zzw(value: zzawe) {
    zza.zzv(value)
  }
}
