// Stand-in for PictureSelector (com.luck.picture.lib): instead of its own album and camera screens it
// starts the system ones for the caller's request code (ACTION_GET_CONTENT for images, or
// ACTION_IMAGE_CAPTURE into a file of its own), and obtainMultipleResult turns the returned Intent into
// LocalMedia items: picked images are copied to files, compressed when asked, and cut to the maximum.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands each request's settings from forResult to obtainMultipleResult through the static field
 * last, so an answer is read with the settings of the most recently started request.
 */
public final class PictureSelector {
    /** The request last started: what obtainMultipleResult must do with its answer. */
    static PictureSelectionModel last;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored, so gallery and camera both give images only, where PictureSelector can
     * also open video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** Where photos, copies and compressed copies are kept (PictureFileUtils empties it). */
    public static File cacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "picture");
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * PictureSelector reads the selection from a serializable extra of data. Here data serves only
     * for its URIs, and a camera result ignores it and reads the file forResult chose.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = last;
        if (request == null) {
            return result;
        }
        List<File> files = new ArrayList<>();
        if (request.camera) {
            if (request.cameraFile != null && request.cameraFile.length() > 0) {
                files.add(request.cameraFile);
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = request.selectionMode == PictureConfig.SINGLE ? 1 : request.maxSelectNum;
            for (Uri uri : uris) {
                if (max > 0 && files.size() >= max) {
                    break;
                }
                File file = toFile(request.context, uri);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        for (File file : files) {
            String path = file.getAbsolutePath();
            String compressed = request.compress ? compress(request, file) : null;
            result.add(new LocalMedia(path, compressed != null ? compressed : path));
        }
        return result;
    }

    private static File toFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File out = new File(cacheDir(context), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
    }

    /** A JPEG copy at the request's quality when the file is over minimumCompressSize KB; else null. */
    private static String compress(PictureSelectionModel request, File file) {
        if (file.length() <= request.minimumCompressSize * 1024L) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        File out = new File(cacheDir(request.context), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, request.quality, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
