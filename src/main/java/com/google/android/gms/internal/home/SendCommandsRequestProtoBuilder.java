/*
 * Builder for SendCommandsRequestProto's command list. zzb wraps one command in a one-element list
 * and zzc takes many; both call zzB() and then the message's zzg.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class SendCommandsRequestProtoBuilder extends zzbrk<SendCommandsRequestProto, SendCommandsRequestProtoBuilder> implements zzbsw {
    SendCommandsRequestProtoBuilder() {
        super(SendCommandsRequestProto.zzc());
    }

    /**
     * The view throws UnsupportedOperationException on any change, so edits must go through zzb or
     * zzc.
     */
    public final List zza() {
        return Collections.unmodifiableList(zza.zza());
    }

    public final SendCommandsRequestProtoBuilder zzb(ObjectCommandProto value) {
        zzB();
        zza.zzg(java.util.Collections.singletonList(value));
        return this;
    }

    public final SendCommandsRequestProtoBuilder zzc(Iterable values) {
        zzB();
        zza.zzg(values);
        return this;
    }
}
