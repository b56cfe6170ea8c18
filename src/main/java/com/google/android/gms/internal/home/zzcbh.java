/*
 * Builder for zzcbi, seeded with zzcbi's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcbh extends zzbrk implements zzbsw {
	private zzcbh() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcbh(byte[] unused) {
		super(zzcbi.zzg());
	}
}
