/*
 * Sends typed text to the open conversation and cuts it into several messages when it exceeds a
 * limit read through SysApi.getDMConfig. sendMessage picks the config key by activity type and
 * sends short or blank text at once. Longer text is split by the mutually recursive splitText and
 * splitAtBoundary, and the chunks are sent in order. Every sent message, except in mass
 * conversations, is appended to the chat list.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;

import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextSender {
    /**
     * The default is 400. A parsed value above 1 becomes size * 1000 / 4, so "2" gives 500. A
     * value of 1 or less, unparsable text or any exception keeps the default.
     */
    private static int getMaxSize(String file) {
        int fileSize = 100 * 4;
        try {
            String storeSize = SysApi.getDMConfig(file);
            int size = Integer.parseInt(storeSize);
            if (1 < size) {
                fileSize = (size * 1000) / 4;
            }
        } catch (Exception e) {
        }
        return fileSize;
    }

    // Splits the text into chunks of at most maxSize, preferring a space near the end of each chunk.
    private static List<String> splitText(String texts, List<String> messageList, int maxSize) {
        int MESSAGE_BLANK_MAX = 20;
        // With maxSize 400, a space at index 379 to 399 ends the chunk, the space stays in it, and
        // the rest recurses. Text shorter than 379 finds no space from there and is kept whole if
        // it fits.
        int min = maxSize - MESSAGE_BLANK_MAX - 1;
        int max = maxSize - 1;
        if (!"".equals(texts)) {
            int index = texts.indexOf(" ", min);
            if (min <= index && index <= max) {
                messageList.add(texts.substring(0, index + 1));
                splitText(texts.substring(index + 1, texts.length()), messageList, maxSize);
            } else if (index == -1) {
                // With no space from min onward, text longer than maxSize goes to a boundary cut;
                // otherwise it is the last chunk.
                if (texts.length() > maxSize) {
                    splitAtBoundary(texts, messageList, maxSize);
                } else {
                    messageList.add(texts);
                }
            } else if (index > max) {
                // The first space after max is too far away, so the cut falls inside the window.
                splitAtBoundary(texts, messageList, maxSize);
            }
        }
        return messageList;
    }

    public static void sendText(Context context, String text) {
        // The analysis mark runs before the null check, so it also receives a failed send.
        final TextMessage message = ((ACT_MessgingBase) context).conversation.sendText(text);
        AnalysisEvents.markImStart(message);
        if (message == null) {
            return;
        }
        if (!(((ACT_MessgingBase) context).conversation instanceof MassConversation)) {
            ChatListController.addNewMessage(message);
        }
    }

    public static void sendMessage(Context context, String text) {
        int maxSize = 0;
        // Only group chats use the group limit; one-to-one, mass and any other activity use the
        // 1to1 key.
        if (context instanceof ACT_MessagingChat) {
            maxSize = getMaxSize("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
        } else if (context instanceof ACT_MessagingGroupChat) {
            maxSize = getMaxSize("./IM/RCS/Ext/RCS-e/maxSizeGroupIm");
        } else if (context instanceof ACT_MassMessageChat) {
            maxSize = getMaxSize("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
        } else {
            maxSize = getMaxSize("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
        }
        // Non-empty whitespace-only text is sent as one message. Empty text reaches the next
        // branch and is sent too, since length 0 fits; null text would throw at trim.
        if (!"".equals(text) && "".equals(text.trim())) {
            sendText(context, text);
        } else if (text.length() <= maxSize) {
            sendText(context, text);
        } else {
            List<String> newList = new ArrayList<String>();
            newList = splitText(text, newList, maxSize);

            // The single thread sends chunks one at a time in list order, off the calling thread,
            // and blank chunks are skipped. shutdown still lets queued sends finish.
            ExecutorService fixedThreadPool = Executors.newSingleThreadExecutor();

            for (String userText : newList) {
                if (!"".equals(userText.trim())) {
                    fixedThreadPool.execute(new TextSendTask(context, userText));
                }
            }
            fixedThreadPool.shutdown();

        }
    }

    // When the chunk ends inside a word, cuts before the trailing run of letters if one is found.
    private static void splitAtBoundary(String texts, List<String> messageList, int maxSize) {
        String spilt = "ABCDEFGHIJKLMNOPQRSTUVWXYZАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯabcdefghijklmnopqrstuvwxyzабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
        int MESSAGE_BLANK_MAX = 20;
        int min = maxSize - MESSAGE_BLANK_MAX - 1;
        int max = maxSize - 1;
        // subText is the 21 characters at indexes min to max. texts must be at least maxSize long,
        // which both callers ensure.
        String subText = texts.substring(min, maxSize);
        // A look-back for a word boundary happens only when the last character in the window is in
        // spilt; otherwise the cut is a hard one after maxSize characters.
        if (spilt.contains(texts.substring(max, maxSize))) {
            char[] chars = subText.toCharArray();
            int i = chars.length - 1;
            // Walks back to the nearest character not in spilt, and i reaching 0 counts as none
            // found. Example with maxSize 400: a space at 390 gives i 11, a 391-character chunk
            // and a rest starting at 391.
            for (; i > 0; i--) {
                if (!spilt.contains("" + chars[i])) {
                    break;
                }
            }
            if (i <= 0) {
                i = -1;
            }
            if (i != -1) {
                int splitSubText = min + i;
                messageList.add(texts.substring(0, splitSubText + 1));
                splitText(texts.substring(i + min + 1, texts.length()), messageList, maxSize);
            } else {
                // No boundary in the window, so the cut comes after maxSize characters.
                messageList.add(texts.substring(0, max + 1));
                splitText(texts.substring(max + 1, texts.length()), messageList, maxSize);
            }
        } else {
            messageList.add(texts.substring(0, max + 1));
            splitText(texts.substring(max + 1, texts.length()), messageList, maxSize);
        }
    }
}
