package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the maker's servers (DM, PT, content, diagnosis upload, push centre, sign-up and
 * terms pages). One program on loopback: plain HTTP on 127.0.0.1:46031, where the country arrays'
 * server addresses point, and HTTPS on 127.0.0.1:46030 for the fixed host names in the code, which
 * stubs/hosts maps to this machine. Each part's paths live in their own class and are registered
 * here; every answer is computed from the request and the stand-in's own state.
 */
public final class LaundryServer {
	public static final int HTTPS_PORT = 46030;
	public static final int HTTP_PORT = 46031;

	/** A part's set of paths. */
	public interface Paths {
		void register(LaundryServer server);
	}

	private static LaundryServer sInstance;

	private final HttpServer mHttp;
	private final HttpsServer mHttps;
	/** Every request served, "METHOD path", for tests that check what the app asked. */
	public final List<String> requests = new ArrayList<String>();

	private LaundryServer() throws Exception {
		mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 16);
		mHttps = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 16);
		mHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		new AccountPaths().register(this);
		new NfcContentPaths().register(this);
		new DiagnosisPaths().register(this);
		new FeaturePaths().register(this);
		mHttp.start();
		mHttps.start();
	}

	/** Starts the server once; later calls return the running one. */
	public static synchronized LaundryServer start() {
		if (sInstance == null) {
			try {
				sInstance = new LaundryServer();
			} catch (Exception e) {
				throw new IllegalStateException("stand-in server did not start", e);
			}
		}
		return sInstance;
	}

	/** Serves paths starting with prefix on both the HTTP and the HTTPS port. */
	public void route(String prefix, final HttpHandler handler) {
		HttpHandler logged = new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				synchronized (requests) {
					requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
				}
				try {
					handler.handle(ex);
				} catch (RuntimeException e) {
					reply(ex, 500, "text/plain", String.valueOf(e));
				} finally {
					ex.close();
				}
			}
		};
		mHttp.createContext(prefix, logged);
		mHttps.createContext(prefix, logged);
	}

	public static String body(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void reply(HttpExchange ex, int code, String contentType, String body) throws IOException {
		reply(ex, code, contentType, body.getBytes(StandardCharsets.UTF_8));
	}

	public static void reply(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The text of the first &lt;name&gt; element in xml, or null. */
	public static String tag(String xml, String name) {
		int s = xml.indexOf("<" + name + ">");
		int e = xml.indexOf("</" + name + ">", s + 1);
		return s < 0 || e < 0 ? null : xml.substring(s + name.length() + 2, e);
	}

	private static SSLContext sslContext() throws Exception {
		String path = System.getProperty("stubs.keystore", "target/stubs.jks");
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("JKS");
		FileInputStream in = new FileInputStream(path);
		try {
			ks.load(in, pass);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}
}
