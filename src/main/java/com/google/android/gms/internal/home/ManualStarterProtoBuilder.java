/*
 * Builder for ManualStarterProto, starting from the default instance that zzdi returns; it adds no
 * setters.
 */
package com.google.android.gms.internal.home;

public final class ManualStarterProtoBuilder extends zzbrk<ManualStarterProto, ManualStarterProtoBuilder> implements zzbsw {
    ManualStarterProtoBuilder() {
        super(ManualStarterProto.zzdi());
    }

}
