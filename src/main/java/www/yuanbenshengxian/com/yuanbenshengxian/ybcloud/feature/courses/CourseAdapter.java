/*
 * Fills each course row of a recycler list from a CourseItemBean and, on tap, opens the detail
 * activity that matches the course's file type. The adapter only creates CourseHolder instances.
 * Each holder looks up its views once in onInitializeView, then setData refills them every time
 * the row is rebound to another item. The holder is an inner class so its click handler can start
 * activities with the adapter's context.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class CourseAdapter extends RecyclerAdapter<CourseItemBean> {

    /**
     * Context kept from construction; holders use it to build their intents and to call
     * startActivity.
     */
    private Context mContext;

    public CourseAdapter(Context _context) {
        super(_context);
        this.mContext = _context;
    }

    public CourseAdapter(Context _context, List<CourseItemBean> _data) {
        super(_context, _data);
        mContext = _context;
    }

    @Override
    public BaseViewHolder<CourseItemBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so all rows share one layout.
        return new CourseHolder(parent);
    }

    class CourseHolder extends BaseViewHolder<CourseItemBean> {
        SimpleDraweeView imgPic;
        CustomFontTextView tvCourseTitle, tvCourseType, tvPlayNum, tvWriterName, courseDescription, tvMeasureNum, vipTag;
        ImageView imgCourseType, imgMeasureIcon;
        SimpleDraweeView imgHead;

        public CourseHolder(ViewGroup parent) {
            super(parent, R.layout.c_item_course_list);
        }

        @Override
        public void setData(CourseItemBean data) {
            super.setData(data);
            tvCourseTitle.setText(data.getTitle());
            tvWriterName.setText(data.getAuthorName());
            courseDescription.setText(data.getIntro());
            // Concatenating with an empty string hands setText a String even when the count field
            // is null.
            tvPlayNum.setText("" + data.getPayNum());
            tvMeasureNum.setText("" + data.getVideoNum());
            // MEMBER shows the VIP tag and GENERAL hides it; rows are recycled, so each state is
            // set explicitly rather than assumed from the layout.
            if ("MEMBER".equals(data.getPrivilegeLevel())) {
                vipTag.setVisibility(View.VISIBLE);
            } else if ("GENERAL".equals(data.getPrivilegeLevel())) {
                vipTag.setVisibility(View.GONE);
            }

            // The file type picks the type icon and label; only the text type hides the measure
            // icon, and INVISIBLE keeps its space in the layout.
            if ("AUDIO".equals(data.getFileType())) {
                imgCourseType.setImageResource(R.drawable.cloud_earphones_s);
                tvCourseType.setText("音频");
                imgMeasureIcon.setVisibility(View.VISIBLE);
            } else if ("VIDEO".equals(data.getFileType())) {
                imgCourseType.setImageResource(R.drawable.cloud_video_s);
                tvCourseType.setText("视频");
                imgMeasureIcon.setVisibility(View.VISIBLE);
            } else if ("TEXT".equals(data.getFileType())) {
                imgCourseType.setImageResource(R.drawable.cloud_eye_white_m);
                tvCourseType.setText("图文");
                imgMeasureIcon.setVisibility(View.INVISIBLE);
            }

            // Only the first surface image is shown. A null or empty list clears the image the
            // recycled row held.
            if (data.getSurfaceImg() != null && data.getSurfaceImg().size() != 0) {
                imgPic.setImageURI(data.getSurfaceImg().get(0));
            } else {
                imgPic.setImageURI((Uri) null);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Views are looked up once per holder here and reused by setData on every rebind,
            // which needs them already set.
            imgPic = findViewById(R.id.img_pic);
            tvCourseType = findViewById(R.id.tv_course_type);
            imgCourseType = findViewById(R.id.img_course_type);
            tvPlayNum = findViewById(R.id.tv_play_num);
            tvCourseTitle = findViewById(R.id.tv_course_title);
            courseDescription = findViewById(R.id.course_description);
            tvWriterName = findViewById(R.id.tv_writer_name);
            imgHead = findViewById(R.id.img_head);
            imgMeasureIcon = findViewById(R.id.img_measure_icon);
            tvMeasureNum = findViewById(R.id.tv_measure_num);
            vipTag = findViewById(R.id.vip_tag);
        }

        @Override
        public void onItemViewClick(CourseItemBean data) {
            // Audio courses open CourseIndexAc, video courses open CourseVodIndexAc, and any other
            // value, including TEXT or null, opens CourseTextIndexAc; each intent carries the
            // course guid as CourseGuid.
            if ("AUDIO".equals(data.getFileType())) {
                Intent intent = new Intent(mContext, CourseIndexAc.class);
                intent.putExtra("CourseGuid", data.getGuid());
                // Marks the audio screen with isWholeStation when AppContext holds a binder that
                // reports this course's guid; the null check keeps the comparison from running
                // before any binder is held.
                if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(data.getGuid())) {
                    intent.putExtra("isWholeStation", true);
                }
                mContext.startActivity(intent);
            } else if ("VIDEO".equals(data.getFileType())) {
                Intent intent = new Intent(mContext, CourseVodIndexAc.class);
                intent.putExtra("CourseGuid", data.getGuid());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, CourseTextIndexAc.class);
                intent.putExtra("CourseGuid", data.getGuid());
                mContext.startActivity(intent);
            }
        }
    }
}
