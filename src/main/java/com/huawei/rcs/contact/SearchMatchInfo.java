/*
 * Immutable once built: the three values are set only in the constructor, so a shared instance
 * cannot change under its holders.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

/**
 * The text a search matched in and the matched range [begin, end) within it.
 */
public class SearchMatchInfo implements Serializable {
    private String content;
    private int begin;
    private int end;

    public SearchMatchInfo(String content, int begin, int end) {
        this.content = content;
        this.begin = begin;
        this.end = end;
    }

    public String getContent() {
        return content;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
