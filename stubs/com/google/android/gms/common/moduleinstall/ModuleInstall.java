// Stands in for the Play-services client class com.google.android.gms.common.moduleinstall.ModuleInstall.
package com.google.android.gms.common.moduleinstall;

import android.content.Context;

public final class ModuleInstall {
    private ModuleInstall() {}

    public static ModuleInstallClient getClient(Context context) {
        return new ModuleInstallClient();
    }
}
