/*
 * InteractionContextProto declares no fields, so this builder only starts from its shared zzc()
 * instance.
 */
package com.google.android.gms.internal.home;

public final class InteractionContextProtoBuilder extends zzbrk<InteractionContextProto, InteractionContextProtoBuilder> implements zzbsw {
    InteractionContextProtoBuilder() {
        super(InteractionContextProto.zzc());
    }
}
