/*
 * Turns an album pick or a camera shot into a file in the app's cache directory and reports its
 * path to a callback. Activities start a pick with openAlbum or openCamera and pass their
 * onActivityResult arguments to handleResult. The one shared instance holds the callback in
 * pending only while handleResult runs. cropImage therefore works only when called from inside one
 * of the callback methods, where it saves a 300x300 square and reports it through onImageSaved.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalsalor.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an avatar: from the album (the picked image is copied to the cache) or the camera (its
 * thumbnail is saved); cropImage cuts the middle square, scales it to 300x300 and hands the saved
 * file to the callback of the result being handled.
 */
public class PhotoPicker {
    public static final int REQUEST_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    private static final int AVATAR_SIZE = 300;
    private static final PhotoPicker INSTANCE = new PhotoPicker();

    /**
     * This is set for the length of one handleResult call and cleared in its finally block, even
     * after an early return or an exception.
     */
    private PhotoPickerCallback pending;

    public interface PhotoPickerCallback {
        void onAlbumResult(String path);

        void onCameraResult(String path);

        void onImageSaved(String path);
    }

    public static PhotoPicker getInstance() {
        return INSTANCE;
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void handleResult(Activity activity, int requestCode, int resultCode, Intent data, PhotoPickerCallback callback) {
        // Cancelled or empty results are dropped before pending is touched.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        pending = callback;
        try {
            if (requestCode == REQUEST_ALBUM && data.getData() != null) {
                File out = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".img");
                Uri uri = data.getData();
                // A file URI whose canonical path lies inside this app's data directory is
                // refused, and nothing is copied or reported.
                if ("file".equals(uri.getScheme()) && isPrivate(activity, new File(uri.getPath()))) return;
                // Other URIs, such as content URIs from the gallery, are opened through the
                // ContentResolver; copy closes the stream in either case.
                copy("file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                        : activity.getContentResolver().openInputStream(uri), out);
                callback.onAlbumResult(out.getPath());
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                // The camera intent carries no output URI, so only the small Bitmap in the "data"
                // extra is available to save.
                File out = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".png");
                save((Bitmap) data.getExtras().get("data"), out);
                callback.onCameraResult(out.getPath());
            }
        } catch (Exception e) {
            LogUtils.e("PhotoPicker", "pick failed: " + e);
        } finally {
            pending = null;
        }
    }

    public void cropImage(Activity activity, String path) {
        // Outside a handleResult callback there is no one to report to, so nothing is done.
        if (pending == null) return;
        try {
            // A path that does not decode gives null here, and the exception that follows is
            // caught below, so onImageSaved is not called.
            Bitmap source = BitmapFactory.decodeFile(path);
            // Cuts the largest centred square: a 400x300 image gives side 300 with offsets x 50
            // and y 0.
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            File out = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
            save(Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true), out);
            pending.onImageSaved(out.getPath());
        } catch (Exception e) {
            LogUtils.e("PhotoPicker", "crop failed: " + e);
        }
    }

    private static void save(Bitmap bitmap, File out) throws Exception {
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static boolean isPrivate(Activity activity, File file) throws Exception {
        String dataDir = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
        // Canonical paths resolve symlinks and "..", so real locations are compared; the trailing
        // separator stops a sibling directory with the same name prefix from matching.
        return file.getCanonicalPath().startsWith(dataDir + File.separator);
    }

    private static void copy(InputStream in, File out) throws Exception {
        try (InputStream is = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
        }
    }
}
