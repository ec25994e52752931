package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean.DataBean

/**
 * 得到搜索数据集合类型的TypeToken
 */

class DataBeanListType : TypeToken<ArrayList<DataBean>>()
