/*
 * The fields are package-private: PresenceRecord.toPresenceInfo fills them and ContactConverter
 * reads them directly, while other code sees only relation and note.
 */
package com.huawei.rcs.contact;

/**
 * A read-only view of one buddy's presence, as the screens use it.
 */
public class PresenceInfo {
    int relation;
    String note;
    String nickName;
    String noteName;
    String homePage;
    String socialNetwork;
    String iconPath;

    public int getRelation() {
        return relation;
    }

    public String getNote() {
        return note;
    }
}
