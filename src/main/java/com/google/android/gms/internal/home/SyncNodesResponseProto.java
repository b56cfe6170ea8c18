/*
 * Response message with two lists, zzb and zzd, read through zza() and zzb(). They are appended to
 * by zzd(Iterable) and zzf(Iterable), which SyncNodesResponseProtoBuilder calls. zzc() starts a
 * builder from the default instance made in the static initializer.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class SyncNodesResponseProto extends zzbrq implements zzbsw {

  private static final SyncNodesResponseProto zze;

  static {
    zzbrq.zzas(SyncNodesResponseProto.class, (zze = new SyncNodesResponseProto()));
  }

  private SyncNodesResponseProto() {
    zzb = zzbrq.zzaz();
    zzd = zzbrq.zzaz();
  }

  public static SyncNodesResponseProtoBuilder zzc() {
    return (SyncNodesResponseProtoBuilder) zze.zzam();
  }

  public static SyncNodesResponseProto zzg() {
    return zze;
  }

  public final List zza() {
    return zzb;
  }

  public final List zzb() {
    return zzd;
  }

  private zzbsc zzb;

  private zzbsc zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zze, "", new Object[]{"", ""});
      case 3:
        return new SyncNodesResponseProto();
      case 4:
        return new SyncNodesResponseProtoBuilder(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }

  /**
   * If the list's zza() check is false, the list is replaced with zzbrq.zzaA(list) before
   * zzbps.zzae adds the values.
   */
  public final void zzd(Iterable values) {
    zzbsc list = this.zzb;
    if (!list.zza()) {
      this.zzb = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzb);
  }

  /**
   * Same steps as zzd, applied to the second list, zzd.
   */
  public final void zzf(Iterable values) {
    zzbsc list = this.zzd;
    if (!list.zza()) {
      this.zzd = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzd);
  }
}
