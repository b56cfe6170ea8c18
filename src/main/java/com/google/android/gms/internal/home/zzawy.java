/*
 * Builds MessageWithLists, starting from its default instance; the constructor ignores its
 * argument.
 */
package com.google.android.gms.internal.home;

// The builder of MessageWithLists.
public final class zzawy extends zzbrk implements zzbsw {
    public zzawy(byte[] unused) {
        super(MessageWithLists.getDefaultInstance());
    }
}
