/*
 * A run sets the washer through the setters, which write the same 512-byte memory and tunnel
 * buffers that transceive serves. It then reads back what the app did through commands, frames,
 * lastCommand and downloadCourse. Every frame is logged in frames before any check, even one that
 * then fails. A frame must carry its own length in byte 0 and this tag's IDm in bytes 2 to 9, or
 * it gets RESULT_FAILURE.
 */
package stubs.nfc;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import com.lg.apps.lglaundry.eu.nfc.Common;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the NFC tag of a washer (a FeliCa / NfcF tag wired to the washer's controller).
 * The tag's INfcTag service answers the NfcF read (0x06) and write (0x08) frames that the app
 * transceives:
 * - RF mode (block element mode byte 0x00) reads and writes a memory of 32 blocks of 16 bytes:
 *   block 8 header, 9-13 diagnosis, 14 current download course (written by the phone with its CRC
 *   at byte 0; the washer keeps it at the byte its model's layout has, as Common.getDownloadCoursePos
 *   gives it), 15-22 use history, 23-24 model name, 25-26 serial number;
 * - tunnel mode (mode byte 0x04, the block number being the message type) reaches the washer's
 *   controller: reads of 0x23 monitoring, 0x22 detergent guide, 0x26 option setting, 0xF2 product
 *   info, 0xF3 module version are answered with a frame [type][len][data][crc lo][crc hi] built
 *   from the washer's state; written frames (0x20 course download, 0x21 drum clean clear, 0x24 UX
 *   control, 0x25 option set, 0xF1 connection info) are checked and kept. A washer that is off
 *   or in error answers tunnel frames with status FF 50 (no response from the host), a frame with
 *   a bad CRC or an unknown type with FF 51; RF blocks past the memory give FF 60.
 * A run fills the washer with setModel, setPower, setDiagnosis, addHistory, setMonitoring, ... and
 * hands intent() to the activity's onNewIntent.
 */
public class WasherTag extends INfcTag.Default {

	private static final int NFC_F = 4; // TagTechnology.NFC_F
	private static final int BLOCKS = 32;

	private final byte[] idm;
	private final byte[] memory = new byte[BLOCKS * 16];
	private byte[] monitoring = new byte[28];
	private byte[] detergent = new byte[4];
	private byte[] option = new byte[3];
	private byte[] productInfo = new byte[81];
	private byte[] moduleVersion = new byte[] { 1, 5, 0, 2, 0 };
	private boolean present = true;
	private int historySize = 10;
	private int coursePos;

	/** Every accepted tunnel write, in order: [type, payload...]. */
	public final List<byte[]> commands = new ArrayList<byte[]>();
	/** Every frame received. */
	public final List<byte[]> frames = new ArrayList<byte[]>();

	public WasherTag(String model) {
		idm = new byte[] { 0x01, 0x2E, 0x48, 0x50, (byte) 0xA1, (byte) 0xB2, 0x0C, 0x3D };
		byte[] header = block(8);
		header[0] = (byte) 0x83;
		header[1] = 0x76;
		header[2] = 0x20;
		header[3] = 0x03; // washer
		header[4] = 0x08; // NFC only
		header[5] = (byte) 0xF3; // off
		setBlock(8, header);
		setModel(model);
		setDownloadCourse(0);
	}

	// ---- the washer's state, as a run sets it ----

	public WasherTag setModel(String model) {
		byte[] name = model.getBytes(StandardCharsets.US_ASCII);
		byte[] rec = new byte[name.length + 1];
		rec[0] = (byte) name.length;
		System.arraycopy(name, 0, rec, 1, name.length);
		write(16 * 23, withCrc(rec), 32);
		coursePos = Common.getDownloadCoursePos(model);
		return this;
	}

	/** Power on (idle) or off; the header's device state follows. */
	public WasherTag setPower(boolean on) {
		setHeader(5, on ? (byte) 0xF5 : (byte) 0xF3);
		return this;
	}

	/** A running washer: on, device state "running", the monitoring status washing. */
	public WasherTag setRunning(int course) {
		setHeader(5, (byte) 0xF1);
		monitoring[0] = 6;
		monitoring[5] = (byte) course;
		return this;
	}

	/** Error state with power on (extended device state 0x33: power bit and error bit). */
	public WasherTag setError() {
		setHeader(5, (byte) 0x33);
		return this;
	}

	public WasherTag setChildLock(boolean on) {
		monitoring[15] = (byte) (on ? monitoring[15] | 0x80 : monitoring[15] & 0x7F);
		return this;
	}

	/** Monitoring frame data (28 bytes, 29 for Topgun models). */
	public WasherTag setMonitoring(byte[] data) {
		monitoring = data.clone();
		return this;
	}

	/** 77 bytes of diagnosis; the header's diagnosis flag is set. */
	public WasherTag setDiagnosis(byte[] data77) {
		write(16 * 9, withCrc(Arrays.copyOf(data77, 77)), 80);
		setHeader(11, (byte) 0x55);
		return this;
	}

	public WasherTag setDownloadCourse(int course) {
		write(16 * 14, withCrc(new byte[] { (byte) course }), 16);
		memory[16 * 14 + coursePos] = (byte) course;
		return this;
	}

	public int downloadCourse() {
		return memory[16 * 14 + coursePos] & 0xFF;
	}

	public WasherTag setDrumCleanCount(int count) {
		setHeader(12, (byte) count);
		return this;
	}

	public int drumCleanCount() {
		return memory[16 * 8 + 12];
	}

	/** Use history record size: 10 for UP washers, 9 for the others. */
	public WasherTag setHistoryRecordSize(int size) {
		historySize = size;
		return this;
	}

	/**
	 * The washer finishes a cycle: the record goes into the next slot of the 10-slot ring of
	 * blocks 15-22, with its CRC; the header counts (bytes 9, 10) follow.
	 */
	public WasherTag addHistory(byte[] record) {
		int last = memory[16 * 8 + 9];
		int count = memory[16 * 8 + 10];
		int slot = last % 10;
		write(16 * 15 + slot * (historySize + 2), withCrc(Arrays.copyOf(record, historySize)), historySize + 2);
		setHeader(9, (byte) (slot + 1));
		setHeader(10, (byte) Math.min(count + 1, 10));
		return this;
	}

	/** Taken away from the phone: every frame then fails with "tag lost". */
	public WasherTag setPresent(boolean on) {
		present = on;
		return this;
	}

	public byte[] block(int n) {
		return Arrays.copyOfRange(memory, n * 16, n * 16 + 16);
	}

	/** The payload of the last accepted tunnel write of the type, or null. */
	public byte[] lastCommand(int type) {
		for (int i = commands.size() - 1; i >= 0; i--) {
			if ((commands.get(i)[0] & 0xFF) == type) {
				return Arrays.copyOfRange(commands.get(i), 1, commands.get(i).length);
			}
		}
		return null;
	}

	// ---- the tag as the phone sees it ----

	public Tag tag() {
		Tag tag = new Tag(idm, new int[] { NFC_F }, new Bundle[] { new Bundle() }, 1, 1L, this);
		// Robolectric's ShadowBasicTagTechnology makes NfcF.connect()/close() only a flag, while
		// transceive() still checks the tag's connected technology: the tag comes connected to NfcF.
		tag.setConnectedTechnology(NFC_F);
		return tag;
	}

	/** The intent that foreground dispatch hands to the activity. */
	public Intent intent() {
		return intent(tag());
	}

	static Intent intent(Tag tag) {
		Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
		intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
		return intent;
	}

	@Override
	public int connect(int handle, int technology) {
		return present ? 0 : -1;
	}

	@Override
	public boolean isPresent(int handle) {
		return present;
	}

	@Override
	public boolean isTagUpToDate(long cookie) {
		return true;
	}

	@Override
	public int getMaxTransceiveLength(int technology) {
		return 254;
	}

	@Override
	public synchronized TransceiveResult transceive(int handle, byte[] frame, boolean raw) {
		frames.add(frame.clone());
		if (!present) {
			return new TransceiveResult(TransceiveResult.RESULT_TAGLOST, null);
		}
		if (frame.length < 14 || (frame[0] & 0xFF) != frame.length
				|| !Arrays.equals(Arrays.copyOfRange(frame, 2, 10), idm)) {
			return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
		}
		int n = frame[13] & 0xFF;
		int first = frame[15] & 0xFF;
		boolean tunnel = frame[16] == 0x04;
		if (frame[1] == 0x06 && frame.length == 14 + 3 * n) {
			return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, read(first, n, tunnel));
		} else if (frame[1] == 0x08 && frame.length == 14 + 3 * n + 16 * n) {
			byte[] data = Arrays.copyOfRange(frame, 14 + 3 * n, frame.length);
			return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, write(first, n, tunnel, data));
		}
		return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
	}

	private byte[] read(int first, int n, boolean tunnel) {
		byte[] data = new byte[16 * n];
		if (!tunnel) {
			if (first + n > BLOCKS) {
				return status(0x07, 0xFF, 0x60, null);
			}
			System.arraycopy(memory, 16 * first, data, 0, data.length);
			return status(0x07, 0, 0, data);
		}
		if (!isPowerOn() || isError()) {
			return status(0x07, 0xFF, 0x50, null);
		}
		byte[] payload;
		switch (first) {
		case 0x23:
			payload = monitoring;
			break;
		case 0x22:
			payload = detergent;
			break;
		case 0x26:
			payload = option;
			break;
		case 0xF2:
			payload = productInfo;
			break;
		case 0xF3:
			payload = moduleVersion;
			break;
		default:
			return status(0x07, 0xFF, 0x51, null);
		}
		byte[] msg = message(first, payload);
		System.arraycopy(msg, 0, data, 0, Math.min(msg.length, data.length));
		return status(0x07, 0, 0, data);
	}

	private byte[] write(int first, int n, boolean tunnel, byte[] data) {
		if (!tunnel) {
			if (first + n > BLOCKS) {
				return status(0x09, 0xFF, 0x60, null);
			}
			System.arraycopy(data, 0, memory, 16 * first, data.length);
			if (first == 14) { // the course the phone wrote becomes the washer's current course
				memory[16 * 14 + coursePos] = data[0];
			}
			return status(0x09, 0, 0, null);
		}
		if (!isPowerOn() || isError()) {
			return status(0x09, 0xFF, 0x50, null);
		}
		int len = data[1] & 0xFF;
		if ((data[0] & 0xFF) != first || len + 4 > data.length
				|| !Arrays.equals(crc(Arrays.copyOf(data, len + 2)), Arrays.copyOfRange(data, len + 2, len + 4))) {
			return status(0x09, 0xFF, 0x51, null);
		}
		byte[] payload = Arrays.copyOfRange(data, 2, 2 + len);
		byte[] command = new byte[len + 1];
		command[0] = (byte) first;
		System.arraycopy(payload, 0, command, 1, len);
		commands.add(command);
		if (first == 0x24 && len > 0) { // UX control: the washer starts the course
			setRunning(payload[0]);
		} else if (first == 0x21) { // drum clean count cleared
			setHeader(12, (byte) 0);
		} else if (first == 0x25) {
			option = Arrays.copyOf(payload, 3);
		}
		return status(0x09, 0, 0, null);
	}

	private boolean isPowerOn() {
		byte state = memory[16 * 8 + 5];
		if ((state & 0xF0) == 0x30) {
			return (state & 0x02) != 0;
		}
		return state != (byte) 0xF3;
	}

	/** A controller in error state does not answer tunnel frames. */
	private boolean isError() {
		byte state = memory[16 * 8 + 5];
		return (state & 0xF0) == 0x30 ? (state & 0x01) != 0 : state == (byte) 0xF4;
	}

	/** [len][code][IDm][SF1][SF2] and for reads [n][data]. */
	private byte[] status(int code, int sf1, int sf2, byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0);
		out.write(code);
		out.write(idm, 0, idm.length);
		out.write(sf1);
		out.write(sf2);
		if (data != null) {
			out.write(data.length / 16);
			out.write(data, 0, data.length);
		}
		byte[] reply = out.toByteArray();
		reply[0] = (byte) reply.length;
		return reply;
	}

	private static byte[] message(int type, byte[] payload) {
		byte[] msg = new byte[payload.length + 2];
		msg[0] = (byte) type;
		msg[1] = (byte) payload.length;
		System.arraycopy(payload, 0, msg, 2, payload.length);
		return withCrc(msg);
	}

	private void setHeader(int index, byte value) {
		memory[16 * 8 + index] = value;
	}

	private void setBlock(int n, byte[] data) {
		System.arraycopy(data, 0, memory, n * 16, 16);
	}

	private void write(int offset, byte[] data, int room) {
		Arrays.fill(memory, offset, offset + room, (byte) 0);
		System.arraycopy(data, 0, memory, offset, data.length);
	}

	/** data followed by its CRC-16 (polynomial 0x1021, start 0), low byte first. */
	public static byte[] withCrc(byte[] data) {
		byte[] out = Arrays.copyOf(data, data.length + 2);
		byte[] c = crc(data);
		out[data.length] = c[0];
		out[data.length + 1] = c[1];
		return out;
	}

	static byte[] crc(byte[] data) {
		int crc = 0;
		for (byte b : data) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return new byte[] { (byte) crc, (byte) (crc >> 8) };
	}
}
