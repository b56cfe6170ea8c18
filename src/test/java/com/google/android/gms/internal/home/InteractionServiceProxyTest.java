package com.google.android.gms.internal.home;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.OnRequestParams;
import com.google.android.gms.home.interaction.ReadObjectsParams;
import com.google.android.gms.home.interaction.RegisterEventSubscriberParams;
import com.google.android.gms.home.interaction.RegisterTraitSubscriberParams2;
import com.google.android.gms.home.interaction.SendCommandsExtendedParams;
import com.google.android.gms.home.interaction.SendCommandsLargeParams;
import com.google.android.gms.home.interaction.SendCommandsParams;
import com.google.android.gms.home.interaction.SendCommandsParamsBuilder;
import com.google.android.gms.home.interaction.UnregisterTraitSubscriberParams;
import com.google.android.gms.home.interaction.WriteObjectsParams;
import com.google.android.gms.home.interaction.zzx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionServiceProxyTest {
    // Only send commands is answered; the other calls are not part of this test.
    private static final class Service extends zzs {
        SendCommandsParams received;

        @Override public void zze(ReadObjectsParams params) {}
        @Override public void zzf(WriteObjectsParams params) {}
        @Override public void zzg(SendCommandsParams params) { received = params; }
        @Override public void zzh(SendCommandsLargeParams params) {}
        @Override public void zzi(RegisterTraitSubscriberParams2 params) {}
        @Override public void zzj(RegisterEventSubscriberParams params) {}
        @Override public void zzk(UnregisterTraitSubscriberParams params) {}
        @Override public void zzl(OnRequestParams params) {}
        @Override public void zzm(SendCommandsExtendedParams params) {}
    }

    @Test
    public void sendCommandsReachesTheServiceWithItsParams() throws Exception {
        Service service = new Service();
        zzab callback = new zzab() {
            @Override
            public void zze(Status status, zzx result) {
            }
        };
        zzbyh request = zzbyh.zzf().zzb(zzbvu.zzf().zza("device-1").zzJ()).zzJ();
        SendCommandsParams params = new SendCommandsParamsBuilder().setCallback(callback).setRequest(request).build();

        // Through the proxy, so the params are written to a Parcel and read back by the stub.
        new zzr(service).zzg(params);

        // The callback comes back as the same local object, the request by value.
        assertEquals(params, service.received);
    }
}
