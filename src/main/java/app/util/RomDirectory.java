/*
 * Finds the emulator's ROM folder at rom/gba_rom under external storage, creating missing folders
 * along the way.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public final class RomDirectory {

    private static String TAG = "IOUtils";

    /**
     * Returns null when external storage is not mounted or not writable. Otherwise, for a storage
     * root of /sdcard, it returns /sdcard/rom/gba_rom.
     */
    public static File getRomDirectory() {

        File storageDir = null;

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            if (externalStorageDir.canWrite()) {
                storageDir = new File(externalStorageDir, "rom");
                if (!storageDir.exists())
                    storageDir.mkdir();
            }
        }

        // Non-null only when the writable-storage branch above ran.
        if (storageDir != null) {
            // detect rom directory

            storageDir = new File(storageDir, "gba_rom");
            if (!storageDir.exists())
                storageDir.mkdir();

        }

        return storageDir;
    }
}
