/*
 * Renders each answer as a list row with a title, the content and a line of like count, comment
 * count and time. Rows of type 1 also get a three-column grid of thumbnails built from the
 * answer's request images. Both item types use the same item_answer layout, so convert only shows
 * or hides the grid and never swaps layouts. The item type must be set on each AnswerBean before
 * it reaches the adapter; QuesAnswerFragment sets it from whether the image list is empty.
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

public class AnswerAdapter extends BaseMultiItemQuickAdapter<AnswerBean, BaseViewHolder> {
    public AnswerAdapter(List<AnswerBean> data) {
        super(data);
        // 0: no picture, 1: pictures
        addItemType(0, R.layout.item_answer);
        addItemType(1, R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        // The info line joins the bean's values as they come, e.g. likes 3, replies 5 and time T
        // give "3赞·5评论    T".
        helper.setText(R.id.tv_title, item.getProblemTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_info, item.getLikeNum() + "赞·" + item.getReplyNum() + "评论" + "    " + item.getCreateTime());


        // The flag passed to setGone means visible: false hides the grid for rows without images,
        // and true shows it.
        switch (item.getItemType()) {
            case 0:
                helper.setGone(R.id.recycler_view, false);
                break;
            case 1:
                helper.setGone(R.id.recycler_view, true);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // A fresh layout manager and inner adapter are set on every bind, so a row reused
                // from another answer never keeps that answer's images.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setNestedScrollingEnabled(false);
                // Each cell of the inner grid gets one image URL from the answer's request images.
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_question_answer_child, item.getRequestImg()) {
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
        // A null or empty URL or a missing view returns before any request is built.
        if (url == null || "".equals(url)) return;
        if (draweeView == null) {
            return;
        }


        // ResizeOptions has Fresco decode at about the cell's pixel size (114×78 dp converted by
        // DP2PX) instead of the full image size.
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
