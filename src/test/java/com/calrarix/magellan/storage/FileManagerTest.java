/*
 * Saves bytes through FileManager.saveImage with a callback, as native code would, and reads the
 * resulting content URI back from MediaStore. Robolectric's media provider serves the successful
 * saves. The MediaStore authority is then re-registered with the two stub providers below, and the
 * SDK level is lowered once, to check that each failure reaches the callback as an empty string.
 * Every save uses a new callback id and waits for that id's log line before reading the result.
 */
package com.calrarix.magellan.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Output;
import com.calrarix.magellan.util.NativeCallback;
import com.calrarix.magellan.util.NativeProto;
import com.calrarix.tokyostudio.proto.StringProto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Saves images into MediaStore (Robolectric's media provider); a second provider plays a
 * MediaStore whose writes fail.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /**
     * Starts at 700 and is incremented per save, so waits never match an earlier line.
     */
    private static long nextCallback = 700;

    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /** A MediaStore that takes the entry but cannot store its bytes. */
    public static class UnwritableMediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Accepts any insert, answering with row id 1 appended to the given URI.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        /**
         * Opening the entry for its bytes fails, so a save through this provider fails after the
         * insert has succeeded.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException("storage full");
        }
    }

    /** A MediaStore that takes no entry. */
    public static class FullMediaProvider extends UnwritableMediaProvider {
        /**
         * Refuses the insert itself, so the save fails before any bytes are written.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    }

    @SuppressWarnings("unchecked")
    private static String save(byte[] bytes, String name) throws Exception {
        long callbackId = nextCallback++;
        NativeProto<StringProto> result = NativeProto.instantiate(callbackId);
        FileManager.getInstance().saveImage(bytes, name, NativeCallback.instantiate(callbackId, result));
        assertNotNull(Output.await("[native] nativeInvokeNativeCallback " + callbackId));
        return result.get(StringProto.parser()).getValue();
    }

    @Test
    public void imagesLandInMediaStoreWithTheirType() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

        Uri saved = Uri.parse(save(png, "Snapshot.PNG"));
        // A successful save returns a content URI under the media authority.
        assertTrue(saved.toString().startsWith("content://media/"));
        try (Cursor row = activity.getContentResolver().query(saved, new String[]{
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            row.moveToFirst();
            // The display name keeps its case, and the upper-case ".PNG" extension still maps to
            // image/png.
            assertEquals("Snapshot.PNG", row.getString(0));
            assertEquals("image/png", row.getString(1));
        }
        try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
            assertArrayEquals(png, in.readAllBytes());
        }
        // A name with no extension is expected to be stored as image/jpeg.
        Uri jpeg = Uri.parse(save(new byte[]{1}, "photo"));
        try (Cursor row = activity.getContentResolver().query(jpeg, new String[]{
                MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            row.moveToFirst();
            assertEquals("image/jpeg", row.getString(0));
        }

        // Replaces the media provider for the rest of the test, so this save hits a failing write.
        Robolectric.setupContentProvider(UnwritableMediaProvider.class, MediaStore.AUTHORITY);
        assertEquals("", save(png, "lost.png"));
        // Before Android 10 MediaStore stores the decoded picture; its failed write is reported the same.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        assertEquals("", save(png, "lost.png"));
        // Raises the level again so the last case is checked against the newer storage path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        Robolectric.setupContentProvider(FullMediaProvider.class, MediaStore.AUTHORITY);
        // Here the insert returns null, and the callback must still receive an empty string.
        assertEquals("", save(png, "none.png"));
    }
}
