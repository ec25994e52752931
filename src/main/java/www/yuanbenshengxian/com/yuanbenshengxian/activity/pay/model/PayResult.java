package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.model;

public class PayResult {
    private String resultStatus;

    /** Reads resultStatus out of the string PayTask.pay returns: "resultStatus={9000};memo={...};result={...}". */
    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
