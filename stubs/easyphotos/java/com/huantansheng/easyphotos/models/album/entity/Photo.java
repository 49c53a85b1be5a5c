// Stand-in for EasyPhotos (not served by any registry): a picked picture.
package com.huantansheng.easyphotos.models.album.entity;

import java.io.Serializable;

public class Photo implements Serializable {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
