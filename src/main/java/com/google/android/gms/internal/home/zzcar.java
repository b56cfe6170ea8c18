/*
 * Builder tied to zzcas's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzcar
  extends zzbrk
  implements zzbsw
{
  private zzcar() {
    super(null);
    throw null;
  }
  
  public zzcar(byte[] unused) {
    super(zzcas.zzg());
  }
}
