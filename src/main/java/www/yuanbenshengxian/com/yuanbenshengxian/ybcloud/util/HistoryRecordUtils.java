/*
 * Keeps a search history and a draft question in one SharedPreferences file. The history is a
 * Gson-serialized JSON array of SearchHistoryBean under a private key. It is kept newest first,
 * unique by guid and at most ten entries long. Each history method reads, parses, changes and
 * rewrites the whole array. The draft title and content are two plain string keys in the same
 * file.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchHistoryBean;

/**
 * 本地数据临时储存,将最新记录放在最前
 */
public class HistoryRecordUtils {
    /**
     * Name of the preferences file that every method here uses.
     */
    public static final String SP_CLOUD_HISTORY = "cloud_history";
    /**
     * 问题标题
     */
    public static final String SP_ASK_TITLE = "sp_question_title";
    /**
     * 问题内容
     */
    public static final String SP_ASK_CONTENT = "sp_ask_content";
    /**
     * 搜索历史记录
     */
    private final static String SP_SEARCH_HISTORY = "search_history";

    /**
     * 保存搜索历史记录,最新的添加在第一位，重复使用上移到第一位
     */
    public static void saveSearchHistory(SearchHistoryBean beanToBeSaved) {
        // beanToBeSaved.getGuid() must not be null, since equals is called on it.
        SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences(SP_CLOUD_HISTORY, Context.MODE_PRIVATE);
        String historyRecord = sharedPreferences.getString(SP_SEARCH_HISTORY, "");
        Gson gson = new Gson();
        if (!"".equals(historyRecord)) {
            ArrayList<SearchHistoryBean> historyRecords = gson.fromJson(historyRecord, new TypeToken<ArrayList<SearchHistoryBean>>() {
            }.getType());
            for (int i = 0; i < historyRecords.size(); i++) {
                SearchHistoryBean searchHistoryBean = historyRecords.get(i);
                // Only the first entry with the same guid is removed, so saving an entry again
                // moves it to the front instead of duplicating it.
                if (beanToBeSaved.getGuid().equals(searchHistoryBean.getGuid())) {
                    historyRecords.remove(i);
                    break;
                }
            }
            historyRecords.add(0, beanToBeSaved);
            // Each call adds one entry to a list of at most ten, so dropping the last entry once
            // keeps the cap. Ten stored entries plus a new guid make eleven, and the oldest one
            // goes.
            if (historyRecords.size() > 10) {
                historyRecords.remove(historyRecords.size() - 1);
            }
            // apply updates the in-memory values at once and writes to disk in the background.
            sharedPreferences.edit().putString(SP_SEARCH_HISTORY, gson.toJson(historyRecords)).apply();
        } else {
            ArrayList<SearchHistoryBean> historyRecords = new ArrayList<>();
            historyRecords.add(beanToBeSaved);
            sharedPreferences.edit().putString(SP_SEARCH_HISTORY, gson.toJson(historyRecords)).apply();
        }
    }

    /**
     * 获取搜索历史
     */
    public static ArrayList<SearchHistoryBean> getSearchHistory() {
        SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences(SP_CLOUD_HISTORY, Context.MODE_PRIVATE);
        String historyRecord = sharedPreferences.getString(SP_SEARCH_HISTORY, "");
        if (!"".equals(historyRecord)) {
            Gson gson = new Gson();
            return gson.fromJson(historyRecord, new TypeToken<ArrayList<SearchHistoryBean>>() {
            }.getType());
        } else {
            // Returns a fresh empty list when nothing has been saved. Every call returns a newly
            // parsed list, so changes made to it are not stored.
            return new ArrayList<>();
        }
    }


    /**
     * 删除搜索历史中的某一条记录
     */
    public static void removeSearchHistory(int position) {
        SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences(SP_CLOUD_HISTORY, Context.MODE_PRIVATE);
        String historyRecord = sharedPreferences.getString(SP_SEARCH_HISTORY, "");
        if (!"".equals(historyRecord)) {
            Gson gson = new Gson();
            ArrayList<SearchHistoryBean> historyRecords = gson.fromJson(historyRecord, new TypeToken<ArrayList<SearchHistoryBean>>() {
            }.getType());
            // position is an index into the newest-first list from getSearchHistory. An index
            // outside that list throws IndexOutOfBoundsException.
            historyRecords.remove(position);
            sharedPreferences.edit().putString(SP_SEARCH_HISTORY, gson.toJson(historyRecords)).apply();
        }
    }

    /**
     * 保存提问标题/内容
     */
    public static void saveAskQuestion(String title, String askContent) {
        SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences(SP_CLOUD_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SP_ASK_TITLE, title);
        edit.putString(SP_ASK_CONTENT, askContent);
        edit.apply();
    }

    /**
     * 清空问题
     */
    public static void clearAskQuestion() {
        SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences(SP_CLOUD_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Clearing writes empty strings rather than removing the keys.
        edit.putString(SP_ASK_TITLE, "");
        edit.putString(SP_ASK_CONTENT, "");
        edit.apply();
    }
}
