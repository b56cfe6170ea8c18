/*
 * Builder tied to zzcak's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzcah
  extends zzbrk
  implements zzbsw
{
  private zzcah() {
    super(null);
    throw null;
  }
  
  public zzcah(byte[] unused) {
    super(zzcak.zzh());
  }
}
