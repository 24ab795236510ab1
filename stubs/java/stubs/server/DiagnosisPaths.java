package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in paths of LaundryServer: the diagnosis upload server's AudibleDiagSendSvc (part
 * eu-main), reached at https://diag.example:46030. It checks the call-centre code header, the
 * consent, the phone number and the diagnosis bytes (Base64 of "05,ff,2a"), keeps each accepted
 * upload, and answers returnCd 0000 with the upload's number, or an error code naming the fault.
 */
public final class DiagnosisPaths implements LaundryServer.Paths {

	/** One accepted upload. */
	public static final class Upload {
		public final String mobile, model, country;
		public final byte[] data;

		Upload(String mobile, byte[] data, String model, String country) {
			this.mobile = mobile;
			this.data = data;
			this.model = model;
			this.country = country;
		}
	}

	/** Uploads accepted so far, oldest first. */
	public static final List<Upload> UPLOADS = Collections.synchronizedList(new ArrayList<Upload>());

	@Override
	public void register(LaundryServer server) {
		server.route("/lgehadm/api/cic/AudibleDiagSendSvc", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String xml = LaundryServer.body(ex);
				String cic = ex.getRequestHeaders().getFirst("x-lgedm-ciccode");
				String mobile = LaundryServer.tag(xml, "mobileNumber");
				String data = LaundryServer.tag(xml, "audibleDiagData");
				String code;
				String msg;
				byte[] bytes = decode(data);
				if (cic == null || !cic.startsWith("CIC_CODE_")) {
					code = "9003";
					msg = "unknown call centre";
				} else if (!"Y".equals(LaundryServer.tag(xml, "policyAgreement"))) {
					code = "9002";
					msg = "no consent";
				} else if (mobile == null || !mobile.matches("[0-9]{1,15}")) {
					code = "9001";
					msg = "bad mobile number";
				} else if (bytes == null) {
					code = "9004";
					msg = "bad diagnosis data";
				} else {
					UPLOADS.add(new Upload(mobile, bytes, LaundryServer.tag(xml, "modelName"),
							LaundryServer.tag(xml, "countryCode")));
					code = "0000";
					msg = "upload " + UPLOADS.size() + ": " + bytes.length + " bytes";
				}
				LaundryServer.reply(ex, 200, "text/xml;charset=UTF-8", "<lgedmRoot><returnCd>" + code
						+ "</returnCd><returnMsg>" + msg + "</returnMsg></lgedmRoot>");
			}
		});
	}

	/** "05,ff,2a" in Base64 back to bytes; null when it is not such a list. */
	static byte[] decode(String base64) {
		if (base64 == null) {
			return null;
		}
		try {
			String csv = new String(Base64.getMimeDecoder().decode(base64.trim()), StandardCharsets.UTF_8).trim();
			String[] hex = csv.split(",");
			byte[] out = new byte[hex.length];
			for (int i = 0; i < hex.length; i++) {
				if (!hex[i].matches("[0-9a-f]{2}")) {
					return null;
				}
				out[i] = (byte) Integer.parseInt(hex[i], 16);
			}
			return out;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
