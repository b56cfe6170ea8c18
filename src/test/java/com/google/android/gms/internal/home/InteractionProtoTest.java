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
        zzbvy status = zzbvy.zzi().zza(5).zzb("not found").zzc(any("type.googleapis.com/google.rpc.ErrorInfo", new byte[] {9})).zzJ();
        zzbyl results = zzbyl.zzh().zza(zzbyn.zzg().zza("device-1").zzc(status).zzJ()).zzJ();
        byte[] bytes = zzbyb.zzq().zzc(results).zzJ().zzac();

        zzbyb parsed = zzbyb.zzp(bytes);
        zzbyn result = (zzbyn) parsed.zzi().zzc().get(0);
        assertEquals("device-1", result.zza());
        assertTrue(result.zzd());
        assertEquals(5, result.zzc().zzc());
        assertEquals("not found", result.zzc().zzf());
        assertEquals("type.googleapis.com/google.rpc.ErrorInfo", ((zzbpy) result.zzc().zzg().get(0)).zzc());
        // The read response, another case of the same oneof, is unset.
        assertEquals(0, parsed.zzg().zzc().size());
    }

    @Test(expected = zzbsi.class)
    public void truncatedBytesFailToParse() throws Exception {
        byte[] bytes = zzbyh.zzf().zzb(zzbvu.zzf().zza("device-1").zzJ()).zzJ().zzac();
        zzbrq.zzaq(zzbyh.class).zzb(Arrays.copyOf(bytes, bytes.length - 1));
    }
}
