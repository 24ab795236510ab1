/*
 * Encodes bytes as standard Base64 text. ecLines cuts the input into 57-byte chunks (76 * 3 / 4)
 * and encodes each with enc into one 76-character line. It appends the platform line separator
 * after every line, the last one included, and empty input gives an empty string.
 */
package com.lg.apps.lglaundry.eu;

public class CBase64 {
  public static final String  LINE_SEPERATOR = System.getProperty("line.separator");

  private char getMap1(int pos) {
	    char[] map = new char[64];
		int i;
		int in = 0;
		for(i = 'A'; i <= 'Z'; i++) map[in++] = (char) i;
		for(i = 'a'; i <= 'z'; i++) map[in++] = (char) i;
		for (i = '0'; i <= '9'; i++) map[in++] = (char) i;
		map[in++] = '+'; map[in++] = '/';
		 return  map[pos];
  }

  public String encLines(byte[] in) {
	  return ecLines(in, in.length); 
  }

@ SuppressWarnings("unused")
private int nBlockLen(int lineLen) {
	return lineLen * 3 / 4;
}

@ SuppressWarnings("unused")
private int nLine(int iLen) {
    int blockLen = nBlockLen(76);
	return ((iLen + blockLen - 1) / blockLen );
}

public String ecLines(byte[] in, int iLen) {
	String lineSepar = LINE_SEPERATOR;
    int blockLen = nBlockLen(76);
    // The line count is ceil(iLen / 57); e.g. 100 bytes make lines of 57 and 43 bytes, which
    // become 76 and 60 characters, and nbufLen sizes the buffer to exactly that plus two
    // separators.
    int lines = nLine(iLen);
    int nbufLen = (((iLen + 2) / 3) * 4) + (lineSepar.length() * lines);
    StringBuilder buf = new StringBuilder(nbufLen);

    for( int nip = 0; nip < iLen; nip += blockLen) {
        int l = Math.min(iLen-nip, blockLen);
        buf.append(enc( in, nip, l));
        buf.append(lineSepar);
    }
    
    return buf.toString();
}

@ SuppressWarnings("unused")
private int nDataLen(int iLen) {
	return (( (iLen * 4) + 2 ) / 3 );
}

private int nLen(int iLen) {
	return  ((iLen + 2) / 3 * 4);
}

/**
 * oLen rounds up to whole 4-character groups, while oDataLen counts only the characters that carry
 * data, and positions past it become '='; e.g. the single byte 0xFF gives oper0 63 ('/') and oper1
 * 48 ('w'), and with oDataLen 2 the result is "/w==".
 */
public char[] enc(byte[] in, int iOff, int iLen ) {
	int oDataLen = nDataLen(iLen);
	int oLen = nLen(iLen);
	char[] out = new char[oLen];

    for( int inPos = iOff, inEnd = iOff + iLen, outPos = 0; inPos < inEnd; ) {
        int i0 = in[inPos++] & 0xff;
        int i1 = inPos < inEnd ? in[inPos++] & 0xff : 0;
        int i2 = inPos < inEnd ? in[inPos++] & 0xff : 0;

        out[outPos++] = getMap1(oper0(i0));
        out[outPos++] = getMap1(oper1(i0, i1));
        out[outPos] = compare (outPos, oDataLen, oper2(i1, i2)); outPos++;
        out[outPos] = compare (outPos, oDataLen, oper3(i2)); outPos++;
    }
    
    return out;
}

private int oper0(int i) { return   i>>>2;}
private int oper1(int i, int i1) { return  ((i & 3) << 4) | (i1 >>> 4); }
private int oper2(int i1, int i2) { return  ((i1 & 0xf) << 2) | (i2 >>> 6); }
private int oper3(int i2) { return (i2 & 0x3f); }
private char  compare(int pos, int oDataLen, int o2 ) { return ( pos < oDataLen ) ? getMap1(o2) : '='; } 
}
