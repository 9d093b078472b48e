/*
 * Robolectric tests for small helpers. DateUtils.parseDate gives null for unparseable text but
 * throws on null. FileUtils.extractAssetIfMissing copies a bundled asset only when the target is
 * absent. RomDirectory creates rom/gba_rom on mounted external storage and gives null otherwise.
 * ToastUtils shows a short toast.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** DateUtils, FileUtils, RomDirectory and ToastUtils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parseDateByTemplate() throws Exception {
        Date date = DateUtils.parseDate("2014-03-06 23:03:38", "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2014, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(38, calendar.get(Calendar.SECOND));
        // Text that doesn't match the template gives null rather than an exception.
        assertNull(DateUtils.parseDate("not a date", "yyyy-MM-dd"));
    }

    @Test(expected = Exception.class)
    public void parseDateThrowsOnNull() throws Exception {
        // Null text throws, unlike unparseable text.
        DateUtils.parseDate(null, "yyyy-MM-dd");
    }

    @Test
    public void extractAssetIfMissing() throws Exception {
        File file = new File(folder.getRoot(), "sample.txt");
        // The asset is looked up under /assets by the target file's name, and true means the file
        // now exists.
        assertTrue(FileUtils.extractAssetIfMissing(file));
        byte[] asset = FileUtils.class.getResourceAsStream("/assets/sample.txt").readAllBytes();
        assertArrayEquals(asset, Files.readAllBytes(file.toPath()));

        // An existing file is left alone: the call still returns true and the single byte
        // survives.
        Files.write(file.toPath(), new byte[] {1});
        assertTrue(FileUtils.extractAssetIfMissing(file));
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(file.toPath()));

        File missing = new File(folder.getRoot(), "no-such-asset");
        // With no asset of that name the result is false and no empty file is left behind, so a
        // repeat call fails the same way.
        assertFalse(FileUtils.extractAssetIfMissing(missing));
        assertFalse(missing.exists());
        assertFalse(FileUtils.extractAssetIfMissing(missing));
    }

    @Test
    public void romDirectoryOnlyOnMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage root is created first so that the nested rom/gba_rom folders can be made
        // under it.
        Environment.getExternalStorageDirectory().mkdirs();
        File dir = RomDirectory.getRomDirectory();
        // The ROM folder is gba_rom inside rom at the storage root, and it is created on demand.
        assertEquals(new File(new File(Environment.getExternalStorageDirectory(), "rom"), "gba_rom"), dir);
        assertTrue(dir.isDirectory());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage gives null instead of a folder.
        assertNull(RomDirectory.getRomDirectory());
    }

    @Test
    public void showToastShowsShortToast() {
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // showToast always uses the short duration.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
