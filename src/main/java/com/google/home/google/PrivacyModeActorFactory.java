/*
 * Singleton Function0 whose invoke returns a new ExtendedDoorLockTrait.PrivacyModeActor built from
 * null and zero arguments, reading no adapter field first.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PrivacyModeActorFactory implements Function0<ExtendedDoorLockTrait.PrivacyModeActor> {
    static final PrivacyModeActorFactory INSTANCE = new PrivacyModeActorFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedDoorLockTrait.PrivacyModeActor invoke() {
        return new ExtendedDoorLockTrait.PrivacyModeActor();
    }

    private PrivacyModeActorFactory() {
    }
}
