// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): the media kinds
// (all 0, image 1, video 2, audio 3); the app picks images.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
