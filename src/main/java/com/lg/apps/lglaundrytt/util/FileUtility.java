/*
 * Manages two app-private files. One method serializes an object into nation/info.dat under the
 * app's files directory, replacing any earlier copy. The other deletes the database file
 * db_diag_result. Neither method reports failure to its caller.
 */
package com.lg.apps.lglaundrytt.util;

import android.content.Context;

import com.lge.log.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class FileUtility {
    public static void saveNationInfo(Context context, Object sd) {
        try {
            File file = new File(context.getFilesDir().getPath() + "/nation");
            File info = new File(context.getFilesDir().getPath() + "/nation/info.dat");

            // mkdir creates only this one level, and its result is ignored, so a failure shows up
            // as FileNotFoundException when the stream opens.
            if (!file.isDirectory()) {
                file.mkdir();
            }

            if (info.isFile()) {
                info.delete();
            }

            ObjectOutputStream out = null;
            // sd must be Serializable; if not, writeObject throws an IOException that is only
            // logged.
            out = new ObjectOutputStream(new FileOutputStream(
                    info.getAbsoluteFile()));
            out.writeObject(sd);
            out.close();

            DebugLog.i("FileUtility", "Success create file nation info");
        } catch (FileNotFoundException e) {
            DebugLog.exception(e);
        } catch (IOException e) {
            DebugLog.exception(e);
        }
    }

    public static void deleteDiagDBFile(final Context context) {
        File dbFile = context.getDatabasePath("db_diag_result");
        if (dbFile != null) {
            dbFile.delete();
        }
    }
}
