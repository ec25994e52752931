package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base;

/**
 * Envelope of every Retrofit answer: {code, state, msg, data, pageObj{totalPages, totalRecords}}.
 * state tells success; code 901 means the session has expired (see DefaultObserver).
 */
public class BaseResult<T> {

    private int code;
    private boolean state;
    private String msg;
    private T data;
    private PageObjBean pageObj;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    /**
     * Paging of a list answer.
     */
    public static class PageObjBean {
        private int totalPages;
        private int totalRecords;

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRecords() {
            return totalRecords;
        }
    }
}
