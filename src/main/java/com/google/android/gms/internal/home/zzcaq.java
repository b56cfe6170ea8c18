/*
 * Holds two strings, zzd and zze, with zzb recording which of them has been set. Setting goes
 * through the zzcap builder from zzh, whose calls reach zzi and zzj. zzc and zzf read the strings.
 * zzg parses bytes through zzbrq.zzaD, and the static block registers the default instance with
 * zzbrq.zzas and then zzbrq.zzau.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzcaq extends zzbrq
  implements zzbsw
{
  private static final zzcaq zzf;
  private int zzb;
  private String zzd = "";
  private String zze = "";
  
  private zzcaq() {}
  
  public static zzcaq zzg(byte[] bytes)
    throws zzbsi
  {
    return (zzcaq)zzbrq.zzaD(zzf, bytes);
  }
  
  public static zzcap zzh() {
    return (zzcap)zzf.zzam();
  }
  
  public static zzcaq zzk()
  {
    return zzf;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzf;
    case 4: 
      return new zzcap(null);
    case 3: 
      return new zzcaq();
    case 2: 
      Object[] fieldInfo = {"", "", ""};
      return zzbrq.zzat(zzf, "", fieldInfo);
    }
  }
  
  public final String zzc() {
    return zzd;
  }
  
  public final String zzf() {
    return zze;
  }
  
  /**
   * requireNonNull comes first, so passing null throws before bit 0x1 or zzd changes.
   */
  public final void zzi(String value) {
    Objects.requireNonNull(value);
    zzb |= 0x1;
    zzd = value;
  }
  
  /**
   * Bit 0x2 marks zze as set; calling zzi and then zzj on a new instance leaves zzb at 0x3.
   */
  public final void zzj(String value) {
    Objects.requireNonNull(value);
    zzb |= 0x2;
    zze = value;
  }
  
  static
  {
    zzf = new zzcaq();
    zzbrq.zzas(zzcaq.class, zzf);
    // Runs after zzf is assigned, so the default instance passed here is never null.
    zzbrq.zzau(zzbbj.zza(), zzf, zzf, null, 58, zzbug.MESSAGE, zzcaq.class);
  }
}
