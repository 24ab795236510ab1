package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in paths of LaundryServer: the NFC content server (part nfc). It keeps a course catalogue
 * per server model name (filled by a run with putCourse / removeCourse; every change raises the
 * model's catalogue version) and answers:
 * - POST /lgehadm/api/nfc/ContentsVerSvc: &lt;ver&gt; = the catalogue version of the request's model;
 * - POST /lgehadm/api/nfc/ContentsListReqSvc: one &lt;item&gt; per course of the model (courseCd,
 *   courseName, or courseIndex when courseIndexYn is Y, courseDataUrl);
 * - GET /lgehadm/nfc/course/&lt;model&gt;/&lt;courseCd&gt;: the course file, an uncompressed tar holding
 *   one course xml, streamed as it is built (no Content-Length).
 */
public final class NfcContentPaths implements LaundryServer.Paths {

	private static final String FILES = "/lgehadm/nfc/course/";

	/** One downloadable course of a model. */
	private static final class Course {
		final String name;
		final int number;
		final String image;
		final int[] settings;

		Course(String name, int number, String image, int[] settings) {
			this.name = name;
			this.number = number;
			this.image = image;
			this.settings = settings;
		}
	}

	/** The washing settings of a course file, in the order putCourse takes them. */
	private static final String[] SETTINGS = { "Wash", "Spin", "WTemp", "Rinse", "Soak", "WLevel", "WFlow", "DryLv",
			"Temp", "EcoSpeed", "Time", "LoadItem", "MoreLess", "Option1", "Option2", "Option3" };

	private static final Map<String, Map<String, Course>> catalogue = new LinkedHashMap<String, Map<String, Course>>();
	private static final Map<String, Integer> versions = new LinkedHashMap<String, Integer>();

	/**
	 * Adds or replaces a course of the model: its file name, its name, its course number, its picture
	 * (a drawable name) and its settings in SETTINGS order (those left out are 0).
	 */
	public static synchronized void putCourse(String model, String courseCd, String name, int number, String image,
			int... settings) {
		Map<String, Course> courses = catalogue.get(model);
		if (courses == null) {
			courses = new LinkedHashMap<String, Course>();
			catalogue.put(model, courses);
		}
		courses.put(courseCd, new Course(name, number, image, Arrays.copyOf(settings, SETTINGS.length)));
		versions.put(model, version(model) + 1);
	}

	public static synchronized void removeCourse(String model, String courseCd) {
		if (catalogue.containsKey(model) && catalogue.get(model).remove(courseCd) != null) {
			versions.put(model, version(model) + 1);
		}
	}

	public static synchronized void reset() {
		catalogue.clear();
		versions.clear();
	}

	private static int version(String model) {
		Integer v = versions.get(model);
		return v == null ? 0 : v;
	}

	@Override
	public void register(LaundryServer server) {
		server.route("/lgehadm/api/nfc/ContentsVerSvc", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String model = LaundryServer.tag(LaundryServer.body(ex), "modelName");
				String ver;
				synchronized (NfcContentPaths.class) {
					ver = "1." + version(model);
				}
				LaundryServer.reply(ex, 200, "text/xml;charset=UTF-8", "<lgedmRoot><returnCd>0000</returnCd>"
						+ "<returnMsg>OK</returnMsg><ver>" + ver + "</ver></lgedmRoot>");
			}
		});
		server.route("/lgehadm/api/nfc/ContentsListReqSvc", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String body = LaundryServer.body(ex);
				String model = LaundryServer.tag(body, "modelName");
				boolean byIndex = "Y".equals(LaundryServer.tag(body, "courseIndexYn"));
				String base = (ex instanceof HttpsExchange ? "https://" : "http://")
						+ ex.getRequestHeaders().getFirst("Host") + FILES + model + "/";
				StringBuilder xml = new StringBuilder("<lgedmRoot><returnCd>0000</returnCd><returnMsg>OK</returnMsg>");
				synchronized (NfcContentPaths.class) {
					Map<String, Course> courses = catalogue.get(model);
					if (courses != null) {
						for (Map.Entry<String, Course> e : courses.entrySet()) {
							xml.append("<item><courseCd>").append(e.getKey()).append("</courseCd>");
							if (byIndex) {
								xml.append("<courseIndex>").append(e.getValue().number).append("</courseIndex>");
							} else {
								xml.append("<courseName>").append(e.getValue().name).append("</courseName>");
							}
							xml.append("<courseDataUrl>").append(base).append(e.getKey()).append("</courseDataUrl></item>");
						}
					}
				}
				LaundryServer.reply(ex, 200, "text/xml;charset=UTF-8", xml.append("</lgedmRoot>").toString());
			}
		});
		server.route(FILES, new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String[] parts = ex.getRequestURI().getPath().substring(FILES.length()).split("/");
				Course course = null;
				synchronized (NfcContentPaths.class) {
					if (parts.length == 2 && catalogue.containsKey(parts[0])) {
						course = catalogue.get(parts[0]).get(parts[1]);
					}
				}
				if (course == null) {
					LaundryServer.reply(ex, 404, "text/plain", "no such course");
					return;
				}
				byte[] tar = tar(parts[1] + ".xml", courseXml(course).getBytes(StandardCharsets.UTF_8));
				ex.getResponseHeaders().set("Content-Type", "application/x-tar");
				ex.sendResponseHeaders(200, 0);
				OutputStream out = ex.getResponseBody();
				out.write(tar);
				out.close();
			}
		});
	}

	/** The course as the app's course parser reads it: number, settings, id, names, descriptions and picture. */
	private static String courseXml(Course c) {
		StringBuilder settings = new StringBuilder();
		for (int i = 0; i < SETTINGS.length; i++) {
			settings.append("\n\t<").append(SETTINGS[i]).append('>').append(c.settings[i]).append("</").append(SETTINGS[i]).append('>');
		}
		StringBuilder name = new StringBuilder();
		StringBuilder desc = new StringBuilder();
		for (String lang : LANGUAGES) {
			name.append('<').append(lang).append('>').append(c.name).append("</").append(lang).append('>');
			desc.append('<').append(lang).append('>').append(c.name).append(" course</").append(lang).append('>');
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<COURSE>\n\t<VALUE>" + c.number + "</VALUE>" + settings + "\n\t<ID>"
				+ c.number + "</ID>\n\t<NAME>" + name + "</NAME>\n\t<DESCRIPTION>" + desc + "</DESCRIPTION>\n\t<IMAGE>" + c.image
				+ "</IMAGE>\n</COURSE>\n";
	}

	private static final String[] LANGUAGES = { "KO", "EN", "FR", "RU", "TH", "IN", "ES", "DA", "NB", "SV", "FI", "PT",
			"CS", "SK", "NL", "IT", "ZH", "EL", "LV", "LT", "ET", "HU", "MK", "HR", "BG", "SR", "SQ", "VI" };

	/** A ustar archive of one regular file. */
	static byte[] tar(String name, byte[] data) {
		byte[] header = new byte[512];
		put(header, 0, name);
		put(header, 100, "0000644");
		put(header, 108, "0000000");
		put(header, 116, "0000000");
		put(header, 124, String.format("%011o", data.length));
		put(header, 136, String.format("%011o", System.currentTimeMillis() / 1000));
		header[156] = '0';
		put(header, 257, "ustar");
		put(header, 263, "00");
		for (int i = 148; i < 156; i++) {
			header[i] = ' ';
		}
		int sum = 0;
		for (byte b : header) {
			sum += b & 0xFF;
		}
		put(header, 148, String.format("%06o", sum));
		header[154] = 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(header, 0, 512);
		out.write(data, 0, data.length);
		out.write(new byte[(512 - data.length % 512) % 512 + 1024], 0, (512 - data.length % 512) % 512 + 1024);
		return out.toByteArray();
	}

	private static void put(byte[] to, int at, String s) {
		byte[] b = s.getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(b, 0, to, at, b.length);
	}
}
