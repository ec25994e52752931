/*
 * Runs the collect and cancel-collect requests on the cached main ApiService. Each call hides the
 * soft keyboard, ties the request to the activity through RxTransformers, and subscribes a
 * DefaultObserver whose success path passes the BaseResult to an optional listener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;

/**
 * Describe : 如点赞、收藏等之类的行为操作
 */
public class BehaviorHelper {

    /**
     * Called only when the result's state is true, because DefaultObserver routes false-state
     * results to its own onFail toast.
     */
    public interface OnSuccessListener{
        public void onSuccess(BaseResult result);
    }

    /**
     * Passes false to DefaultObserver, so no loading dialog appears. The arguments go to
     * addCollect in the order cId, type, collectType.
     */
    public static void addCollect(final RxAppCompatActivity activity, final String cId, String type,
                                  final String collectType, final OnSuccessListener listener){
        KeyboardUtils.hideSoftInput(activity);
        ApiServiceManager.getApiService().addCollect(cId, type, collectType)
                .compose(RxTransformers.<BaseResult>transform(activity))
                .subscribe(new DefaultObserver<BaseResult>(activity,false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if(listener != null){
                            listener.onSuccess(result);
                        }
                    }
                });
    }


    /**
     * The parameter order collectType, type, cId matches cancelLikeOrCollect. The one-argument
     * observer shows the loading dialog.
     */
    public static void cancelCollect(final RxAppCompatActivity activity, final String collectType, String type,
                                     final String cId, final OnSuccessListener listener){

        KeyboardUtils.hideSoftInput(activity);
        ApiServiceManager.getApiService().cancelLikeOrCollect(collectType, type, cId)
                .compose(RxTransformers.<BaseResult>transform(activity))
                .subscribe(new DefaultObserver<BaseResult>(activity) {
                    @Override
                    public void onSuccess(BaseResult result) {


                        if(listener != null){
                            listener.onSuccess(result);
                        }
                    }
                });
    }
}
