package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static String CHARSET = "UTF-8";

    /**
     * Extract the file from assets if missing
     *
     * @param dstFile the file to create from the asset of the same name
     * @return false if the extraction failed, true otherwise
     */
    public static boolean extractAssetIfMissing(File dstFile) {
        if (!dstFile.exists()) {
            // extract
            InputStream is = null;
            OutputStream os = null;
            try {
                is = FileUtils.class.getResourceAsStream("/assets/"
                        + dstFile.getName());
                os = new FileOutputStream(dstFile);
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read stops returning data.
                while ((len = is.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
            } catch (Exception e) {
                // Any failure, including a missing asset, returns false. A file already created by
                // the output stream is removed, so a later call extracts it again.
                dstFile.delete();
                DebugLog.logDebug();
                return false;
            } finally {
                // os is closed before is; a close error does not change the result.
                try {
                    if (os != null) os.close();
                    if (is != null) is.close();
                } catch (IOException e) {
                    DebugLog.logDebug();
                }
            }
        } else {
            DebugLog.logDebug();
        }
        return true;
    }
}
