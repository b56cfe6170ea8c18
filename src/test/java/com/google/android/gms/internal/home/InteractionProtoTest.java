package com.google.android.gms.internal.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.util.Arrays;
import org.junit.Test;

public class InteractionProtoTest {
    private static zzbpy any(String typeUrl, byte[] value) {
        return zzbpy.zzg().zza(typeUrl).zzb(ByteString.copyFrom(value)).zzJ();
    }

    @Test
    public void sendCommandsRequestRoundTripsThroughProtobufLite() throws Exception {
        zzbyg builder = zzbyh.zzf();
        builder.zzb(zzbvu.zzf().zza("device-1").zzb(any("type.googleapis.com/on", new byte[] {1, 2})).zzc(true).zzJ());
        builder.zzc(Arrays.asList(zzbvu.zzf().zza("device-2").zzJ()));
        byte[] bytes = builder.zzJ().zzac();

        // Two commands, each a length-delimited field 1 whose own field 1 is the object id.
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        assertEquals((1 << 3 | WireFormat.WIRETYPE_LENGTH_DELIMITED), in.readTag());
        CodedInputStream command = CodedInputStream.newInstance(in.readByteArray());
        assertEquals((1 << 3 | WireFormat.WIRETYPE_LENGTH_DELIMITED), command.readTag());
        assertEquals("device-1", command.readString());

        zzbyh parsed = (zzbyh) zzbrq.zzaq(zzbyh.class).zzb(bytes);
        assertEquals(2, parsed.zza().size());
        zzbvu first = (zzbvu) parsed.zza().get(0);
        assertEquals("device-1", first.zza());
        assertEquals("type.googleapis.com/on", first.zzb().zzc());
        assertArrayEquals(new byte[] {1, 2}, first.zzb().zzf().toByteArray());
        assertTrue(first.zzc());
        assertEquals("device-2", ((zzbvu) parsed.zza().get(1)).zza());
    }

    @Test
    public void interactionClientResponseCarriesCommandResults() throws Exception {
        // google.rpc.ErrorInfo: reason 1, domain 2, metadata map 3.
        java.io.ByteArrayOutputStream errorInfo = new java.io.ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(errorInfo);
        out.writeString(1, "NOT_FOUND");
        out.writeString(2, "ghp.sdk");
        out.writeByteArray(3, new byte[] {10, 1, 'k', 18, 1, 'v'});
        out.flush();
        zzbvy status = zzbvy.zzi().zza(5).zzb("not found").zzc(any("type.googleapis.com/google.rpc.ErrorInfo", errorInfo.toByteArray())).zzJ();
        zzbyl results = zzbyl.zzh().zza(zzbyn.zzg().zza("device-1").zzc(status).zzJ()).zzJ();
        byte[] bytes = zzbyb.zzq().zzc(results).zzJ().zzac();

        zzbyb parsed = zzbyb.zzp(bytes);
        zzbyn result = (zzbyn) parsed.zzi().zzc().get(0);
        assertEquals("device-1", result.zza());
        assertTrue(result.zzd());
        assertEquals(5, result.zzc().zzc());
        assertEquals("not found", result.zzc().zzf());
        zzbpy detail = (zzbpy) result.zzc().zzg().get(0);
        assertEquals("type.googleapis.com/google.rpc.ErrorInfo", detail.zzc());
        zzcbi info = (zzcbi) zzbrq.zzaq(zzcbi.class).zzc(detail.zzf());
        assertEquals("NOT_FOUND", info.zzc());
        assertEquals("ghp.sdk", info.zzf());
        // The read response, another case of the same oneof, is unset.
        assertEquals(0, parsed.zzg().zzc().size());
    }

    @Test
    public void objectDataKeepsWhichOptionalFieldsWereSet() throws Exception {
        zzbmw withVersion = (zzbmw) zzbmw.zzj().zza("trait").zzb("value").zzc(0L).zzJ();
        zzbmw without = (zzbmw) zzbmw.zzj().zza("trait").zze(any("type.googleapis.com/t", new byte[] {3})).zzJ();
        byte[] bytes = zzbms.zzf().zza("device-1").zzb(Arrays.asList(withVersion, without)).zzc(false).zzJ().zzac();

        zzbms parsed = (zzbms) zzbrq.zzaq(zzbms.class).zzb(bytes);
        assertEquals("device-1", parsed.zza());
        // A zero version that was set, and a false flag that was set, are still present.
        assertTrue(parsed.zzc());
        zzbmw first = (zzbmw) parsed.zzb().get(0);
        zzbmw second = (zzbmw) parsed.zzb().get(1);
        assertTrue(first.zzc());
        assertEquals(false, first.zzh());
        assertEquals(false, second.zzc());
        assertEquals("type.googleapis.com/t", second.zzi().zzc());
    }

    @Test(expected = zzbsi.class)
    public void truncatedBytesFailToParse() throws Exception {
        byte[] bytes = zzbyh.zzf().zzb(zzbvu.zzf().zza("device-1").zzJ()).zzJ().zzac();
        zzbrq.zzaq(zzbyh.class).zzb(Arrays.copyOf(bytes, bytes.length - 1));
    }
}
