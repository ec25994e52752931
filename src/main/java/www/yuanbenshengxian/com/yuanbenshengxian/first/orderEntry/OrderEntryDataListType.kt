/*
 * Gson type token that keeps the generic type, so JSON parses into an ArrayList of search DataBean
 * items.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import com.google.gson.reflect.TypeToken

import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean.OrderEntrySearchBean

class ChooseJsonTypeToken : TypeToken<ArrayList<OrderEntrySearchBean.DataBean>>()
