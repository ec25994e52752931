package www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview;

import java.util.Comparator;

import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.sortghs.GHSModelBean;

/**
 * Orders suppliers by their sort letter for the list and the side letter bar: "@" first, "#" (names
 * not starting with a letter) last, the letters in between alphabetically.
 */
public class PinyinComparator implements Comparator<GHSModelBean> {

    @Override
    public int compare(GHSModelBean o1, GHSModelBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
