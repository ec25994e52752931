package www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Turns Chinese text into its pinyin for sorting and searching names: "北京" → "beijing". Characters
 * that are not Chinese are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** The lowercase pinyin of every character joined without spaces. */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (Pinyin.isChinese(c)) {
                sb.append(Pinyin.toPinyin(c).toLowerCase());
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
