/*
 * Encodes bytes as standard Base64 text, using the A–Z, a–z, 0–9, '+', '/' alphabet and '='
 * padding. ecLines splits the input into 57-byte blocks and passes each block to enc, then ends
 * every block with the platform line separator, so a full line holds 76 characters. enc turns each
 * group of three bytes into four characters through oper0 to oper3, getMap1 and compare. The class
 * keeps no state apart from the separator constant.
 */
package com.lg.apps.lglaundrytt.smartdiagnosis;

public class CBase64
{
	public static final String LINE_SEPERATOR = System.getProperty("line.separator");

	public CBase64()
	{

	}

	/**
	 * Builds the 64-entry alphabet again on every call and returns entry pos_, which must be in
	 * 0..63.
	 */
	private char getMap1(int pos_)
	{
		char[] map_1 = new char[64];

		int index = 0;

		for(char c = 'A'; c <= 'Z'; c++)
		{
			map_1[index++] = c;
		}

		for(char c = 'a'; c <= 'z'; c++)
		{
			map_1[index++] = c;
		}

		for(char c = '0'; c <= '9'; c++)
		{
			map_1[index++] = c;
		}


		map_1[index++] = '+';
		map_1[index++] = '/';
		return map_1[pos_];
	}

	public String encLines(byte[] bEnc)
	{
		return ecLines(bEnc, bEnc.length);
	}

	public String ecLines(byte[] bEnc, int iLen)
	{
		final String lineSepar = LINE_SEPERATOR;
		// Each line takes 76 * 3 / 4 = 57 input bytes, which encode to exactly 76 characters.
		final int blockLen = nBlockLen(76);
		final int lines = nLine(iLen);
		// Sets the starting capacity to 4 characters per started 3-byte group, plus one separator
		// per line. For example, 100 bytes give 136 characters and 2 separators.
		final int nbufLen = ((iLen + 2) / 3) * 4 + lineSepar.length() * lines;
		final StringBuilder buf = new StringBuilder(nbufLen);

		for(int nip = 0; nip < iLen; nip += blockLen)
		{
			final int l = Math.min(iLen - nip, blockLen);
			buf.append(enc(bEnc, nip, l));
			buf.append(lineSepar);
		}

		return buf.toString();
	}

	private int nBlockLen(int lineLen_)
	{
		return (lineLen_ * 3) / 4;
	}

	private int nLine(int iLen)
	{
		final int blockLen = nBlockLen(76);
		return (iLen + blockLen - 1) / blockLen;
	}

	/**
	 * Counts the output characters that carry data, rounded up: 1 byte gives 2, 2 bytes give 3 and
	 * 3 bytes give 4. The rest of each 4-character group becomes '='.
	 */
	private int nDataLen(int iLen)
	{
		return ((iLen * 4) + 2) / 3;
	}

	private int nLen(int iLen)
	{
		return ((iLen + 2) / 3) * 4;
	}

	private int oper0(int b0)
	{
		return b0 >>> 2;
	}

	/**
	 * oper0 to oper3 split the 24 bits of three bytes into four 6-bit alphabet indexes.
	 */
	private int oper1(int b0, int b1)
	{
		return ((b0 & 3) << 4) | (b1 >>> 4);
	}

	private int oper2(int b1, int b2)
	{
		return ((b1 & 0xf) << 2) | (b2 >>> 6);
	}

	private int oper3(int b2)
	{
		return b2 & 0x3F;
	}

	/**
	 * op is the output position. Positions at or past oDataLen are padding.
	 */
	private char compare(int op, int oDataLen, int o2)
	{
		return (op < oDataLen ? getMap1(o2) : '=');
	}


	public char[] enc(byte[] in, int iOff, int iLen)
	{
		final int oDataLen = nDataLen(iLen);
		final int oLen = nLen(iLen);
		final char out[] = new char[oLen];

		final int nIp = iOff;
		int nIEnd=0;
		int op = 0;
		nIEnd = iOff + iLen;

		int nIp_ = nIp;

		// Missing second or third bytes are read as 0. A single byte 0x4D gives indexes 19 and 16,
		// so the output is "TQ==".
		while(nIp_ < nIEnd)
		{
			final int i0 = in[nIp_++] & 0xff;
			int i1 = 0, i2=0;

			if(nIp_ < nIEnd) i1 = in[nIp_++] & 0xff;
			if(nIp_ < nIEnd) i2 = in[nIp_++] & 0xff;

            int o0 = oper0(i0);
            int o1 = oper1(i0, i1);
            int o2 = oper2(i1, i2);
            int o3 = oper3(i2);

            out[op++] = getMap1(o0);
            out[op++] = getMap1(o1);
            out[op] = compare(op, oDataLen, o2);
            op++;
            out[op] = compare(op, oDataLen, o3);
            op++;
		}

		return out;
	}
}
