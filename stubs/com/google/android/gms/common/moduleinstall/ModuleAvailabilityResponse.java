// Stands in for the Play-services client class com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse.
package com.google.android.gms.common.moduleinstall;

public class ModuleAvailabilityResponse {
    private final boolean available;

    ModuleAvailabilityResponse(boolean available) {
        this.available = available;
    }

    public boolean areModulesAvailable() {
        return available;
    }
}
