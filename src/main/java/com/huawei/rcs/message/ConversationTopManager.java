/*
 * Keeps, per chat kind, an in-memory map from conversation id to pin weight, so callers can ask
 * whether a conversation is pinned and in what order. The maps load lazily from
 * TopConversationPrefs on first access, where each kind is stored as a JSON array of
 * {conversationId, weight} objects. A shared counter, currentWeight, gives each new pin a higher
 * weight than earlier ones. Every change through toggleTop or removeTop rewrites that kind's array
 * and the counter back to the prefs.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 置顶会话缓存管理器
 */

public class ConversationTopManager {
    private static Logger logger = Logger.getLogger(ConversationTopManager.class.getSimpleName());

    /**
     * Highest weight handed out so far, shared by both maps; loaded with them and saved on every
     * save, whichever kind changed.
     */
    private static int currentWeight;

    /**
     * Null also means nothing has been loaded yet; getWeightMap tests only this field before
     * loading both maps.
     */
    private static HashMap singleTopWeights;

    private static HashMap groupTopWeights;

    /**
     * 获取conversation的权重，如果返回-1表示没置顶
     * 
     * @param conversationId
     * @return >=0 置顶 -1，没置顶
     */
    public static Integer getWeight(int type, long conversationId) {
        // The long id autoboxes to Long, the same key type that parseWeights and toggleTop store,
        // so lookups match.
        Integer weight = (Integer) getWeightMap(type).get(conversationId);
        return (weight == null) ? -1 : weight;
    }

    /*
     * 解析数据，初始化：<conversationId, weight>Map
     */
    private static HashMap parseWeights(String dataString) {

        HashMap map = new HashMap();
        try {
            JSONArray jsonArray = new JSONArray(dataString);

            // Walking backwards and skipping ids already seen means the last entry wins for a
            // duplicate id: [{5,w1},{5,w3}] gives 5→3.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // An entry without conversationId gets -1 and is dropped; a missing weight becomes
                // 0.
                long conversationId = obj.optLong("conversationId", -1);
                int weight = obj.optInt("weight");
                if (conversationId >= 0 && !map.containsKey(conversationId)) {

                    map.put(conversationId, weight);

                }
            }

        } catch (JSONException e) {
            // The loop stops at the first bad entry, so pairs parsed before it are still returned.
            logger.error("parse() error data:" + dataString, e);
        }
        return map;

    }

    /**
     * Returns the map's live key view, so it reflects later toggles.
     */
    public static Set getTopConversationIds(int chatType) {
        return getWeightMap(chatType).keySet();
    }

    /*
     * chatType 0 为单聊置顶，其他为群聊置顶
     */
    private static HashMap getWeightMap(int chatType) {

        // Both kinds load together on the first call for either; afterwards the prefs are not read
        // again.
        if (singleTopWeights == null) {

            String singleTopData = TopConversationPrefs.getTopConversation(0);
            String groupTopData = TopConversationPrefs.getTopConversation(1);
            currentWeight = TopConversationPrefs.getTopConversationWeight();

            logger.debug("initData() CURRENT_WEIGHT:" + currentWeight + ", singleTopData:"
                    + singleTopData + ",groupTopData:" + groupTopData);
            // Start with empty maps, so an empty or absent stored string means no pins.
            singleTopWeights = new HashMap();
            groupTopWeights = new HashMap();
            if (!TextUtils.isEmpty(singleTopData)) {
                singleTopWeights = parseWeights(singleTopData);

            }
            if (!TextUtils.isEmpty(groupTopData)) {
                groupTopWeights = parseWeights(groupTopData);
            }
        }
        // Any nonzero chatType selects the group map.
        return chatType == 0 ? singleTopWeights : groupTopWeights;
    }

    /*
     * 切换置顶：如果没置顶就置顶，若已经置顶就取消置顶
     */
    public static void toggleTop(int chatType, long conversationId) {
        HashMap map = getWeightMap(chatType);
        // True when the conversation is currently not pinned, which selects the pin branch.
        boolean canceleTop = getWeight(chatType, conversationId) == -1;
        if (canceleTop) {
            // 置顶。
            currentWeight++;
            // Example: with currentWeight 4, pinning stores 5 and the counter stays 5; unpinning
            // never lowers it.
            map.put(conversationId, currentWeight);
        } else { // 取消置顶。
            map.remove(conversationId);

        }

        saveData(chatType);

    }

    /*
     * 保存数据到磁盘
     */
    private static void saveData(int chatType) {
        // Reads the fields directly, so it relies on toggleTop or removeTop having called
        // getWeightMap first to load them.
        HashMap map = chatType == 0 ? singleTopWeights : groupTopWeights;
        Set entries = map.entrySet();
        JSONArray jsonArray = new JSONArray();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("conversationId", entry.getKey());
                jsonObject.put("weight", entry.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A pair that fails to serialize is logged and left out of the saved array.
                logger.error(
                        "saveData() error key:" + entry.getKey() + ", value:" + entry.getValue(), e);
            }
        }
        TopConversationPrefs.setTopConversation(chatType, jsonArray.toString());

        TopConversationPrefs.setTopConversationWeight(currentWeight);
    }

    /**
     * 取消置顶,一般在删除会话时调用，代表该会话被删除了.
     * 
     * @param type
     * @param conversationId
     */
    public static void removeTop(int type, long conversationId) {
        HashMap map = getWeightMap(type);

        // Prefs are written only when an entry was actually removed.
        if (map.remove(conversationId) != null) {

            saveData(type);
        }

    }
}
