package stubs.relay;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AccountPaths;

/**
 * Stand-in for a Wi-Fi washer or dryer behind the RTI status relay: its power, state, course,
 * options, remaining time and child lock, which the relay's Control commands change and its
 * monitoring frames report. Each model name has its own state codes, option bits and start
 * command layout, taken from the app's per-model state tables and course entities. One simulated
 * minute passes per tick().
 */
public final class Washer {

	/** The settings a Control start carries, as indexes into a family's CONTROL layout and mSet. */
	private static final int COURSE = 0, WASH = 1, SPIN = 2, TEMP = 3, RINSE = 4, DRY = 5, RESERVE_H = 6, RESERVE_M = 7,
			LOAD = 8, OPTION1 = 9, OPTION2 = 10, OPTION3 = 11, DOWNLOAD = 12, ECO = 13, TIME_DRY = 14, MORE_LESS = 15,
			TYPE = 16, BASE = 17;

	/** The byte of each setting in each family's start command (-1: none), as the app's course entities lay it out. */
	private static final int[] BIGIN = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, -1, 12, -1, -1, -1, 13, -1 };
	private static final int[] TT27W = { 0, 1, 2, 3, 4, -1, 5, 6, -1, 7, 8, 9, 11, -1, -1, -1, -1, 10 };
	private static final int[] TT27D = { 0, -1, -1, 3, -1, 15, -1, -1, 16, 7, 8, -1, 11, -1, 6, 17, 20, 10 };
	private static final int[] NJ = { 0, -1, -1, -1, -1, 1, 6, -1, -1, 9, 10, -1, 12, 2, -1, 3, -1, -1 };

	/** State codes, option bits and start command layout of one model family. */
	static final class Profile {
		final int off, idle, run, pause, end, lockBit, reserveBit;
		final boolean dryer;
		final int[] control;

		Profile(int off, int idle, int run, int pause, int end, int lockBit, int reserveBit, boolean dryer, int[] control) {
			this.off = off;
			this.idle = idle;
			this.run = run;
			this.pause = pause;
			this.end = end;
			this.lockBit = lockBit;
			this.reserveBit = reserveBit;
			this.dryer = dryer;
			this.control = control;
		}
	}

	static Profile profile(String modelName) {
		if ("FH3C8CDYK7".equals(modelName)) {
			return new Profile(0, 5, 23, 6, 60, 0, 0x02, false, TT27W);
		}
		if ("RV1376AS_D_LAT".equals(modelName)) {
			return new Profile(0, 1, 2, 3, 4, 0, 0, true, TT27D);
		}
		if ("RC8084AV3W".equals(modelName)) {
			return new Profile(0, 1, 2, 3, 4, 4, 0x01, true, NJ);
		}
		// FH4F9BDSK2, FH6F9BDSK2, FH6F9BDHK2N and anything else
		return new Profile(0, 21, 5, 23, 11, 2, 0x20, false, BIGIN);
	}

	public final String deviceId;
	public final String modelName;
	private final Profile mProfile;

	private boolean mOnline = true;
	private boolean mPower = true;
	private int mState;
	private int mPrevState;
	private int mCourse = 1;
	private int mError = 0;
	/** The settings of the last start, indexed as CONTROL. */
	private int[] mSet = new int[BIGIN.length];
	private int mReserve;
	private int mRemain;
	private int mTotal;
	private boolean mChildLock;
	private boolean mSmartReady;
	private int mDownloadCourse;
	private int mTubCleanCount;
	private final List<byte[]> mCycles = new ArrayList<byte[]>();

	public Washer(String deviceId, String modelName) {
		this.deviceId = deviceId;
		this.modelName = modelName;
		mProfile = profile(modelName);
		mState = mProfile.idle;
		mPrevState = mProfile.idle;
	}

	/** The simulated appliance of a registered device (the relay's own, made on first use). */
	public static Washer get(String deviceId) {
		return RelayServer.start().washer(deviceId);
	}

	// ---- what the appliance reports ----

	public String modelName() {
		return modelName;
	}

	/** "201" washer or "202" dryer: the registered product's type, else the model family's. */
	public String deviceType() {
		AccountPaths.Product p = AccountPaths.product(deviceId);
		return p != null ? p.deviceType : (mProfile.dryer ? "202" : "201");
	}

	/** The current monitoring frame, as the relay sends it in Mon Data. */
	public byte[] monitorFrame() {
		return monitoringFrame(deviceType());
	}

	/** The monitoring frame at the start of each cycle run by Control Start, oldest first. */
	public synchronized List<byte[]> cycles() {
		return new ArrayList<byte[]>(mCycles);
	}

	public synchronized int downloadCourse() {
		return mDownloadCourse;
	}

	public synchronized int state() {
		return mState;
	}

	public synchronized int course() {
		return mCourse;
	}

	public synchronized int remainMinutes() {
		return mRemain;
	}

	public synchronized boolean power() {
		return mPower;
	}

	public synchronized boolean childLock() {
		return mChildLock;
	}

	public synchronized boolean online() {
		return mOnline;
	}

	public synchronized boolean isRunning() {
		return mPower && mState == mProfile.run;
	}

	// ---- what a test or the person at the appliance does ----

	public synchronized void setOnline(boolean online) {
		mOnline = online;
	}

	/** Remote start armed (or disarmed) by the person at the appliance. */
	public synchronized void setSmartReady(boolean on) {
		mSmartReady = on;
	}

	public synchronized void setChildLock(boolean on) {
		mChildLock = on;
	}

	public synchronized void setError(int code) {
		mError = code;
	}

	public synchronized void setState(int state) {
		mPrevState = mState;
		mState = state;
	}

	/** A course downloaded to the appliance: monitoring frames carry it in the download bytes. */
	public synchronized void setDownloadCourse(int code) {
		mDownloadCourse = code;
	}

	public synchronized void setTubCleanCount(int count) {
		mTubCleanCount = count;
	}

	/** Starts course at the appliance itself, running for the given minutes. */
	public synchronized void startCourse(int course, int minutes) {
		mPower = true;
		mCourse = course;
		mTotal = minutes;
		mRemain = minutes;
		mReserve = 0;
		setState(mProfile.run);
	}

	/** One simulated minute: a running course counts down and ends at zero. */
	public synchronized void tick() {
		if (!mPower) {
			return;
		}
		if (mReserve > 0 && mState != mProfile.pause) {
			mReserve--;
			if (mReserve == 0) {
				setState(mProfile.run);
			}
		} else if (mState == mProfile.run && mRemain > 0) {
			mRemain--;
			if (mRemain == 0) {
				setState(mProfile.end);
				if (mCourse == 0 || mTubCleanCount > 0) {
					mTubCleanCount++;
				}
			}
		}
	}

	// ---- the relay's Control commands; each returns the ReturnCode ----

	synchronized String power(boolean on) {
		mPower = on;
		setState(on ? mProfile.idle : mProfile.off);
		if (!on) {
			mRemain = 0;
			mReserve = 0;
		}
		return "0000";
	}

	/**
	 * Operation Start with the app's control bytes in the family's layout (CONTROL): course,
	 * settings, reserve (hours 0xFF: the reservation stays as it is), options and download course.
	 * The cycle time follows the options chosen; a paused course resumes when data is "null".
	 */
	synchronized String start(byte[] data) {
		if (!mPower) {
			return "0106";
		}
		if (data == null) {
			if (mState != mProfile.pause) {
				return "0100";
			}
			setState(mProfile.run);
			return "0000";
		}
		if (data.length < 8) {
			return "0100";
		}
		int[] at = mProfile.control;
		for (int i = 0; i < at.length; i++) {
			mSet[i] = at[i] < 0 || at[i] >= data.length ? 0 : data[at[i]] & 0xFF;
		}
		if (at == BIGIN) {
			mSet[OPTION1] &= ~0x40; // smart ready is armed at the appliance, not by the command
		}
		mCourse = mSet[COURSE];
		if (mSet[DOWNLOAD] != 0) {
			mDownloadCourse = mSet[DOWNLOAD];
		}
		mTotal = 30 + 10 * (mSet[WASH] % 4) + 5 * (mSet[RINSE] & 0x0F) + 3 * (mSet[SPIN] % 5) + 15 * (mSet[DRY] % 3) + mCourse % 10;
		mRemain = mTotal;
		if (mSet[RESERVE_H] != 0xFF) {
			mReserve = mSet[RESERVE_H] * 60 + mSet[RESERVE_M];
		}
		setState(mReserve > 0 ? reserveState() : mProfile.run);
		mCycles.add(monitoringFrame(deviceType()));
		return "0000";
	}

	private int reserveState() {
		// the washer family reports a reservation as state 3; the others stay idle until it ends
		return mProfile.run == 5 ? 3 : mProfile.idle;
	}

	synchronized String pause() {
		if (!mPower || mState != mProfile.run) {
			return "0100";
		}
		setState(mProfile.pause);
		return "0000";
	}

	synchronized String cancelReservation() {
		if (mReserve == 0) {
			return "0100";
		}
		mReserve = 0;
		setState(mProfile.idle);
		return "0000";
	}

	synchronized String reserve(String hhmm) {
		try {
			int v = Integer.parseInt(hhmm);
			mReserve = (v / 100) * 60 + v % 100;
		} catch (RuntimeException e) {
			return "0100";
		}
		return "0000";
	}

	/** The diagnosis text the appliance sends: its model, state, course and error. */
	public synchronized String diagnosisText() {
		return "model=" + modelName + ";state=" + mState + ";course=" + mCourse + ";error=" + mError
				+ ";remain=" + mRemain + ";tubclean=" + mTubCleanCount;
	}

	/**
	 * The monitoring frame for deviceType ("201" washer, "202" dryer) in the byte layout the app
	 * reads for this model: state, remaining h/m, total h/m, course, error, then the course's
	 * settings, reserve h/m, the option bytes started with (child lock at the model's bit),
	 * previous state, download course and counters.
	 */
	public synchronized byte[] monitoringFrame(String deviceType) {
		byte[] f = new byte[26];
		f[0] = (byte) mState;
		f[1] = (byte) (mRemain / 60);
		f[2] = (byte) (mRemain % 60);
		f[3] = (byte) (mTotal / 60);
		f[4] = (byte) (mTotal % 60);
		f[5] = (byte) mCourse;
		f[6] = (byte) mError;
		boolean nj = mProfile.control == NJ;
		if ("202".equals(deviceType)) {
			f[7] = (byte) mSet[DRY];
			// the Next Jupiter dryer reports eco hybrid and its phase: drying, then cooling, then end
			f[8] = (byte) (nj ? mSet[ECO] : mSet[TEMP]);
			f[9] = (byte) (!nj ? mSet[TIME_DRY] : mState == mProfile.run ? (mRemain > 10 ? 1 : 4) : mState == mProfile.end ? 6 : 0);
			f[11] = (byte) (nj ? 0 : mSet[MORE_LESS]);
		} else {
			f[7] = (byte) mSet[WASH];
			f[8] = (byte) mSet[SPIN];
			f[9] = (byte) mSet[TEMP];
			f[10] = (byte) mSet[RINSE];
			f[11] = (byte) mSet[DRY];
		}
		f[12] = (byte) (mReserve / 60);
		f[13] = (byte) (mReserve % 60);
		// option 1's reservation bit lasts as long as the reservation
		f[14] = (byte) (mSet[OPTION1] & ~(mReserve > 0 ? 0 : mProfile.reserveBit) | (mChildLock ? 1 << mProfile.lockBit : 0));
		f[15] = (byte) mSet[OPTION2];
		f[16] = (byte) mSet[OPTION3];
		if (mSmartReady) {
			// smart ready (and door lock) where each model's monitor entity reads them
			if ("FH3C8CDYK7".equals(modelName)) {
				f[15] |= 0x80;
				f[16] |= 0x02;
			} else if (mProfile.dryer) {
				f[15] |= 0x01;
			} else {
				f[14] |= 0x42;
			}
		}
		f[19] = (byte) mPrevState;
		f[20] = (byte) mDownloadCourse;
		f[21] = (byte) mTubCleanCount;
		f[22] = (byte) (mProfile.control == TT27W ? mSet[BASE] : mSet[LOAD]);
		f[23] = (byte) mDownloadCourse;
		f[24] = (byte) mSet[TYPE];
		return f;
	}
}
