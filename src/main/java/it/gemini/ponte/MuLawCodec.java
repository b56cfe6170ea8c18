package it.gemini.ponte;

/**
 * Conversione dell'audio tra PCM 16-bit little-endian e G.711 μ-law.
 *
 */
public abstract class MuLawCodec
{
	public static final short[] decodeTable = new short[256];

	/* μ-law to PCM decoding table */
	static
	{
		for (int i = 0; i < 256; i++)
		{
			// Bytes are stored inverted and biased by 0x84. Byte 0xFF gives u=0, t=132, and so
			// sample 0.
			int u = ~i & 0xFF;
			int t = ((u & 0x0F) << 3) + 0x84;
			t <<= (u & 0x70) >> 4;
			decodeTable[i] = (short) (((u & 0x80) != 0) ? 0x84 - t : t - 0x84);
		}
	}

	/* μ-law bytes to PCM 16-bit little-endian */
	public static byte[] decodeSamples(byte[] ulaw)
	{
		byte[] pcm = new byte[ulaw.length * 2];
		for (int i = 0; i < ulaw.length; i++)
		{
			int s = decodeTable[ulaw[i] & 0xFF];
			pcm[2 * i] = (byte) s;
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
		
		return pcm;
	}

	/* Encodes one PCM sample to μ-law */
	public static int encode(int sample)
	{
		int sign = (sample >> 8) & 0x80;
		if (sign != 0)
			sample = -sample;
		
		// The clamp keeps sample + 0x84 within 15 bits (32635 + 132 = 32767).
		if (sample > 32635)
			sample = 32635;
		
		sample += 0x84;
		int exponent = 7;
		// For 0, the biased value 132 gives exponent 0 and mantissa 0, which encodes as 0xFF.
		for (int mask = 0x4000; (sample & mask) == 0 && exponent > 0; exponent--, mask >>= 1);
		
		int mantissa = (sample >> (exponent + 3)) & 0x0F;
		return (~(sign | (exponent << 4) | mantissa)) & 0xFF;
	}

	/* PCM 16-bit little-endian to μ-law bytes */
	public static byte[] encodeSamples(byte[] pcm16, int off, int len)
	{
		// An odd len drops the last byte.
		byte[] ulaw = new byte[len / 2];
		for (int i = 0; i < ulaw.length; i++)
		{
			int i0 = pcm16[off + 2 * i] & 0xFF;
			// The high byte stays signed, which keeps the sample's sign.
			int i1 = pcm16[off + 2 * i + 1];
			ulaw[i] = (byte) encode((i1 << 8) | i0);
		}
		
		return ulaw;
	}
}
