// Stands in for the native client library's file transfer. There is no peer or server: a file
// sent is reported sent in full (its size from the file) and then delivered through SciShareCb,
// with the caller's message id as cookie; a download cannot reach its server and fails.
package com.huawei.sci;

import java.io.File;

public class SciShare {
    private static long nextShareId = 0;

    private static synchronized long newShare(long[] shareId) {
        shareId[0] = ++nextShareId;
        return shareId[0];
    }

    private static int send(long cookie, String path, long[] shareId) {
        final long share = newShare(shareId);
        final long cookieF = cookie;
        final long size = path == null ? 0 : new File(path).length();
        SciSys.post(new Runnable() {
            public void run() {
                SciShareCb.shareCbSetSending(share, cookieF, size, size);
                SciShareCb.shareCbSetSendOk(share, cookieF);
            }
        });
        return 0;
    }

    public static int sendFile(String target, long cookie, String filePath, int duration, String globalTransId,
            long[] shareId, String previewFile, boolean isResend, int shareType, String convId, String contId,
            String contUri) {
        return send(cookie, filePath, shareId);
    }

    public static int sendFileForMass(String asUri, long cookie, long partpList, String filePath, int duration,
            String globalTransId, long[] shareId, String previewFile, boolean isResend, int shareType,
            String convId, String contId, String contUri) {
        return send(cookie, filePath, shareId);
    }

    public static int sendGrpFile(long cookie, String group, String chatUri, String subject, long partpList,
            String filePath, int duration, String globalId, long[] shareId, String previewFile, boolean isResend,
            int shareType, String convId, String contributionId, String disposition) {
        return send(cookie, filePath, shareId);
    }

    public static int downloadFile(String from, long cookie, String url, String path, long fileSize, long time,
            String globalTransId, long shareType, int flag, long[] shareId, String convId, String contId,
            String contUri) {
        final long share = newShare(shareId);
        final long cookieF = cookie;
        SciSys.post(new Runnable() {
            public void run() {
                SciShareCb.shareCbSetRecvFailed(share, cookieF);
            }
        });
        return 0;
    }

    public static int accept(long shareId, long cookie, String path) {
        return 0;
    }

    public static int reject(long shareId) {
        return 0;
    }

    public static int cancel(long shareId) {
        return 0;
    }

    public static boolean isSupIcon() {
        return false;
    }

    // Only received shares carry an icon or a location file, and none arrive here: 1.
    public static int saveIconFile(long shareId, String path) {
        return 1;
    }

    public static int readRcsLocFile(String[] latitude, String[] longitude, String[] description, String[] label,
            String fileName) {
        return 1;
    }
}
