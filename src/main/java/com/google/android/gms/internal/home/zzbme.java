/*
 * Message type with a string, zzd, tracked by bit 0 of zzb, and a zzbsc list, zze, that starts
 * from zzbrq.zzaz(). zzd() returns a zzbmd builder from the default's zzam, and zzc parses bytes
 * against the same default.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbme extends zzbrq implements zzbsw {

  private static final zzbme zzf;

  static {
    zzbrq.zzas(zzbme.class, (zzf = new zzbme()));
  }

  private zzbme() {
    zzd = "";
    zze = zzbrq.zzaz();
  }

  public static zzbme zzc(byte[] data) throws zzbsi {
    return (zzbme) zzbrq.zzaD(zzf, data);
  }

  public static zzbmd zzd() {
    return (zzbmd) zzf.zzam();
  }

  public static zzbme zzh() {
    return zzf;
  }

  public final String zza() {
    return zzd;
  }

  public final List zzb() {
    return zze;
  }

  private int zzb;

  private String zzd;

  private zzbsc zze;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzf, "", new Object[]{"", "", ""});
      case 3:
        return new zzbme();
      case 4:
        return new zzbmd(null);
      case 5:
        return zzf;
      default:
        return null;
    }
  }

  /**
   * Bit 0 is set only after the null check passes, so a null name changes neither field.
   */
  public final void zzf(String name) {
    Objects.requireNonNull(name);
    // Set bit field "0" to "true"
    zzb |= 1;
    this.zzd = name;
  }

  /**
   * If zza() on the current list returns false, zze is first replaced by zzaA's result. zzbps.zzae
   * therefore receives the replacement, never the list that failed the check.
   */
  public final void zzg(Iterable items) {
    zzbsc list = this.zze;
    if (!list.zza()) {
      this.zze = zzbrq.zzaA(list);
    }
    zzbps.zzae(items, this.zze);
  }
}
