/*
 * Supplies the CameraAvSettingsUserLevelManagement trait by asking the held provider for it,
 * passing the trait's companion, each time invoke is called.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class CameraAvSettingsUserLevelManagementGetter implements Function0<CameraAvSettingsUserLevelManagement> {
    private final TraitProvider traitProvider;

    public CameraAvSettingsUserLevelManagementGetter(TraitProvider traitProvider) {
        this.traitProvider = traitProvider;
    }

    @Override
    public final CameraAvSettingsUserLevelManagement invoke() {
        // Null passes the cast; another type throws ClassCastException.
        return (CameraAvSettingsUserLevelManagement) traitProvider.trait(CameraAvSettingsUserLevelManagement.Companion);
    }
}
