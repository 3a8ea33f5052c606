/*
 * Launches Android share intents for plain text or image URIs from the activity returned by
 * MagellanUnityPlayerActivity.getActivity(); one eagerly created instance serves all callers.
 */
package com.calrarix.magellan.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calrarix.magellan.MagellanUnityPlayerActivity;

import java.util.ArrayList;

public class SharingManager {
    private SharingManager() {
    }

    private static SharingManager instance = new SharingManager();

    public static SharingManager getInstance() {
        return instance;
    }

    public void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        Activity activity = MagellanUnityPlayerActivity.getActivity();
        // Unlike shareImageFiles, this intent is started directly rather than wrapped in
        // createChooser.
        activity.startActivity(sendIntent);
    }

    public void shareImageFiles(String[] filePaths, String text) {
        Activity activity = MagellanUnityPlayerActivity.getActivity();

        Intent shareIntent = new Intent();
        // Exactly one path uses ACTION_SEND; any other count, including an empty array, goes to
        // ACTION_SEND_MULTIPLE with a list of that size.
        if (filePaths.length == 1) {
            // For single image, use action SEND with EXTRA_STREAM
            shareIntent.setAction(Intent.ACTION_SEND);
            // Each string is parsed as a URI as given, not converted from a file system path.
            Uri uri = Uri.parse(filePaths[0]);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            // For multiple images, use action SEND_MULTIPLE with EXTRA_STREAM
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> uriList = new ArrayList<Uri>();
            for (String filePath : filePaths) {
                Uri uri = Uri.parse(filePath);
                uriList.add(uri);
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        }

        if (text != null && !text.isEmpty()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }

        // The type is image/jpeg whatever the files are, and the read grant lets the receiving app
        // open the content URIs.
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }
}
