/*
 * Message type whose only public member, zza, returns the shared default that zzbml's constructor
 * starts from. zze passes zzbmy.class among its zzat arguments.
 */
package com.google.android.gms.internal.home;

public final class zzbmm extends zzbrq implements zzbsw {

  private static final zzbmm zzg;

  static {
    zzbrq.zzas(zzbmm.class, (zzg = new zzbmm()));
  }

  /**
   * Only zzd is assigned here; zze stays null and zzf and zzb keep Java's zero default.
   */
  private zzbmm() {
    zzd = 0;
  }

  public static zzbmm zza() {
    return zzg;
  }

  private int zzd;

  private Object zze;

  private int zzf;

  private int zzb;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzg,
                "",
                new Object[]{"", "", "", "", zzbmy.class});
      case 3:
        return new zzbmm();
      case 4:
        return new zzbml(null);
      case 5:
        return zzg;
      default:
        return null;
    }
  }
}
