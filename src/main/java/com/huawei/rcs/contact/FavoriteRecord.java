/*
 * Gives the summary setters the names the list builders use; each one just forwards to
 * ContactSummary.
 */
package com.huawei.rcs.contact;

/**
 * A contact as listed (all, RCS, favourites, search results): the summary fields with the
 * setters the manager and the search helper fill.
 */
public class FavoriteRecord extends ContactSummary {
    public FavoriteRecord() {
    }

    /**
     * Sets the four summary fields in turn. RCS state, status and match info are left unset.
     */
    public FavoriteRecord(long contactId, String name, long photoId, String sortKey) {
        setContactId(contactId);
        setName(name);
        setPhotoId(photoId);
        setSortKey(sortKey);
    }

    public void setName(String name) {
        setDisplayName(name);
    }

    public void setSortKey(String sortKey) {
        setSortkey(sortKey);
    }

    public void setMatchInfo(SearchMatchInfo info) {
        setSearchMatchInfo(info);
    }
}
