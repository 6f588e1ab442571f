/*
 * Two static helpers: getUriUserPart delegates to SciCfg, and readVCard scans a UTF-8 file line by
 * line into a VCardEntry, keeping only the name and telephone properties.
 */
package com.huawei.rcs.utils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VCardEntry;
import com.huawei.sci.SciCfg;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Helpers for message addresses and received vCard files.
 */
public class MessageUtil {
    /**
     * Key of an image message's extend data that holds its transfer status.
     */
    public static final String EXTEND_DATA_KEY_IMAGE_STATU = "image_statu";

    /**
     * The user part of a SIP or tel URI, as the client library extracts it.
     */
    public static String getUriUserPart(String uri) {
        return SciCfg.getUriUserPart(uri);
    }

    /**
     * Reads the name (N, FN) and the home, cell and work numbers (TEL) of a vCard file. Returns
     * null when the file cannot be read or holds no vCard.
     */
    public static VCardEntry readVCard(String path) {
        VCardEntry entry = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            // Lines without a colon are skipped; property names are compared upper-cased, so
            // "tel;type=home" counts as home.
            while (null != (line = reader.readLine())) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).toUpperCase();
                String value = line.substring(colon + 1).trim();
                // Each BEGIN starts a fresh entry, so a file with several vCards gives only the
                // last one; lines before the first BEGIN are ignored, and END has no effect.
                if (name.equals("BEGIN")) {
                    entry = new VCardEntry();
                } else if (null == entry) {
                    continue;
                } else if (name.equals("N") || name.startsWith("N;")) {
                    // The limit -1 keeps empty fields: "Doe;John;;;" gives family "Doe", first
                    // "John" and an empty middle name.
                    String[] parts = value.split(";", -1);
                    entry.familyName = parts[0];
                    entry.firstName = parts.length > 1 ? parts[1] : "";
                    entry.middleName = parts.length > 2 ? parts[2] : "";
                } else if (name.equals("FN") || name.startsWith("FN;")) {
                    entry.vcardName = value;
                } else if (name.startsWith("TEL")) {
                    // The TEL parameters pick the list: "TEL;TYPE=HOME:1" is home,
                    // "TEL;TYPE=WORK:2" is work, and anything else, such as "TEL;TYPE=CELL:3" or a
                    // plain "TEL:4", is mobile.
                    if (name.contains("HOME")) {
                        entry.homeTelList.add(value);
                    } else if (name.contains("WORK")) {
                        entry.workTelList.add(value);
                    } else {
                        entry.mobileTelList.add(value);
                    }
                }
            }
        } catch (IOException e) {
            LogApi.e("MessageUtil", "readVCard failed: " + e.getMessage());
            // Any read error discards a partly filled entry.
            entry = null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore it
                }
            }
        }
        return entry;
    }
}
