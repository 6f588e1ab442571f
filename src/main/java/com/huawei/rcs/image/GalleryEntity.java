/*
 * Model for one image album: bucket id and name, cover image id and path, the image count from the
 * grouping query, and the album's ImageEntity list. writeToParcel and the package-private Parcel
 * constructor must use the same field order: coverId, coverPath, bucketId, bucketName, the image
 * list with a size prefix, then count. The selection helpers treat an ImageEntity as selected when
 * its selected value is 1.
 */
package com.huawei.rcs.image;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GalleryEntity implements Parcelable { 
    public static final Creator CREATOR = new GalleryEntityCreator();

    private ArrayList images = new ArrayList();

    private int coverId;
    private String coverPath;
    private int bucketId;
    private String bucketName;
    /**
     * Set from the grouping query and not kept in step with images.size() when images are added.
     */
    private int count;

    public ArrayList getImages() {
        return images;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setId(int id) {
        coverId = id;
    }

    public void addImage(ImageEntity entity) {
        images.add(entity);
    }

    public void setCoverPath(String path) {
        coverPath = path;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int id) {
        bucketId = id;
    }

    public void setBucketName(String name) {
        this.bucketName = name;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setCount(int c) {
        this.count = c;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(coverId);
        dest.writeString(coverPath);
        dest.writeInt(bucketId);
        dest.writeString(bucketName);
        // The size goes first so the reader knows how many parcelables follow; count is written
        // last and must be read last.
        dest.writeInt(images.size());
        for (ImageEntity imgae : (ArrayList<ImageEntity>)images) {
            dest.writeParcelable(imgae, flag);
        }
        dest.writeInt(count);
    }

    GalleryEntity(Parcel source) {
        coverId = source.readInt();
        coverPath = source.readString();
        bucketId = source.readInt();
        bucketName = source.readString();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            images.add((ImageEntity)source.readParcelable(ImageEntity.class.getClassLoader()));
        }
        count = source.readInt();
    }

    public GalleryEntity() {
    }

    public int getSelectedCount() {
        int selected = 0;
        for (int i = 0; i < images.size(); i++) {
            // Only a selected value of exactly 1 counts, and null entries are skipped. With three
            // images flagged 1, 0 and 1, this returns 2.
            if (null != images.get(i) && ((ImageEntity) images.get(i)).getSelected() == 1) {
                selected++;
            }
        }
        return selected;
    }

    public void clearSelection() {
        for (int i = 0; i < images.size(); i++) {
            if (null != images.get(i)){
                ((ImageEntity)images.get(i)).setSelected(0);
            }

        }
    }

}
