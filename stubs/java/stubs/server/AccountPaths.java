package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.relay.RelayServer;

/**
 * Stand-in paths of LaundryServer for the account side (part wifi-account): the DM account paths
 * (Login_v4, Logout, SessionReqSvc), the PT product paths (initializeProduct,
 * checkRegisteredProduct, registerProduct, appUpdateVersionChk, checkNutsModel), the push login,
 * the push centre (regist, refuse, appAck), the sign-up page and the terms re-agreement page.
 * Accounts, registered products, sessions and push registrations are kept in this class's state;
 * every answer is computed from the request and that state. Tests reach the state through the
 * static methods (addAccount, addProduct, ...).
 */
public final class AccountPaths implements LaundryServer.Paths {

	/** An account: id, the base64 SHA-256 of its password, whether the terms must be agreed again. */
	public static final class Account {
		public final String userId;
		public final String passwdHash;
		public boolean clauseReAgree;
		public final String mbrNum;

		Account(String userId, String passwdHash, boolean clauseReAgree) {
			this.userId = userId;
			this.passwdHash = passwdHash;
			this.clauseReAgree = clauseReAgree;
			this.mbrNum = String.valueOf(100000 + Math.abs(userId.hashCode() % 900000));
		}
	}

	/** A registered product. */
	public static final class Product {
		public final String deviceId;
		public final String owner;
		public final String modelName;
		public final String deviceType;
		public final String fwVer;
		public final String regDt;

		Product(String deviceId, String owner, String modelName, String deviceType, String fwVer) {
			this.deviceId = deviceId;
			this.owner = owner;
			this.modelName = modelName;
			this.deviceType = deviceType;
			this.fwVer = fwVer;
			this.regDt = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		}
	}

	private static final Map<String, Account> sAccounts = new LinkedHashMap<String, Account>();
	private static final Map<String, Product> sProducts = new LinkedHashMap<String, Product>();
	private static final Map<String, String> sSessions = new HashMap<String, String>();
	/** push auth number -> user id */
	private static final Map<String, String> sPushAuth = new HashMap<String, String>();
	/** push product id -> receiver id */
	private static final Map<String, String> sPushReceivers = new HashMap<String, String>();
	private static final Map<String, String> sAcks = new HashMap<String, String>();
	/** model names the other app supports */
	private static final Map<String, Boolean> sNutsModels = new HashMap<String, Boolean>();
	private static String sLatestVersion = "1.0.0";

	// ---- state API for tests and other stand-ins ----

	public static synchronized void reset() {
		sAccounts.clear();
		sProducts.clear();
		sSessions.clear();
		sPushAuth.clear();
		sPushReceivers.clear();
		sAcks.clear();
		sNutsModels.clear();
		sLatestVersion = "1.0.0";
	}

	public static synchronized Account addAccount(String userId, String password) {
		Account a = new Account(userId, hash(password), false);
		sAccounts.put(userId, a);
		return a;
	}

	public static synchronized Account account(String userId) {
		return sAccounts.get(userId);
	}

	public static synchronized Product addProduct(String userId, String deviceId, String modelName, String deviceType) {
		Product p = new Product(deviceId, userId, modelName, deviceType, "1.0");
		sProducts.put(deviceId, p);
		return p;
	}

	public static synchronized Product product(String deviceId) {
		return sProducts.get(deviceId);
	}

	/** The user a DM session id belongs to, or null (for the other parts' DM paths). */
	public static synchronized String userOfSession(String sessionId) {
		return sessionId == null ? null : sSessions.get(sessionId);
	}

	/** Ends every session of a user (DM and push login), as the servers do when the session expires. */
	public static synchronized void endSessions(String userId) {
		sSessions.values().removeAll(java.util.Collections.singleton(userId));
		sPushAuth.values().removeAll(java.util.Collections.singleton(userId));
	}

	/** The user of the request's JSESSIONID cookie, or null. */
	public static String userOfRequest(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) {
			return null;
		}
		Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(cookie);
		return m.find() ? userOfSession(m.group(1)) : null;
	}

	/** The receiver id the push centre holds for a phone's product id, or null. */
	public static synchronized String pushReceiver(String productId) {
		return sPushReceivers.get(productId);
	}

	public static synchronized int pushReceiverCount() {
		return sPushReceivers.size();
	}

	public static synchronized String ackOf(String reqId) {
		return sAcks.get(reqId);
	}

	public static synchronized void setNutsModel(String modelName, boolean supported) {
		sNutsModels.put(modelName, supported);
	}

	public static synchronized void setLatestVersion(String version) {
		sLatestVersion = version;
	}

	// ---- paths ----

	@Override
	public void register(LaundryServer server) {
		server.route("/lgehadm/api/User/Login_v4", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				xml(ex, login(LaundryServer.body(ex), ex));
			}
		});
		server.route("/lgehadm/api/User/Logout", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				xml(ex, dm(logout(ex) ? "0000" : "0102", ""));
			}
		});
		server.route("/lgehadm/api/User/SessionReqSvc", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				xml(ex, dm(userOfRequest(ex) != null ? "0000" : "0102", ""));
			}
		});
		server.route("/lgeCerty/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> f = form(LaundryServer.body(ex));
				LaundryServer.reply(ex, 200, "text/xml;charset=UTF-8", pt(ex.getRequestURI().getPath(), f));
			}
		});
		server.route("/v1.0/user/authMgrLoginCore.json", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				pushLogin(ex, LaundryServer.body(ex));
			}
		});
		server.route("/v1.0/push/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				pushCentre(ex, ex.getRequestURI().getPath(), LaundryServer.body(ex));
			}
		});
		server.route("/web/member/memberJoinForm.dev", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				signUp(ex);
			}
		});
		server.route("/webview/clauseReagree.dev", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				clause(ex);
			}
		});
	}

	// ---- DM ----

	private static String login(String body, HttpExchange ex) {
		String userId = LaundryServer.tag(body, "userId");
		String passwd = LaundryServer.tag(body, "passwd");
		if (empty(userId) || empty(passwd)) {
			return dm("0210", "");
		}
		Account a;
		StringBuilder items = new StringBuilder();
		String sid;
		synchronized (AccountPaths.class) {
			a = sAccounts.get(userId);
			if (a == null || !a.passwdHash.equals(passwd.trim())) {
				return dm("0201", "");
			}
			sid = UUID.randomUUID().toString().replace("-", "");
			sSessions.put(sid, userId);
			for (Product p : sProducts.values()) {
				if (p.owner.equals(userId)) {
					items.append("<item><deviceId>").append(p.deviceId).append("</deviceId><fwVer>").append(p.fwVer)
							.append("</fwVer><swVer>").append(p.fwVer).append("</swVer><modelNm>").append(p.modelName)
							.append("</modelNm><regDt>").append(p.regDt).append("</regDt><alias>").append(p.modelName)
							.append("</alias><deviceType>").append(p.deviceType).append("</deviceType><deviceState>E</deviceState>")
							.append("<ssid>LG_Smart_Laundry</ssid><ssidPass></ssidPass></item>");
				}
			}
		}
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
		RelayServer relay = RelayServer.start();
		String root = "<userId>" + userId + "</userId><clauseReAgree>" + (a.clauseReAgree ? "Y" : "N")
				+ "</clauseReAgree><tcpSslYn>N</tcpSslYn><tcpUrl>127.0.0.1</tcpUrl><tcpPort>" + relay.port() + "</tcpPort>";
		return dm(items.length() == 0 ? "0101" : "0000", root + items);
	}

	private static boolean logout(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		Matcher m = Pattern.compile("JSESSIONID=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
		synchronized (AccountPaths.class) {
			return m.find() && sSessions.remove(m.group(1)) != null;
		}
	}

	private static String dm(String code, String inner) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><lgedmRoot><returnCd>" + code + "</returnCd><returnMsg>"
				+ ("0000".equals(code) ? "OK" : "FAIL") + "</returnMsg>" + inner + "</lgedmRoot>";
	}

	private static void xml(HttpExchange ex, String body) throws IOException {
		LaundryServer.reply(ex, 200, "text/xml;charset=UTF-8", body);
	}

	// ---- PT ----

	private static synchronized String pt(String path, Map<String, String> f) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.equals("appUpdateVersionChk.inf")) {
			String cur = f.get("currentVersion");
			if (empty(cur) || empty(f.get("pkgName"))) {
				return ptReply("0201", "", "");
			}
			if (compareVersion(cur, sLatestVersion) >= 0) {
				return ptReply("0212", "", "");
			}
			return ptReply("0000", "", "<item><latestVersion>" + sLatestVersion + "</latestVersion><marketUrl>market://details?id="
					+ f.get("pkgName") + "</marketUrl></item>");
		}
		if (name.equals("checkNutsModel.inf")) {
			String model = f.get("modelName");
			if (empty(model)) {
				return ptReply("0201", "", "");
			}
			Boolean s = sNutsModels.get(model);
			return ptReply("0000", "<supportNuts>" + (s != null && s ? "1" : "3") + "</supportNuts>", "");
		}
		String userId = f.get("userId");
		Account a = userId == null ? null : sAccounts.get(userId);
		// the check needs only a known account; releasing and registering need its password
		boolean check = name.equals("checkRegisteredProduct.inf");
		if (a == null || (!check && (f.get("passwd") == null || !a.passwdHash.equals(f.get("passwd").trim())))) {
			return ptReply("0201", "", "");
		}
		String deviceId = f.get("deviceId");
		if (empty(deviceId)) {
			return ptReply("0202", "", "");
		}
		Product p = sProducts.get(deviceId);
		if (name.equals("initializeProduct.inf")) {
			if (p == null) {
				return ptReply("0204", "", "");
			}
			if (!p.owner.equals(userId)) {
				return ptReply("0221", "", "");
			}
			sProducts.remove(deviceId);
			return ptReply("0000", "", "");
		}
		if (check) {
			String type = p == null ? "N" : (p.owner.equals(userId) ? "M" : "O");
			return ptReply("0000", "<registeredType>" + type + "</registeredType>", "");
		}
		if (name.equals("registerProduct.inf")) {
			if (empty(f.get("modelName")) || empty(f.get("deviceType"))) {
				return ptReply("0202", "", "");
			}
			if (p != null) {
				return ptReply(p.owner.equals(userId) ? "0213" : "0214", "", "");
			}
			Product np = new Product(deviceId, userId, f.get("modelName"), f.get("deviceType"),
					f.get("fwVer") == null ? "" : f.get("fwVer"));
			sProducts.put(deviceId, np);
			return ptReply("0000", "", "");
		}
		return ptReply("0201", "", "");
	}

	private static String ptReply(String code, String root, String items) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><lgeptRoot><returnCd>" + code + "</returnCd><returnMsg>"
				+ ("0000".equals(code) ? "OK" : "FAIL") + "</returnMsg>" + root + items + "</lgeptRoot>";
	}

	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? num(x[i]) : 0;
			int q = i < y.length ? num(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.replaceAll("[^0-9]", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- push login and push centre ----

	private static void pushLogin(HttpExchange ex, String body) throws IOException {
		String id = json(body, "mbrId");
		String pw = json(body, "mbrPwd");
		String auth = null;
		String mbr = null;
		synchronized (AccountPaths.class) {
			Account a = id == null ? null : sAccounts.get(id);
			if (a != null && pw != null && a.passwdHash.equals(hash(pw)) && !empty(json(body, "srvcCode"))) {
				auth = UUID.randomUUID().toString().replace("-", "");
				sPushAuth.put(auth, id);
				mbr = a.mbrNum;
			}
		}
		if (auth == null) {
			LaundryServer.reply(ex, 401, "application/json", "{\"error\":{\"code\":\"LG.ERR.AUTH\",\"message\":\"login failed\"}}");
		} else {
			LaundryServer.reply(ex, 200, "application/json", "{\"loginAuthNum\":\"" + auth + "\",\"mbrNum\":\"" + mbr + "\"}");
		}
	}

	private static void pushCentre(HttpExchange ex, String path, String body) throws IOException {
		String error = null;
		synchronized (AccountPaths.class) {
			if (path.endsWith("/appAck.json")) {
				String req = json(body, "reqId");
				if (empty(req) || empty(json(body, "msgId"))) {
					error = "missing reqId or msgId";
				} else {
					sAcks.put(req, json(body, "msgId"));
				}
			} else {
				String user = sPushAuth.get(json(body, "loginAuthNum"));
				Account a = user == null ? null : sAccounts.get(user);
				String product = json(body, "productId");
				if (a == null || !a.mbrNum.equals(json(body, "mbrNum"))) {
					error = "not logged in";
				} else if (empty(product)) {
					error = "missing productId";
				} else if (path.endsWith("/regist.json")) {
					String rcv = json(body, "rcvId");
					if (empty(rcv) || "null".equals(rcv)) {
						error = "missing rcvId";
					} else {
						sPushReceivers.put(product, rcv);
					}
				} else if (path.endsWith("/refuse.json")) {
					if (sPushReceivers.remove(product) == null) {
						error = "not registered";
					}
				} else {
					error = "unknown path";
				}
			}
		}
		if (error != null) {
			LaundryServer.reply(ex, 400, "application/json", "{\"error\":{\"message\":\"" + error + "\"}}");
		} else {
			LaundryServer.reply(ex, 200, "application/json", "{\"result\":\"OK\"}");
		}
	}

	// ---- web pages ----

	/** GET shows the sign-up form; POST (userId, password) creates the account. */
	private static void signUp(HttpExchange ex) throws IOException {
		if ("POST".equals(ex.getRequestMethod())) {
			Map<String, String> f = form(LaundryServer.body(ex));
			String id = f.get("userId");
			String pw = f.get("password");
			String msg;
			synchronized (AccountPaths.class) {
				if (empty(id) || empty(pw)) {
					msg = "Enter an ID and a password.";
				} else if (sAccounts.containsKey(id)) {
					msg = "The ID " + esc(id) + " is taken.";
				} else {
					addAccount(id, pw);
					msg = "Welcome, " + esc(id) + ". You can log in now.";
				}
			}
			LaundryServer.reply(ex, 200, "text/html;charset=UTF-8", "<html><body><p>" + msg + "</p></body></html>");
			return;
		}
		LaundryServer.reply(ex, 200, "text/html;charset=UTF-8", "<html><body><form method=\"post\">"
				+ "<input name=\"userId\"/><input name=\"password\" type=\"password\"/><button>Join</button></form></body></html>");
	}

	/**
	 * POST deficeType, userId, jsessionId: shows the terms for that session's account; its Agree form
	 * posts them back with agree=Y, which records the agreement and answers with a page that calls the
	 * app's bridge. Cancel calls the bridge directly.
	 */
	private static void clause(HttpExchange ex) throws IOException {
		Map<String, String> f = form(LaundryServer.body(ex));
		String user = userOfSession(f.get("jsessionId"));
		if (user == null || !user.equals(f.get("userId"))) {
			LaundryServer.reply(ex, 403, "text/html;charset=UTF-8", "<html><body><p>Session expired.</p>"
					+ "<button onclick=\"ThinQWebview.fnCloseWebview()\">Close</button></body></html>");
			return;
		}
		if ("Y".equals(f.get("agree"))) {
			synchronized (AccountPaths.class) {
				sAccounts.get(user).clauseReAgree = false;
			}
			LaundryServer.reply(ex, 200, "text/html;charset=UTF-8",
					"<html><body onload=\"ThinQWebview.fnClauseReagree()\"><p>Thank you.</p></body></html>");
			return;
		}
		StringBuilder fields = new StringBuilder();
		for (String name : new String[] {"deficeType", "userId", "jsessionId"}) {
			fields.append("<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(f.get(name)) + "\"/>");
		}
		LaundryServer.reply(ex, 200, "text/html;charset=UTF-8", "<html><body><p>Terms of use for " + esc(user) + "</p>"
				+ "<form method=\"post\">" + fields + "<input type=\"hidden\" name=\"agree\" value=\"Y\"/><button>Agree</button></form>"
				+ "<button onclick=\"ThinQWebview.fnCloseWebview()\">Cancel</button></body></html>");
	}

	// ---- helpers ----

	public static String hash(String password) {
		try {
			return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, String> form(String body) {
		Map<String, String> m = new HashMap<String, String>();
		for (String kv : body.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				try {
					m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				} catch (Exception e) {
					// skip a malformed pair
				}
			}
		}
		return m;
	}

	/** The string value of "key" in a flat JSON object, or null. */
	static String json(String body, String key) {
		Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
		return m.find() ? m.group(1) : null;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
