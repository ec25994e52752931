/*
 * Subclasses Gson's TypeToken so that the type ArrayList<OrderEntrySearchBean.DataBean> is still
 * known at runtime when a list is deserialised.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

class OrderEntrySearchTypeToken :
    TypeToken<ArrayList<OrderEntrySearchBean.DataBean>>()
