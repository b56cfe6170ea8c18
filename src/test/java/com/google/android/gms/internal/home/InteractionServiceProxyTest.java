package com.google.android.gms.internal.home;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.SendCommandsParams;
import com.google.android.gms.home.interaction.SendCommandsParamsBuilder;
import com.google.android.gms.home.interaction.zzx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionServiceProxyTest {
    @Test
    public void sendCommandsGoesOutAsCodeThreeWithItsParams() throws Exception {
        SendCommandsParams[] received = new SendCommandsParams[1];
        int[] code = new int[1];
        zzb service = new zzb("com.google.android.gms.home.interaction.internal.IInteractionService") {
            @Override
            public boolean dispatchTransaction(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                received[0] = (SendCommandsParams) zzc.zza(data, SendCommandsParams.CREATOR);
                zzc.zze(data);
                reply.writeNoException();
                return true;
            }
        };
        zzab callback = new zzab() {
            @Override
            public void zze(Status status, zzx result) {
            }
        };
        zzbyh request = zzbyh.zzf().zzb(zzbvu.zzf().zza("device-1").zzJ()).zzJ();
        SendCommandsParams params = new SendCommandsParamsBuilder().setCallback(callback).setRequest(request).build();

        new zzr(service).zzg(params);

        assertEquals(3, code[0]);
        // The callback comes back as the same local object and the request by value.
        assertEquals(params, received[0]);
    }
}
