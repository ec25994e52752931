package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The bridge between the payment page and the app: the page calls PayInteraction (added to the WebView as "Native"),
 * which hands each call to the screen's IPay on the main thread (JavaScript calls arrive on the WebView's own thread).
 */
public class IPayInterface {

    public interface IPay {
        /** The page asks to dial this number. */
        void phone(String phone);

        /** The page hands over the Alipay order string to pay. */
        void pay(String orderString);

        /** The page has history to go back to: show the back button. */
        void showBack();
    }

    public static class PayInteraction {
        private final IPay iPay;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public PayInteraction(IPay iPay) {
            this.iPay = iPay;
        }

        @JavascriptInterface
        public void phone(final String phone) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iPay.phone(phone);
                }
            });
        }

        @JavascriptInterface
        public void pay(final String orderString) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iPay.pay(orderString);
                }
            });
        }

        @JavascriptInterface
        public void showBack() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iPay.showBack();
                }
            });
        }
    }
}
