/*
 * Builder for FirstPartyClientMetadataProto, started from its shared default instance; it adds no
 * setters of its own.
 */
package com.google.android.gms.internal.home;

public final class FirstPartyClientMetadataProtoBuilder extends zzbrk<FirstPartyClientMetadataProto, FirstPartyClientMetadataProtoBuilder> implements zzbsw {
    FirstPartyClientMetadataProtoBuilder() {
        super(FirstPartyClientMetadataProto.zzdi());
    }

}
