package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubs.relay.Washer;

/**
 * Stand-in paths of LaundryServer: the Wi-Fi feature paths (part wifi-features) of the maker's DM
 * server: course rules per model (Rule/RuleDataReqSvc), the download-course catalogue and the
 * courses held by a product (Contents/ContentsListReqSvc, WasherContentsUpdateSvc,
 * WasherContentsCheckSvc, WasherContentsDeleteSvc, User/workList) and the use histories (History/TubHistoryReqSvc,
 * DuctHistoryReqSvc, PowerHistoryReqSvc). A product is known by the x-lgedm-deviceId header and
 * registered in AccountPaths; its histories are computed from the monitor frames of the cycles its
 * simulated appliance (stubs.relay.Washer) has run, plus earlier ones a test hands to
 * {@link #cycle}. A finished download puts the course on the appliance.
 */
public final class FeaturePaths implements LaundryServer.Paths {

	/** What this part of the server keeps about one product besides its registration. */
	public static final class Product {
		final String deviceId;
		String modelName;
		String deviceType;
		/** Download-course codes stored on the product, oldest first. */
		public final List<Integer> courses = new ArrayList<Integer>();
		/** Monitor frames of the cycles run, oldest first, with their start time. */
		final List<byte[]> cycles = new ArrayList<byte[]>();
		final List<Date> cycleDates = new ArrayList<Date>();

		Product(String deviceId) {
			this.deviceId = deviceId;
		}
	}

	private static final Map<String, Product> sProducts = new HashMap<String, Product>();
	/** When each cycle of the simulated appliance was first seen here. */
	private static final Map<byte[], Date> sSeen = new IdentityHashMap<byte[], Date>();
	/** Download works by id: { course code, times polled }. */
	private static final Map<String, int[]> sWorks = new HashMap<String, int[]>();
	private static final Map<String, String> sWorkDevice = new HashMap<String, String>();
	private static int sNextWork = 1;

	/**
	 * The product with this id as the account part registered it (null if it did not), with the
	 * cycles its simulated appliance has run added to its history.
	 */
	static synchronized Product product(String deviceId) {
		AccountPaths.Product reg = deviceId == null ? null : AccountPaths.product(deviceId);
		if (reg == null) return null;
		Product p = sProducts.get(deviceId);
		if (p == null) {
			p = new Product(deviceId);
			sProducts.put(deviceId, p);
		}
		p.modelName = reg.modelName;
		p.deviceType = reg.deviceType;
		for (byte[] f : Washer.get(deviceId).cycles()) {
			// cycles() hands out the same frame objects each time, so each is added once
			if (!sSeen.containsKey(f)) {
				sSeen.put(f, new Date());
				p.cycles.add(f);
				p.cycleDates.add(sSeen.get(f));
			}
		}
		return p;
	}

	/** A cycle the product ran before (history from earlier days), as its start monitor frame. */
	public static synchronized void cycle(String deviceId, byte[] frame, Date start) {
		Product p = product(deviceId);
		int i = 0;
		while (i < p.cycleDates.size() && !p.cycleDates.get(i).after(start)) i++;
		p.cycles.add(i, frame.clone());
		p.cycleDates.add(i, start);
	}

	/** A course the product already holds from an earlier download. */
	public static synchronized void store(String deviceId, int code) {
		store(product(deviceId), code);
	}

	/** Puts a downloaded course on the product, as a finished download does. */
	static synchronized void store(Product p, int code) {
		p.courses.remove(Integer.valueOf(code));
		p.courses.add(code);
		Washer.get(p.deviceId).setDownloadCourse(code);
	}

	@Override
	public void register(LaundryServer server) {
		server.route("/lgehadm/api/Rule/RuleDataReqSvc", new Handler() {
			String answer(Product p, String req) {
				String xml = ruleXml(p.modelName);
				if (xml == null) return root("0010", "");
				return root("0000", el("ruleData", Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8))));
			}
		});
		server.route("/lgehadm/api/Contents/ContentsListReqSvc", new Handler() {
			String answer(Product p, String req) {
				int[] codes = catalogue(p.modelName);
				if (codes == null || !"course".equals(LaundryServer.tag(req, "contents"))) return root("0010", "");
				StringBuilder sb = new StringBuilder();
				for (int code : codes) {
					sb.append("<item>").append(el("courseCode", courseCode(code))).append(el("courseIndex", String.valueOf(code))).append("</item>");
				}
				return root("0000", sb.toString());
			}
		});
		server.route("/lgehadm/api/Contents/WasherContentsUpdateSvc", new Handler() {
			String answer(Product p, String req) {
				int code = codeOf(p.modelName, LaundryServer.tag(req, "selectedCd"));
				if (code < 0) return root("0100", "");
				String workId = "W" + (sNextWork++);
				sWorks.put(workId, new int[] { code, 0 });
				sWorkDevice.put(workId, p.deviceId);
				return root("0000", el("workId", workId));
			}
		});
		server.route("/lgehadm/api/Contents/WasherContentsCheckSvc", new Handler() {
			String answer(Product p, String req) {
				StringBuilder sb = new StringBuilder();
				for (int code : p.courses) {
					sb.append(sb.length() == 0 ? "" : ",").append(code);
				}
				return root("0000", el("course", sb.toString()));
			}
		});
		server.route("/lgehadm/api/Contents/WasherContentsDeleteSvc", new Handler() {
			String answer(Product p, String req) {
				String selected = LaundryServer.tag(req, "selectedCd");
				if (selected == null || !"course".equals(LaundryServer.tag(req, "contents"))) return root("0100", "");
				for (String code : selected.split(",")) p.courses.remove(Integer.valueOf(number(code)));
				// The appliance keeps the newest course left, or none.
				Washer.get(p.deviceId).setDownloadCourse(p.courses.isEmpty() ? 0 : p.courses.get(p.courses.size() - 1));
				return root("0000", "");
			}
		});
		server.route("/lgehadm/api/User/workList", new Handler() {
			String answer(Product p, String req) {
				String workId = LaundryServer.tag(req, "workId");
				int[] work = sWorks.get(workId);
				String status;
				if (work == null || !p.deviceId.equals(sWorkDevice.get(workId))) {
					status = "E";
				} else {
					// The product takes the course on the second poll after the request.
					work[1]++;
					status = work[1] < 2 ? "P" : "C";
					if (work[1] == 2) store(p, work[0]);
				}
				return root("0000", "<item>" + el("workType", "D") + el("status", status)
						+ el("startDt", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())) + "</item>");
			}
		});
		server.route("/lgehadm/api/History/TubHistoryReqSvc", new Handler() {
			String answer(Product p, String req) {
				// Cycles since the last tub clean count towards the next one; 30 is the limit.
				int since = 0;
				for (byte[] f : p.cycles) {
					since = (f[5] & 0xFF) == tubCleanCourse(p.modelName) ? 0 : since + 1;
				}
				return root("0000", el("count", String.valueOf(since)) + el("maxCount", "30") + histories(p, req));
			}
		});
		server.route("/lgehadm/api/History/DuctHistoryReqSvc", new Handler() {
			String answer(Product p, String req) {
				// Every 10 drying cycles fill the duct one level more, up to 3.
				return root("0000", el("state", String.valueOf(Math.min(3, p.cycles.size() / 10))) + el("maxState", "3") + histories(p, req));
			}
		});
		server.route("/lgehadm/api/History/PowerHistoryReqSvc", new Handler() {
			String answer(Product p, String req) {
				int count = number(LaundryServer.tag(req, "reqHistCount"));
				int months = number(LaundryServer.tag(req, "reqHistMonth"));
				SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
				SimpleDateFormat month = new SimpleDateFormat("yyyyMM", Locale.US);
				StringBuilder sb = new StringBuilder();
				TreeMap<String, int[]> perMonth = new TreeMap<String, int[]>();
				for (int i = p.cycles.size() - 1; i >= 0; i--) {
					byte[] f = p.cycles.get(i);
					int power = power(p.deviceType, f);
					if (p.cycles.size() - 1 - i < count) {
						sb.append("<courseHist>").append(el("course", String.valueOf(f[5] & 0xFF)))
								.append(el("power", String.valueOf(power)))
								.append(el("option", Base64.getEncoder().encodeToString(f)))
								.append(el("dlCourse", String.valueOf(downloadCode(p.modelName, f))))
								.append(el("useDate", day.format(p.cycleDates.get(i)))).append("</courseHist>");
					}
					String m = month.format(p.cycleDates.get(i));
					int[] sum = perMonth.get(m);
					if (sum == null) perMonth.put(m, sum = new int[2]);
					sum[0]++;
					sum[1] += power;
				}
				// The latest months asked for, each with its cycle count, power and power per cycle.
				while (perMonth.size() > months) perMonth.pollFirstEntry();
				for (Map.Entry<String, int[]> e : perMonth.entrySet()) {
					int[] sum = e.getValue();
					sb.append("<monthlyHist>").append(el("count", String.valueOf(sum[0]))).append(el("power", String.valueOf(sum[1])))
							.append(el("average", String.valueOf(sum[1] / sum[0]))).append(el("month", e.getKey())).append("</monthlyHist>");
				}
				return root(p.cycles.isEmpty() ? "0010" : "0000", sb.toString());
			}
		});
	}

	/** Reads the product from the request headers and answers with its state. */
	private abstract static class Handler implements HttpHandler {
		abstract String answer(Product p, String req);

		@Override
		public void handle(HttpExchange ex) throws IOException {
			String req = LaundryServer.body(ex);
			String deviceId = ex.getRequestHeaders().getFirst("x-lgedm-deviceId");
			String body;
			synchronized (FeaturePaths.class) {
				Product p = product(deviceId);
				body = p == null ? root("0009", "") : answer(p, req);
			}
			LaundryServer.reply(ex, 200, "text/xml; charset=utf-8", body);
		}
	}

	private static String histories(Product p, String req) {
		int count = number(LaundryServer.tag(req, "reqHistCount"));
		SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
		StringBuilder sb = new StringBuilder();
		for (int i = p.cycles.size() - 1; i >= 0 && p.cycles.size() - 1 - i < count; i--) {
			sb.append("<courseHist>").append(el("useDate", day.format(p.cycleDates.get(i))))
					.append(el("data", Base64.getEncoder().encodeToString(p.cycles.get(i)))).append("</courseHist>");
		}
		return sb.toString();
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String root(String returnCd, String inner) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><lgedmRoot>" + el("returnCd", returnCd)
				+ el("returnMsg", "0000".equals(returnCd) ? "OK" : "FAIL") + inner + "</lgedmRoot>";
	}

	private static String el(String name, String value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	// ---- models ----

	private static final int BIGIN = 0, TT27W = 1, TT27D = 2, NJ = 3;

	private static int family(String model) {
		if (model == null) return -1;
		if (model.startsWith("FH4F9BDSK2") || model.startsWith("FH6F9BDSK2") || model.startsWith("FH6F9BDHK2N")) return BIGIN;
		if (model.startsWith("FH3C8CDYK7")) return TT27W;
		if (model.startsWith("RV1376AS_D_LAT")) return TT27D;
		if (model.startsWith("RC8084AV3W")) return NJ;
		return -1;
	}

	/** Download-course codes the server offers for the model. */
	static int[] catalogue(String model) {
		switch (family(model)) {
		case BIGIN: // 100..120 without 115; the drying ones only for the washer-dryer
			return range(100, model.startsWith("FH6F9BDHK2N") ? 120 : 114, 115);
		case TT27W: return range(51, 64, -1);
		case TT27D: return range(100, 116, -1);
		case NJ: return range(0x65, 0x70, -1);
		default: return null;
		}
	}

	private static int[] range(int from, int to, int skip) {
		List<Integer> l = new ArrayList<Integer>();
		for (int i = from; i <= to; i++) if (i != skip) l.add(i);
		int[] r = new int[l.size()];
		for (int i = 0; i < r.length; i++) r[i] = l.get(i);
		return r;
	}

	private static String courseCode(int code) {
		return "DL" + code;
	}

	private static int codeOf(String model, String courseCd) {
		int[] codes = catalogue(model);
		if (codes != null && courseCd != null) {
			for (int code : codes) if (courseCode(code).equals(courseCd.trim())) return code;
		}
		return -1;
	}

	private static int tubCleanCourse(String model) {
		return family(model) == TT27W ? 1 : 15;
	}

	/** The download course a frame ran, 0 for a base course. */
	private static int downloadCode(String model, byte[] f) {
		switch (family(model)) {
		case BIGIN: return (f[5] & 0xFF) == 14 ? f[23] & 0xFF : 0;
		case TT27W: return (f[5] & 0xFF) == 14 ? f[20] & 0xFF : 0;
		default: return (f[5] & 0xFF) == 14 ? f[23] & 0xFF : 0;
		}
	}

	/** Wh a cycle takes: a base load plus heating (temperature step) and spinning or drying. */
	static int power(String deviceType, byte[] f) {
		if ("202".equals(deviceType)) return 900 + 150 * (f[7] & 0xFF) + 60 * (f[8] & 0xFF);
		return 400 + 180 * (f[9] & 0xFF) + 40 * (f[8] & 0xFF) + 50 * (f[10] & 0x0F);
	}

	// ---- rules ----

	/** Rows of the main course list in the order the screens index them. */
	private static final int[] TT27W_ROWS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14, 16, 17, 18, 19, 20 };
	private static final int[] TT27D_ROWS = { 1, 2, 4, 5, 6, 7, 3, 8, 9, 10, 11, 12, 13, 18, 14, 15, 16, 17, 19, 20 };
	private static final int[] NJ_ROWS = { 4, 5, 7, 8, 9, 3, 2, 1, 10, 11, 13, 6, 15, 14, 12, 16, 17, 18, 19, 20 };

	/** The rule document of the model: one element per course with its defaults and choices. */
	static String ruleXml(String model) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rule>");
		switch (family(model)) {
		case BIGIN: {
			boolean dryer = model.startsWith("FH6F9BDHK2N");
			int maxSpin = model.startsWith("FH4F9BDSK2") ? 7 : 8;
			for (int c = 1; c <= 28; c++) {
				boolean dryCourse = c == 19 || c == 21;
				// 26 courses per model, as many as the course popup holds: the washer-dryer trades
				// small load and direct wear for its two drying courses
				if (dryCourse ? !dryer : dryer && (c == 25 || c == 26)) continue;
				sb.append("<course>").append(biginFields(c, c == 22 || c == 27 ? 4 : 6, c == 22 ? 4 : maxSpin, dryCourse, dryer));
				sb.append(el("subCourseVisibility", String.valueOf(c == 6))).append("</course>");
			}
			// Stain care (course 6) sub-courses, one per stain.
			for (int s = 0; s < 24; s++) {
				sb.append("<subCourse>").append(biginFields(6, 5, maxSpin, false, dryer)).append(el("subCourseNum", String.valueOf(s)))
						.append(el("subCourseVisibility", "true")).append("</subCourse>");
			}
			break;
		}
		case TT27W:
			for (int c : TT27W_ROWS) sb.append("<course>").append(tt27wFields(c, 0)).append("</course>");
			for (int d = 51; d <= 64; d++) sb.append("<downloadCourse>").append(tt27wFields(14, d)).append("</downloadCourse>");
			break;
		case TT27D:
			for (int c : TT27D_ROWS) sb.append("<course>").append(tt27dFields(c, 0)).append("</course>");
			for (int d = 100; d <= 116; d++) sb.append("<downloadCourse>").append(tt27dFields(14, d)).append("</downloadCourse>");
			break;
		case NJ:
			for (int c : NJ_ROWS) {
				sb.append("<course>").append(el("courseNum", String.valueOf(c))).append(el("courseType", "0"))
						.append(el("dryLevel", c == 11 || c == 12 || c == 13 ? "0" : "3")).append(el("dryLevelEnable", String.valueOf(c < 11)))
						.append(el("dryLevelEnableOption", flags(6, 1, 5))).append(el("ecoHybrid", "1")).append(el("ecoHybridEnable", "true"))
						.append(el("ecoHybridEnableOption", flags(3, 0, 2))).append(el("moreLess", "0")).append(el("moreLessEnable", String.valueOf(c >= 11)))
						.append(el("moreLessMinValue", "10")).append(el("moreLessMaxValue", "120")).append(el("antiCrease", "false"))
						.append(el("dampDryBeep", "false")).append(el("handIron", "false")).append("</course>");
			}
			break;
		default:
			return null;
		}
		return sb.append("</rule>").toString();
	}

	private static String biginFields(int c, int maxTemp, int maxSpin, boolean dryCourse, boolean dryer) {
		boolean rinseOnly = c == 14 || c == 16 || c == 17 || c == 15;
		StringBuilder sb = new StringBuilder();
		sb.append(el("courseNum", String.valueOf(c))).append(el("courseType", "0"))
				.append(el("wash", rinseOnly ? "0" : "1")).append(el("washEnable", String.valueOf(!rinseOnly))).append(el("washEnableOption", flags(5, 1, 4)))
				.append(el("dryLevel", dryCourse ? "3" : "0")).append(el("dryLevelEnable", String.valueOf(dryer && c != 15)))
				.append(el("dryLevelEnableOption", flags(9, 0, dryer ? 8 : 0)))
				.append(el("temp", rinseOnly ? "1" : String.valueOf(Math.min(4, maxTemp)))).append(el("tempEnable", String.valueOf(!rinseOnly)))
				.append(el("tempEnableOption", flags(7, 1, maxTemp)))
				.append(el("spin", String.valueOf(Math.min(6, maxSpin)))).append(el("spinEnable", "true")).append(el("spinEnableOption", flags(9, 1, maxSpin)))
				.append(el("drySpinEnableOption", flags(9, 1, maxSpin)))
				.append(el("rinse", "1")).append(el("rinseEnable", "true")).append(el("rinseEnableOption", flags(6, 1, 3)))
				.append(el("timeDelayEnable", String.valueOf(c != 15))).append(el("loadItem", "0")).append(el("loadItemVisibility", "false"))
				.append(el("preWash", "false")).append(el("preWashVisibility", String.valueOf(!rinseOnly)))
				.append(el("medicRinse", "false")).append(el("medicRinseVisibility", "true"))
				.append(el("steamWash", "false")).append(el("steamWashEnable", String.valueOf(maxTemp >= 5))).append(el("steamWashVisibility", "true"))
				.append(el("steamSoftener", "false")).append(el("steamSoftenerVisibility", "true"));
		return sb.toString();
	}

	private static String tt27wFields(int c, int download) {
		boolean noWash = c == 1 || c == 14 || c == 15;
		return el("courseNum", String.valueOf(c)) + el("opCourseNum", String.valueOf(c)) + el("downloadCourseNum", String.valueOf(download))
				+ el("wash", noWash ? "0" : "2") + el("washEnable", String.valueOf(!noWash)) + el("washEnableOption", flags(5, 1, 4))
				+ el("rinse", "2") + el("extraRinse", "0") + el("spin", "5") + el("spinEnable", "true") + el("spinEnableOption", flags(8, 1, 6))
				+ el("temp", c == 1 ? "5" : "3") + el("tempEnable", String.valueOf(!noWash)) + el("tempEnableOption", flags(7, 1, 5))
				+ el("preWash", "false") + el("steamWash", "false") + el("freshCare", "false") + el("freshCareEnable", "true")
				+ el("turboWash", "false") + el("coldWash", "false");
	}

	private static String tt27dFields(int c, int download) {
		boolean timeDry = c == 18;
		return el("courseNum", String.valueOf(c)) + el("downloadCourseNum", String.valueOf(download)) + el("courseType", download == 0 ? "0" : "1")
				+ el("dryLevel", timeDry ? "0" : "3") + el("dryLevelEnable", String.valueOf(!timeDry)) + el("dryLevelEnableOption", flags(6, 1, 5))
				+ el("dryLevelNotShow", String.valueOf(timeDry)) + el("temp", "3") + el("tempEnable", "true") + el("tempEnableOption", flags(6, 1, 5))
				+ el("tempNotShow", "false") + el("timeDry", timeDry ? "2" : "0") + el("timeDryFixedValue", "0") + el("timeDryEnable", String.valueOf(timeDry))
				+ el("timeDryEnableOption", flags(6, 1, 5)) + el("moreLess", "0") + el("moreLessEnable", "true") + el("moreLessWeightValue", "5")
				+ el("turboSteam", "false") + el("turboSteamNoSendData", "false") + el("energySaver", "false") + el("wrinkleCare", "false")
				+ el("wrinkleCareEnable", "true") + el("dampDrySignal", "false") + el("loadItem", "0") + el("loadItemEnable", "false")
				+ el("loadItemVisibility", "false");
	}

	/** "false,true,...": n entries, true from index lo to hi. */
	private static String flags(int n, int lo, int hi) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) sb.append(i == 0 ? "" : ",").append(i >= lo && i <= hi);
		return sb.toString();
	}
}
