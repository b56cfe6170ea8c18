package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbmu extends zzbrq implements zzbsw {

  private static final zzbmu zze;

  static {
    zzbrq.zzas(zzbmu.class, (zze = new zzbmu()));
  }

  private zzbmu() {
    zzb = "";
    zzd = zzbrq.zzaz();
  }

  public static zzbmt zzc() {
    return (zzbmt) zze.zzam();
  }

  public static zzbmu zzd() {
    return zze;
  }

  public static zzbmu zzh() {
    return zze;
  }

  public final String zza() {
    return zzb;
  }

  public final List zzb() {
    return zzd;
  }

  private String zzb;

  private zzbsc zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zze, "", new Object[]{"", ""});
      case 3:
        return new zzbmu();
      case 4:
        return new zzbmt(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }

  public final void zzf(String value) {
    Objects.requireNonNull(value);
    this.zzb = value;
  }

  public final void zzg(Iterable values) {
    zzbsc list = this.zzd;
    if (!list.zza()) {
      this.zzd = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzd);
  }
}
