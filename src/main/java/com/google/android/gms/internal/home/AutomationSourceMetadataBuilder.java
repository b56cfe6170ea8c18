/*
 * Builds an AutomationSourceMetadata, starting from the message's shared default instance from
 * zzdi.
 */
package com.google.android.gms.internal.home;

public final class AutomationSourceMetadataBuilder extends zzbrk<AutomationSourceMetadata, AutomationSourceMetadataBuilder> implements zzbsw {
    AutomationSourceMetadataBuilder() {
        super(AutomationSourceMetadata.zzdi());
    }

}
