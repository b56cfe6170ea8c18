package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbms extends zzbrq implements zzbsw {

  private static final zzbms zzg;

  static {
    zzbrq.zzas(zzbms.class, (zzg = new zzbms()));
  }

  private zzbms() {
    zzd = "";
    zze = zzbrq.zzaz();
  }

  public static zzbmr zzf() {
    return (zzbmr) zzg.zzam();
  }

  public static zzbms zzg() {
    return zzg;
  }

  public static zzbms zzk() {
    return zzg;
  }

  public final String zza() {
    return zzd;
  }

  public final List zzb() {
    return zze;
  }

  public final boolean zzc() {
    return (this.zzb & 1) != 0;
  }

  public final boolean zzd() {
    return zzf;
  }

  private int zzb;

  private String zzd;

  private zzbsc zze;

  private boolean zzf;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzg, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u1007\u0000", new Object[]{"zzb", "zzd", "zze", zzbmw.class, "zzf"});
      case 3:
        return new zzbms();
      case 4:
        return new zzbmr(null);
      case 5:
        return zzg;
      default:
        return null;
    }
  }

  public final void zzh(String value) {
    Objects.requireNonNull(value);
    this.zzd = value;
  }

  public final void zzi(Iterable values) {
    zzbsc list = this.zze;
    if (!list.zza()) {
      this.zze = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zze);
  }

  public final void zzj(boolean value) {
    // Set bit field "0" to "true"
    this.zzb |= 1;
    this.zzf = value;
  }
}
