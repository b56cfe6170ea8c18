/*
 * Builder tied to zzbzs's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbzr
  extends zzbrk
  implements zzbsw
{
  private zzbzr() {
    super(null);
    throw null;
  }
  
  public zzbzr(byte[] unused) {
    super(zzbzs.zzh());
  }
}
