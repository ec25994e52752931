/*
 * Lets the user write a question with a title, an optional body and up to three pictures, then
 * posts it as a multipart form. initView restores a saved draft from the "cloud_history"
 * preferences. The picture grid shows the chosen images plus an add cell that opens the image
 * picker. The picker's result arrives in onActivityResult and replaces the grid's contents.
 * mSelectPath and the adapter data are kept in step by position. Leaving with text offers to save
 * the draft, while leaving with both fields empty, or posting successfully, clears it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.HistoryRecordUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ImageUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class AskActivity extends BaseActivity {


    TextView tvSmallTitle;
    EditText edTitle;
    TextView tvTipsTitle;
    TextView tvTipsContent;
    EditText etContent;
    RecyclerView recyclerView;
    ImageButton btnClose;

    RelativeLayout layoutTips;
    ConstraintLayout layoutCommonTitleBar;
    TextView tvLargeTitle;
    TextView back;

    private BaseQuickAdapter<Uri, BaseViewHolder> adapter;
    /**
     * Absolute paths from the picker, in the same order as the adapter data; sent back as
     * default_list on the next pick.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Grid cell with the add button; it is removed while three pictures are shown and added back
     * when one is deleted.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("提问");
        tvSmallTitle.setText("发布问题");
        // post defers the split until the view has gone through its queued layout, so
        // autoSplitText works on the laid-out TextView.
        tvTipsContent.post(new Runnable() {
            @Override
            public void run() {
                tvTipsContent.setText(TextFormatUtil.autoSplitText(tvTipsContent, "· "));
            }
        });

        initRecyclerView();

        // The draft keys default to "", so with no saved draft both fields start empty.
        SharedPreferences cloudHistory = AppContext.getAppContext().getSharedPreferences("cloud_history", Context.MODE_PRIVATE);
        edTitle.setText(cloudHistory.getString("sp_question_title", ""));
        // Puts the cursor after the restored title, e.g. an 8-character draft leaves the cursor at
        // index 8.
        edTitle.setSelection(edTitle.getText().toString().length());

        etContent.setText(cloudHistory.getString("sp_ask_content",""));

    }

    @Override
    protected void setEvent() {
        // The small title text in the bar acts as the publish button.
        tvSmallTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProblem();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutTips.setVisibility(View.GONE);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Both values are trimmed, so whitespace-only input counts as empty and exits without the
        // dialog.
        final String title = edTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        if ("".equals(title) && "".equals(content)) {
            //删除标题和内容草稿
            HistoryRecordUtils.clearAskQuestion();
            super.onBackPressed();
        } else {
            //弹出对话框：是否保存草稿
            DialogUtils.showExitDialog(AskActivity.this, new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    HistoryRecordUtils.saveAskQuestion(title, content);
                    // AskActivity.super runs the base back behaviour directly, skipping this
                    // override so the dialog does not appear again.
                    AskActivity.super.onBackPressed();
                }
            }, new DialogUtils.OnCancelListener() {
                @Override
                public void onCancel() {
                    HistoryRecordUtils.clearAskQuestion();
                    AskActivity.super.onBackPressed();
                }
            });
        }
    }

    private void initRecyclerView() {
        // Three columns, matching the three-picture limit enforced by the picker and the footer
        // logic.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_ask_question_pic, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Uri item) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_pic);

                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(item)
                        .setResizeOptions(new ResizeOptions(DP2PX.dip2px(mContext, 109), DP2PX.dip2px(mContext, 109)))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(simpleDraweeView.getController())
                        .setImageRequest(imageRequest)
                        .build();
                simpleDraweeView.setController(controller);
                //设置删除监听
                helper.addOnClickListener(R.id.btn_delete);

            }
        };
        recyclerView.setAdapter(adapter);

        footerView = View.inflate(this, R.layout.item_ask_question_footer, null);
        //点击添加图片
        footerView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ImageUtils.requestPermissionsForOpenCamera(AskActivity.this, new ImageUtils.OnPermissionsListener() {
                  @Override
                  public void onPermissionsListener() {
                      choicePics(1);
                  }
              });
            }
        });
        adapter.addFooterView(footerView);
        // The footer flows as one grid cell beside the pictures instead of taking a full row.
        adapter.setFooterViewAsFlow(true);
        // Called again because setAdapter already attached the adapter before the flow setting, so
        // the grid's span lookup is rebuilt with it.
        adapter.onAttachedToRecyclerView(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size is checked before removal: at three, setUris had removed the footer, so
                // it is added back as the count drops to two.
                if (adapter.getData().size() == 3) {
                    adapter.addFooterView(footerView);
                }
                adapter.remove(position);
                // Removing the same index keeps mSelectPath aligned with the grid, so the next
                // picker launch gets only the remaining paths.
                mSelectPath.remove(position);
            }
        });

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 200 is the request code that choicePics uses.
            if (requestCode == 200) {
                //获取选择器返回的数据
                mSelectPath = data.getStringArrayListExtra("select_result");
                setUris(mSelectPath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUris(List<String> uris) {
        // The data is cleared first so the grid mirrors the returned list instead of appending to
        // it.
        adapter.getData().clear();
        for (int i = 0; i < uris.size(); i++) {
            adapter.addData(Uri.parse("file://" + uris.get(i)));
        }

        // Only a full set of three hides the add cell; with fewer, the user can still add.
        if (adapter.getData().size() == 3) {
            adapter.removeFooterView(footerView);
        }
    }

    /**
     * 图片选择器
     */
    public void choicePics(int sin_or_mut) {
        // Opens the picker with camera enabled and a cap of three. A sin_or_mut of 1 or 0 is
        // passed as select_count_mode, and any other value leaves that extra unset. The only
        // caller here passes 1.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 3);
        if (sin_or_mut == 1) {
            intent.putExtra("select_count_mode", 1);
        } else if (sin_or_mut == 0) {
            intent.putExtra("select_count_mode", 0);
        }
        // Earlier choices are sent only when there are some, so the first launch has no
        // default_list.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, 200);
    }

    /**
     * 发布问题
     */
    private void addProblem() {

        String title = edTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Titles under five characters after trimming are refused with a toast, e.g. "abcd" sends
        // nothing.
        if ("".equals(title) || (title.length() < 5)) {
            Toast.makeText(AskActivity.this, "请输入问题并以问号结尾（5~49字）", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appends a full-width question mark unless the title already ends with an ASCII or
        // full-width one, e.g. "How to store" becomes "How to store？".
        if (!title.endsWith("?") && !title.endsWith("？")) {
            title += "？";
        }
        try {
            List<Uri> data = adapter.getData();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // These three text parts are always sent, with themeGuid left empty.
            builder.addFormDataPart("problemTitle", title)
                    .addFormDataPart("problemContent", content)
                    .addFormDataPart("themeGuid", "");

            for (Uri uri : data) {
                File file = new File(new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null));
                Logger.d("copa uri:" + file.getAbsolutePath());
                // Each picture becomes its own part under the shared name problemImg, carrying its
                // file name and an image/jpg type.
                builder.addFormDataPart("problemImg",
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), file));
            }

            // On success the draft is cleared before finishing, so a posted question is not
            // restored on the next visit.
            ApiServiceManager.getApiService().addProblem(builder.build())
                    .compose(RxTransformers.<BaseResult>transform(this))
                    .subscribe(new DefaultObserver<BaseResult>(this) {
                        @Override
                        public void onSuccess(BaseResult result) {
                            Toast.makeText(AskActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                            HistoryRecordUtils.clearAskQuestion();
                            finish();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance(this).showToast("糟糕，出错了(^_^)");
        }

    }
}
