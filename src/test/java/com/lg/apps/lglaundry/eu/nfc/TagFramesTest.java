package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.nfc.Tag;
import android.nfc.TransceiveResult;

import com.lge.nfc.command.Common_Command;
import com.lge.nfc.tagtypepacket.NfcFPacket;
import com.lge.nfc.tagtypepacket.NfcVPacket;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.ResultState;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.nfc.LegacyWasherTag;
import stubs.nfc.WasherTag;

/** The rules the tag jobs rest on: the frame CRC and how the washer's answer status maps to a result. */
@RunWith(RobolectricTestRunner.class)
public class TagFramesTest {

	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		// the progress popup that every frame reports to
		Activity screen = Robolectric.setupActivity(Activity.class);
		new PopupNfcSend(screen).show();
	}

	@Test
	public void framesCarryACrc16LowByteFirst() {
		assertArrayEquals(new byte[] { (byte) 0xC3, 0x31 }, Helper.MakeCRC("123456789".getBytes(StandardCharsets.US_ASCII)));
		byte[] frame = Helper.make_sendMsgPacket(new byte[] { 5, 2, 4 }, 3, (byte) 0x24);
		assertArrayEquals(WasherTag.withCrc(new byte[] { 0x24, 3, 5, 2, 4 }), frame);
		assertTrue(Helper.check_dataCRC(frame));
		frame[3] ^= 0x10;
		assertFalse(Helper.check_dataCRC(frame));
	}

	@Test
	public void theWashersAnswerStatusMapsToTheResult() {
		WasherTag washer = new WasherTag(MODEL);
		Tag tag = washer.tag();
		byte[] idm = tag.getId();
		NfcFPacket tunnel = new NfcFPacket();
		tunnel.setCommMode(0);
		NfcFPacket rf = new NfcFPacket();
		rf.setCommMode(1);

		// off: the controller does not answer (FF 50)
		assertEquals(ResultState.NO_RESPONSE, tunnel.sendReadCommand(tag, idm, (short) 0x23, 2, new byte[32]));
		// on, but in error: the header says so, and the same silence reads as a product error
		washer.setError();
		Common_Command header = new Common_Command();
		header.readData(rf, idm, tag, 101);
		assertEquals(ResultState.OK, header.getReadResultState());
		assertEquals(ResultState.PRODUCT_ERROR_STATE, tunnel.sendReadCommand(tag, idm, (short) 0x23, 2, new byte[32]));
		// on: a frame with a broken CRC is refused by the host (FF 51)
		washer.setPower(true);
		byte[] bad = Helper.make_sendMsgPacket(new byte[] { 1, 2 }, 2, (byte) 0x24);
		bad[5] ^= 1;
		assertEquals(ResultState.HOST_ERROR, tunnel.sendWriteCommand(tag, idm, (short) 0x24, bad));
		assertEquals(null, washer.lastCommand(0x24));
		// blocks past the tag's memory (FF 60)
		assertEquals(ResultState.RESPONSE_FAIL, rf.sendReadCommand(tag, idm, (short) 31, 2, new byte[32]));
		// taken away from the phone
		washer.setPresent(false);
		assertEquals(ResultState.TAG_LOST, rf.sendReadCommand(tag, idm, (short) 8, 1, new byte[16]));
	}

	@Test
	public void anNfcVWriteGoesToItsBlocksLowByteFirst() {
		LegacyWasherTag washer = new LegacyWasherTag(MODEL);
		byte[] blocks = { 0, 0, 0, 0, 0, 0, 7, 0 };
		assertEquals(ResultState.OK, new NfcVPacket().sendWriteCommand(washer.tag(), null, (short) 0x420, blocks));
		assertEquals(7, washer.downloadCourse());
	}

	@Test
	public void anNfcVReadAsksForItsBlocks() {
		Tag tag = new LegacyWasherTag(MODEL).setDownloadCourse(9).tag();
		byte[] data = new byte[8];
		assertEquals(ResultState.OK, new NfcVPacket().sendReadCommand(tag, null, (short) 0x420, 2, data));
		assertEquals(9, data[6]);
	}

	@Test
	public void anNfcVWriteWithAFailedBlockFails() {
		LegacyWasherTag washer = new LegacyWasherTag(MODEL) {
			@Override
			public TransceiveResult transceive(int handle, byte[] f, boolean raw) {
				// the first block's write is refused
				return f[4] == 1 ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[] { 0x01, 0x10 }) : super.transceive(handle, f, raw);
			}
		};
		assertEquals(ResultState.FAIL, new NfcVPacket().sendWriteCommand(washer.tag(), null, (short) 0x420, new byte[] { 1, 0, 0, 0, 2, 0, 0, 0 }));
	}
}
