/*
 * transceive hands every frame to answer() and reports RESULT_SUCCESS for any handle, so failures
 * reach the app only as the reply bytes 01 01 or 01 10. Reads answer with a 0 status byte followed
 * by the requested blocks.
 */
package stubs.nfc;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the NFC tag of an older washer (an ISO 15693 / NfcV tag with 4-byte blocks, the
 * address sent low byte first). Its INfcTag service answers the frames the app transceives:
 * inventory (26 01), read single block (0A 20 lo hi), read multiple blocks (0A 23 lo hi n-1),
 * write single block (0A 21 lo hi d0..d3) and the initiate pair (0A 26, then 0A D2 02), on which
 * the washer takes the course frame written from block 0x420 ([76 24 len][type][len][payload]
 * [crc hi][crc lo]) if its CRC holds. Memory: blocks 0x20-0x22 header (83 76 .. 03 washer, byte 9
 * power 01 / 00), 0x23.. model name, byte 2 of block 0x421 the current course.
 */
public class LegacyWasherTag extends INfcTag.Default {

	private static final int NFC_V = 5; // TagTechnology.NFC_V
	private static final int COURSE = 0x420;

	private final byte[] uid = { (byte) 0xE0, 0x02, 0x08, 0x11, 0x22, 0x33, 0x44, 0x55 };
	private final byte[] memory = new byte[0x500 * 4];

	/** Every course the washer took, as [type, payload...]. */
	public final List<byte[]> commands = new ArrayList<byte[]>();

	public LegacyWasherTag(String model) {
		System.arraycopy(new byte[] { (byte) 0x83, 0x76, 0x20, 0x03 }, 0, memory, 0x20 * 4, 4);
		byte[] name = model.getBytes(StandardCharsets.US_ASCII);
		Arrays.fill(memory, 0x23 * 4, 0x23 * 4 + 88, (byte) 0xFF);
		System.arraycopy(name, 0, memory, 0x23 * 4, name.length);
		setPower(true);
	}

	public LegacyWasherTag setPower(boolean on) {
		memory[0x20 * 4 + 9] = (byte) (on ? 0x01 : 0x00);
		return this;
	}

	public LegacyWasherTag setDownloadCourse(int course) {
		memory[COURSE * 4 + 6] = (byte) course;
		return this;
	}

	public int downloadCourse() {
		return memory[COURSE * 4 + 6] & 0xFF;
	}

	public Tag tag() {
		Tag tag = new Tag(uid, new int[] { NFC_V }, new Bundle[] { new Bundle() }, 2, 2L, this);
		// as in WasherTag: Robolectric's tag technologies only flag connect(); transceive needs this
		tag.setConnectedTechnology(NFC_V);
		return tag;
	}

	public Intent intent() {
		return WasherTag.intent(tag());
	}

	@Override
	public boolean isTagUpToDate(long cookie) {
		return true;
	}

	@Override
	public synchronized TransceiveResult transceive(int handle, byte[] f, boolean raw) {
		return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer(f));
	}

	private byte[] answer(byte[] f) {
		if (f.length == 3 && f[0] == 0x26 && f[1] == 0x01) {
			byte[] r = new byte[10];
			System.arraycopy(uid, 0, r, 2, 8);
			return r;
		}
		if (f.length < 2 || f[0] != 0x0A) {
			return new byte[] { 0x01, 0x01 };
		}
		int block = f.length >= 4 ? (f[2] & 0xFF) | (f[3] & 0xFF) << 8 : 0;
		switch (f[1]) {
		case 0x20:
			return f.length == 4 ? read(block, 1) : error();
		case 0x23:
			return f.length == 5 ? read(block, (f[4] & 0xFF) + 1) : error();
		case 0x21:
			if (f.length != 8 || block * 4 + 4 > memory.length) {
				return error();
			}
			System.arraycopy(f, 4, memory, block * 4, 4);
			return new byte[] { 0 };
		case 0x26:
			return new byte[] { 0 };
		case (byte) 0xD2:
			return takeCourse() ? new byte[] { 0 } : error();
		default:
			return new byte[] { 0x01, 0x01 };
		}
	}

	private byte[] read(int block, int n) {
		if ((block + n) * 4 > memory.length) {
			return error();
		}
		byte[] r = new byte[1 + 4 * n];
		System.arraycopy(memory, block * 4, r, 1, 4 * n);
		return r;
	}

	/** The course frame at 0x420: 76 24, structure length (lo, hi), type, length, payload, CRC high first. */
	private boolean takeCourse() {
		int at = COURSE * 4;
		if (memory[at] != 0x76 || memory[at + 1] != 0x24) {
			return false;
		}
		int len = memory[at + 5] & 0xFF;
		byte[] tlv = Arrays.copyOfRange(memory, at + 4, at + 6 + len);
		byte[] crc = WasherTag.crc(tlv);
		if (memory[at + 6 + len] != crc[1] || memory[at + 7 + len] != crc[0]) {
			return false;
		}
		commands.add(concat(tlv[0], Arrays.copyOfRange(tlv, 2, tlv.length)));
		return true;
	}

	private static byte[] concat(byte type, byte[] payload) {
		byte[] out = new byte[payload.length + 1];
		out[0] = type;
		System.arraycopy(payload, 0, out, 1, payload.length);
		return out;
	}

	private static byte[] error() {
		return new byte[] { 0x01, 0x10 };
	}
}
