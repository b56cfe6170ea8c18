package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbmq extends zzbrq implements zzbsw {

  private static final zzbmq zze;

  static {
    zzbrq.zzas(zzbmq.class, (zze = new zzbmq()));
  }

  private zzbmq() {
    this.zzb = zzbrq.zzaz();
    this.zzd = zzbrq.zzaz();
  }

  public static zzbmp zzc() {
    return (zzbmp) zze.zzam();
  }

  public static zzbmq zzd() {
    return zze;
  }

  public static zzbmq zzh() {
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
        return zzbrq.zzat(zze,"",new Object[]{"", "", zzbmo.class});
      case 3:
        return new zzbmq();
      case 4:
        return new zzbmp(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }

  public final void zzf(Iterable values) {
    zzbsc list = this.zzb;
    if (!list.zza()) {
      this.zzb = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzb);
  }

  public final void zzg(Iterable values) {
    zzbsc list = this.zzd;
    if (!list.zza()) {
      this.zzd = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzd);
  }
}
