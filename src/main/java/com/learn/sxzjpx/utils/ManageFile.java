/*
 * Resolves the app's private files directory, internal cache directory and external cache
 * directory through MyApplication's context, which must already be set. saveBitmap writes a JPEG
 * at quality 100 and logs IO failures rather than throwing.
 */
package com.learn.sxzjpx.utils;

import android.graphics.Bitmap;

import com.learn.sxzjpx.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ManageFile {

    public static File getAppDir() {
        return MyApplication.getContext().getFilesDir();
    }

    public static File getAppCacheDir() {
        return MyApplication.getContext().getCacheDir();
    }

    public static File getSdcardCacheDir() {
        // Android returns null here when external storage is unavailable.
        return MyApplication.getContext().getExternalCacheDir();
    }

    public static void saveBitmap(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("saveBitmap " + file + ": " + e);
        }
    }
}
