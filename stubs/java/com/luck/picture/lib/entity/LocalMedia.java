// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked image, as a
// file path and the path of its compressed copy (the same path when it needed no compression).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
