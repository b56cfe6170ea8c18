/*
 * Message type with two zzbsc list fields, both starting from zzbrq.zzaz(). zza returns the shared
 * default that the zzbmn builder starts from, and zze passes zzbmm.class to zzat.
 */
package com.google.android.gms.internal.home;

public final class zzbmo extends zzbrq<zzbmo, zzbmn> implements zzbsw {

  private static final zzbmo zze;

  static {
    zzbrq.zzas(zzbmo.class, (zze = new zzbmo()));
  }

  private zzbmo() {
    this.zzb = zzbrq.zzaz();
    this.zzd = zzbrq.zzaz();
  }

  public static zzbmo zza() {
    return zze;
  }

  private zzbsc zzb;

  private zzbsc zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zze, "", new Object[]{"", "", zzbmm.class});
      case 3:
        return new zzbmo();
      case 4:
        return new zzbmn(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }
}
