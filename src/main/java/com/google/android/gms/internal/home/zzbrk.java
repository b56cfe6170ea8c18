package com.google.android.gms.internal.home;

import com.google.protobuf.GeneratedMessageLite;

// Generated-builder base, joined to GeneratedMessageLite.Builder; zza is the message being built.
public abstract class zzbrk<M extends zzbrq<M, B>, B extends zzbrk<M, B>> extends GeneratedMessageLite.Builder<M, B> implements zzbsw {
    protected M zza;

    protected zzbrk(M defaultInstance) {
        super(defaultInstance);
        this.zza = this.instance;
    }

    // Copy-on-write before a change.
    protected final void zzB() {
        copyOnWrite();
        this.zza = this.instance;
    }

    public final M zzJ() {
        M message = build();
        this.zza = this.instance;
        return message;
    }
}
