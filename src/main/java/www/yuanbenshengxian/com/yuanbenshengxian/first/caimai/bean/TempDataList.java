/*
 * Holds one process-wide static list of SortModel records; setTempDataList clears it and refills
 * it in place, so any code holding that list reference sees the new contents.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.util.ArrayList;

/**
 * 存储供应商数据编辑时的数据
 */

public class TempDataList {


    /**存储数据
     */
    public static ArrayList<SortModel> tempDataList = new ArrayList<SortModel>();

    /**
     * 设置数据
     * @param dataList
     */
    public static void setTempDataList(ArrayList<SortModel> dataList) {
        tempDataList.clear();
        tempDataList.addAll(dataList);
    }
}
