package com.google.android.gms.internal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.home.interaction.zzx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionBinderTest {
    private static final class Received extends zzab {
        Status status;
        zzx result;

        @Override
        public void zze(Status status, zzx result) {
            this.status = status;
            this.result = result;
        }
    }

    @Test
    public void sendCommandsResultCrossesTheBinder() throws Exception {
        Received stub = new Received();
        zzbyl results = zzbyl.zzh().zza(zzbyn.zzg().zza("device-1").zzJ()).zzJ();

        // The proxy writes token, Status and result; the stub checks the token and reads them back.
        new zzaa(stub.asBinder()).zze(new Status(0, "done"), new zzx(results));

        assertEquals(0, stub.status.getStatusCode());
        assertEquals("done", stub.status.getStatusMessage());
        assertEquals("device-1", ((zzbyn) stub.result.zza().zzc().get(0)).zza());
    }

    @Test
    public void aCallUnderAnotherInterfaceIsRefused() {
        Received stub = new Received();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.home.interaction.internal.IReadObjectsCallback");
        Parcel reply = Parcel.obtain();
        assertThrows(SecurityException.class, () -> {
            stub.asBinder().transact(1, data, reply, 0);
            reply.readException();
        });
        data.recycle();
        reply.recycle();
        assertNull(stub.status);
    }
}
