/*
 * Saves encoded image bytes to the shared Images collection and reports the resulting content URI
 * to native code through a NativeCallback. On Android Q and later the entry is inserted as
 * pending, filled through an output stream, then marked not pending. Older releases decode the
 * bytes to a Bitmap and hand it to MediaStore.Images.Media.insertImage. The callback receives
 * either the URI string or an empty string.
 */
package com.calrarix.magellan.storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.util.Logger;
import com.calrarix.magellan.util.NativeCallback;
import com.calrarix.tokyostudio.proto.StringProto;

import java.io.IOException;
import java.io.OutputStream;

public class FileManager {
    private static FileManager instance = new FileManager();
    public static FileManager getInstance() {
        return instance;
    }

    /**
     * Reports the saved image URI through the callback, or an empty string when saving fails.
     */
    public void saveImage(byte[] imageBytes, String imageName, NativeCallback<StringProto> callback) {
        Activity activity = MagellanUnityPlayerActivity.getActivity();
        ContentResolver contentResolver = activity.getContentResolver();
        String imageUri = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValueAndroidQ = new ContentValues();
            // The MIME type follows the extension case-insensitively: photo.PNG gives image/png,
            // while photo.webp or a name with no extension gives image/jpeg.
            String mimeType = imageName.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            contentValueAndroidQ.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            contentValueAndroidQ.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
            // IS_PENDING=1 keeps the row hidden from other apps while the bytes are still being
            // written.
            contentValueAndroidQ.put(MediaStore.MediaColumns.IS_PENDING, 1);

            Uri collectionUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            Uri imageUriObj = contentResolver.insert(collectionUri, contentValueAndroidQ);
            // A null insert result means no row was created, so the empty result is reported at
            // once and there is nothing to clean up.
            if (imageUriObj == null) {
                callback.invoke(StringProto.newBuilder().setValue("").build());
                return;
            }
            String insertedUri = imageUriObj.toString();

            try {
                try (OutputStream os = contentResolver.openOutputStream(imageUriObj)) {
                    os.write(imageBytes);
                }
                // Only report the URI once the bytes were written.
                imageUri = insertedUri;
            } catch (IOException e) {
                Logger.error("Failed to save image: %s %s", imageName, e);
                // The empty or partial entry is removed, so it never shows in the gallery.
                contentResolver.delete(imageUriObj, null, null);
            }

            // Clearing the values first makes this update change only IS_PENDING, which publishes
            // the finished image.
            contentValueAndroidQ.clear();
            contentValueAndroidQ.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentResolver.update(imageUriObj, contentValueAndroidQ, null, null);
        } else {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // Bytes that do not decode give a null bitmap; a failed insert gives a null URI.
            imageUri = MediaStore.Images.Media.insertImage(contentResolver, bitmap, imageName, "");
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        // insertImage may return null, which is mapped to an empty string so the callback never
        // receives null.
        StringProto stringProto = StringProto.newBuilder().setValue(imageUri != null ? imageUri : "").build();
        callback.invoke(stringProto);
    }

}
