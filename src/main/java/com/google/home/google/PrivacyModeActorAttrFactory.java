/*
 * Supplies a default ExtendedDoorLockTrait.PrivacyModeActor through the INSTANCE singleton; each
 * invoke reads the door-lock Attributes.Adapter field and then returns a new actor built from null
 * and zero arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PrivacyModeActorAttrFactory implements Function0<ExtendedDoorLockTrait.PrivacyModeActor> {
    static final PrivacyModeActorAttrFactory INSTANCE = new PrivacyModeActorAttrFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedDoorLockTrait.PrivacyModeActor invoke() {
        // Reads the adapter field before building the default value.
        int i = ExtendedDoorLockTrait.Attributes.Adapter.initMarker;
        return new ExtendedDoorLockTrait.PrivacyModeActor(null, null, 0L, 0L, 15, null);
    }

    private PrivacyModeActorAttrFactory() {
    }
}
