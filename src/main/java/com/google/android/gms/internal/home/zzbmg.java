package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbmg extends zzbrq implements zzbsw {

  private static final zzbmg zzd;

  static {
    zzbrq.zzas(zzbmg.class, (zzd = new zzbmg()));
  }

  private zzbmg() {
    zzb = zzbql.zza;
  }

  public static zzbmf zzb() {
    return (zzbmf) zzd.zzam();
  }

  public static zzbmg zzc() {
    return zzd;
  }

  public static zzbmg zzf() {
    return zzd;
  }

  public final zzbql zza() {
    return zzb;
  }

  public final void zzd(zzbql val) {
    Objects.requireNonNull(val);
    this.zzb = val;
  }

  private zzbql zzb;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzd, "", new Object[]{""});
      case 3:
        return new zzbmg();
      case 4:
        return new zzbmf(null);
      case 5:
        return zzd;
      default:
        return null;
    }
  }
}
