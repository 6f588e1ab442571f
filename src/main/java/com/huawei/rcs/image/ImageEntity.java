/*
 * Model for one image: its MediaStore id, file path, date added and a selected flag, which
 * GalleryEntity counts as selected when it equals 1. The Parcel constructor reads id, path,
 * dateAdded and selected in the order writeToParcel writes them, so the two must change together.
 */
package com.huawei.rcs.image;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable { 
    public static final Creator CREATOR = new ImageEntityCreator();
    private int id;
    private String path;
    private long dateAdded;
    /**
     * New images start unselected, and GalleryEntity.clearSelection resets this field to 0.
     */
    private int selected = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDateAdded(long date) {
        dateAdded = date;
    }

    public void setPath(String _path) {
        path = _path;
    }

    public String getPath() {
        return path;
    }

    public void setSelected(int _selected) {
        this.selected = _selected;
    }

    public int getSelected() {
        return selected;

    }

    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeLong(dateAdded);
        dest.writeInt(selected);
    }

    public ImageEntity(Parcel source) {
        id = source.readInt();
        path = source.readString();
        dateAdded = source.readLong();
        selected = source.readInt();
    }

    public ImageEntity() {
    }
}
