/*
 * Builder tied to zzcab's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbzw
  extends zzbrk
  implements zzbsw
{
  private zzbzw() {
    super(null);
    throw null;
  }
  
  public zzbzw(byte[] unused) {
    super(zzcab.zzc());
  }
}
