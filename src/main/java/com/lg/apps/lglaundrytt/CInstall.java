/*
 * id reads the file once per process and caches the text in sID. Because the static method is
 * synchronized, two callers arriving first at the same moment cannot write two different ids.
 */
package com.lg.apps.lglaundrytt;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * An id made once per installation and kept in the app's files, used as the device key when the
 * phone gives no device id.
 */
public class CInstall {
	private static final String INSTALLATION = "INSTALLATION";
	private static String sID = null;

	public synchronized static String id(Context context) throws IOException {
		if (sID == null) {
			File installation = new File(context.getFilesDir(), INSTALLATION);
			// The file is written only when absent, so the id survives app restarts and lasts
			// until the file is removed, for example by clearing the app's data.
			if (!installation.exists()) {
				FileOutputStream out = new FileOutputStream(installation);
				try {
					out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			FileInputStream in = new FileInputStream(installation);
			try {
				byte[] bytes = new byte[(int) installation.length()];
				int n = 0;
				// Loops because read may return fewer bytes than requested. A file that ends early
				// simply yields fewer characters.
				while (n < bytes.length) {
					int r = in.read(bytes, n, bytes.length - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
				// A random UUID's text is 36 ASCII characters, so n is 36 for a file written here.
				sID = new String(bytes, 0, n, "UTF-8");
			} finally {
				in.close();
			}
		}
		return sID;
	}
}
