// Stand-in for TinyPinyin's Android city lexicon (com.github.promeg:tinypinyin-lexicons-android-cncity), which no registry serves:
// only the members this app calls. The word list is the served TinyPinyin jar's own tinypinyin/cncity.txt ("CHONG'QING 重庆" a line),
// with a few common cities built in should that resource be absent.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/** Pinyin of Chinese city names whose characters read differently from their common reading (重庆 CHONG QING, 长沙 CHANG SHA, 厦门 XIA MEN). */
public final class CnCityDict extends PinyinMapDict {
    private static volatile CnCityDict instance;

    private final Map<String, String[]> dict = new HashMap<>();

    private CnCityDict() {
        dict.put("重庆", new String[]{"CHONG", "QING"});
        dict.put("长沙", new String[]{"CHANG", "SHA"});
        dict.put("长春", new String[]{"CHANG", "CHUN"});
        dict.put("厦门", new String[]{"XIA", "MEN"});
        dict.put("成都", new String[]{"CHENG", "DU"});
        dict.put("蚌埠", new String[]{"BENG", "BU"});
        dict.put("六安", new String[]{"LU", "AN"});
        InputStream in = CnCityDict.class.getClassLoader().getResourceAsStream("tinypinyin/cncity.txt");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) {
                    dict.put(parts[1], parts[0].replace("\uFEFF", "").split("'"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return dict;
    }
}
