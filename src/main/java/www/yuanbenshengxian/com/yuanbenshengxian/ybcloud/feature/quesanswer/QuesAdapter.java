/*
 * Renders the question list with two layouts. Rows of type TYPE_NO_PICTURE show at most one
 * thumbnail, and rows of type TYPE_PICTURE show a three-column grid of all problem images. Every
 * row shows the title and the answer count. The answer button is registered as a child-click
 * target, so the hosting fragment's child-click listener receives taps on it. Item types come from
 * QuesAnswerFragment, which picks the picture layout only for two or more images.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;

public class QuesAdapter extends BaseMultiItemQuickAdapter<QuesBean, BaseViewHolder> {
    public QuesAdapter(List<QuesBean> data) {
        super(data);
        addItemType(QuesBean.TYPE_NO_PICTURE, R.layout.item_ques_no_picture);
        addItemType(QuesBean.TYPE_PICTURE, R.layout.item_ques_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuesBean item) {
        helper.setText(R.id.tv_title, item.getProblemTitle());
        String answerNum = item.getAnswerNum();
        // The count is compared as a string: "0" becomes "暂无回答" (no answers yet), and any other
        // value, e.g. "4", becomes "4回答".
        helper.setText(R.id.tv_answer_count, "0".equals(answerNum) ? "暂无回答" : answerNum + "回答");
        // When the check status equals "WAIT", the check label and the divider are shown; any
        // other value, including null, hides both.
        boolean looked = "WAIT".equals(item.getCheckStatus());
        helper.setGone(R.id.tv_check, looked);
        helper.setGone(R.id.divider, looked);
        helper.addOnClickListener(R.id.btn_answer);
        switch (item.getItemType()) {
            case QuesBean.TYPE_NO_PICTURE:
                // A no-picture row can still carry one image. With exactly one URL, the fragment
                // picks this type and that image fills the single pic view; with a null or empty
                // list, the view is hidden.
                if (item.getProblemImg() != null && item.getProblemImg().size() > 0) {
                    helper.setGone(R.id.pic, true);
                    showThumb(helper.<SimpleDraweeView>getView(R.id.pic), item.getProblemImg().get(0));
                } else {
                    helper.setGone(R.id.pic, false);
                }
                break;
            case QuesBean.TYPE_PICTURE:
                // Only rows with two or more images reach this case. A new grid adapter is bound
                // each time, so recycled rows show the current question's images.
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_question_answer_child, item.getProblemImg()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        showThumb(helper.<SimpleDraweeView>getView(R.id.img), item);
                    }
                });
                break;
        }
    }

    //展示缩略图
    private static void showThumb(SimpleDraweeView draweeView, String url) {
        // Null or empty URLs and a missing view are skipped before a Fresco request is made; the
        // request is resized to 114×78 dp.
        if (url == null || "".equals(url)) return;
        if (draweeView == null) {
            return;
        }


        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DP2PX.dip2px(draweeView.getContext(), 114),
                        DP2PX.dip2px(draweeView.getContext(), 78)))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        draweeView.setController(controller);
    }
}
