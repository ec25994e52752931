package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for Retrofit calls: the request runs on the io scheduler and the result is
 * delivered on the main thread. The transform variants also end the stream when the screen that
 * asked for it is destroyed, so no callback reaches a dead activity or fragment.
 */
public class RxTransformers {

    private RxTransformers() {
    }

    /**
     * io → main thread, disposed when the activity is destroyed.
     */
    public static <T> ObservableTransformer<T, T> transform(final RxAppCompatActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
            }
        };
    }

    /**
     * io → main thread, disposed when the fragment's view is destroyed.
     */
    public static <T> ObservableTransformer<T, T> transform(final RxFragment fragment) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(fragment.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
        };
    }

    /**
     * io → main thread, with no lifecycle (for callers that are not a screen, e.g. a Service).
     */
    public static <T> ObservableTransformer<T, T> transformWithOutAc() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
