/*
 * Shows one question, picked by the "guid" intent extra, with its review status, title, text and
 * images, followed by a paged list of answers; its author can delete it and a logged-in user can
 * go on to answer it. initView builds the image and answer adapters first, then requests the
 * question detail, whose callback fills the header and the image adapter. onResume requests the
 * answer list separately and replaces its rows, while page and totlePage track paging for that
 * list. The status label's visibility, set from the detail, also decides whether the answer
 * actions open the answer screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;

public class DisscussListAc extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign these views by field name;
     * they are null until binding and after unbind.
     */
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    TextView statusTv;
    TextView delBtn;
    TextView titleTv;
    TextView description;
    RecyclerView picRecycler;
    TextView answerColloct;
    ConstraintLayout titleCl;
    RecyclerView recyclerAnswer;
    TextView noAnswer;
    RelativeLayout headerRl;
    TextView goToAsk;
    /**
     * Question image adapter; initPicRecycler must run before initHeaderInfo adds to it, or that
     * call would hit null.
     */
    private QuickAdapter<String> adapter = null;
    private QuickAdapter<CommentListBean> recyclerAnswerAdapter = null;
    /**
     * One-based page number sent with the answer list request; it only changes by growing one step
     * per appending call.
     */
    private int page = 1;
    /**
     * Overwritten with the total page count from each successful answer list response.
     */
    private int totlePage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disscuss_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rightMenu.setVisibility(View.GONE);
        // Both adapters are created here, before the detail request whose callback fills the image
        // adapter.
        initPicRecycler();
        initAnswerRecycler();

        getAnwserDetail();
    }


    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAnswer();
            }
        });
        noAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAnswer();
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, and replaces the answer rows
        // instead of appending, so answers added elsewhere show up without duplicating the old
        // rows.
        getCommentList1(false, false);
    }

    private void goToAnswer() {
        if (LoginManager.isLogin()) {
            // statusTv is shown only for WAIT and UNPASS questions, so a tap on those does
            // nothing; before the detail arrives, the label's layout visibility decides.
            if (statusTv.getVisibility() != View.VISIBLE) {//未审核的不允许回答
                Intent intent = new Intent(this, AnwserAc.class);
                intent.putExtra("title", titleTv.getText().toString());
                // The question's own guid extra is forwarded under the key questionGuid, together
                // with the displayed title.
                intent.putExtra("questionGuid", getIntent().getStringExtra("guid"));
                startActivity(intent);
            }
        } else {
            // A user who is not logged in is sent to the login screen; the answer screen is not
            // opened afterwards.
            Intent intent = new Intent(this, LoginYbCloudActivity.class);
            startActivity(intent);
        }
    }

    //初始化头信息
    private void initHeaderInfo(QuestionDetailBean data) {
        // Any other status, including null, leaves the label as it was; calling equals on the
        // constant avoids a null check.
        if ("PASS".equals(data.getCheckStatus())) {
            statusTv.setVisibility(View.GONE);
        } else if ("WAIT".equals(data.getCheckStatus())) {
            statusTv.setText("审核中");
            statusTv.setVisibility(View.VISIBLE);
        } else if ("UNPASS".equals(data.getCheckStatus())) {
            statusTv.setText("审核未通过");
            statusTv.setVisibility(View.VISIBLE);
        }

        titleTv.setText(data.getProblemTitle());
        description.setText(data.getProblemContent());

        if (data.getImgs() == null || data.getImgs().size() == 0) {
            picRecycler.setVisibility(View.GONE);
        } else {
            // addAll appends, so each detail load adds its images to whatever the adapter already
            // holds.
            adapter.addAll(data.getImgs());
            picRecycler.setVisibility(View.VISIBLE);
        }
        // The count arrives as a string: "0" shows the no-answers text, while "3" shows "3回答".
        if ("0".equals(data.getAnswerNum())) {
            answerColloct.setText("暂无回答");
        } else {
            answerColloct.setText(data.getAnswerNum() + "回答");
        }

        // Only the question's creator sees the delete button, and its listener is attached only in
        // that case.
        if (data.getCreateGuid().equals(LoginManager.getUserId())) {
            delBtn.setVisibility(View.VISIBLE);
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delQuestion();
                }
            });
        } else {
            delBtn.setVisibility(View.GONE);
        }
    }

    //删除问题
    private void delQuestion() {
        // The delete request is sent only after the user confirms in the dialog.
        DialogUtils.showSureDelDialog(this, "确定删除该问题?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiServiceManager.getApiService().delProblem(getIntent().getStringExtra("guid"))
                        .compose(RxTransformers.transform(DisscussListAc.this))
                        .subscribe(new DefaultObserver<BaseResult>(DisscussListAc.this, true) {
                            @Override
                            public void onSuccess(BaseResult baseResult) {
                                if (baseResult != null) {
                                    // RESULT_OK is returned with the original intent, so the
                                    // caller still has the deleted guid, and the screen closes; a
                                    // null result keeps it open.
                                    DisscussListAc.this.setResult(RESULT_OK, getIntent());
                                    DisscussListAc.this.finish();
                                }
                            }
                        });
            }
        });
    }

    //请求数据初始化问题详情
    private void getAnwserDetail() {
        ApiServiceManager.getApiService().loadDataById(getIntent().getStringExtra("guid"))
                .compose(RxTransformers.transform(DisscussListAc.this))
                .subscribe(new DefaultObserver<BaseResult<QuestionDetailBean>>(DisscussListAc.this, false) {
                    @Override
                    public void onSuccess(BaseResult<QuestionDetailBean> baseResult) {
                        // A null response or null data leaves the header as laid out.
                        if (baseResult != null && baseResult.getData() != null) {
                            initHeaderInfo(baseResult.getData());
                        }
                    }
                });
    }

    //图片适配器
    private void initPicRecycler() {
        adapter = new QuickAdapter<String>(this, R.layout.c_item_news_question_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item, int position) {
                // Each image is shown through the helper with a size limit of 75 by 75.
                helper.setImageSimpleDraweeViewLimitSize(R.id.img_pic, item, 75, 75);
            }

        };
        picRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picRecycler.setAdapter(adapter);
    }

    //回答的信息列表
    private void initAnswerRecycler() {
        recyclerAnswerAdapter = new QuickAdapter<CommentListBean>(this, R.layout.c_item_discuss_answer_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CommentListBean item, int position) {
                helper.setImageSimpleDraweeViewLimitSize(R.id.head_pic, item.getHeadImg(), 20, 20);
                helper.setText(R.id.author_tv, item.getNickName());
                helper.setText(R.id.date, item.getCreateTime());
                helper.setText(R.id.content, item.getContent());
                helper.setText(R.id.heart_num, item.getLikeNum());
                helper.setText(R.id.discuss_num, item.getReplyNum());
                // Only a department type id of exactly "31" shows the company icon; the else
                // branch is needed because rows are recycled and would otherwise keep an earlier
                // row's icon.
                if ("31".equals(item.getDeptTypeId())) {
                    helper.setVisible(R.id.icon_company, true);
                } else {
                    helper.setVisible(R.id.icon_company, false);
                }
                // A new image adapter is made on each bind, so a recycled row never keeps the
                // previous answer's pictures.
                final QuickAdapter<String> adapter = new QuickAdapter<String>(DisscussListAc.this, R.layout.c_item_news_question_list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String url, int position) {
                        SimpleDraweeView view = (SimpleDraweeView) helper.getView(R.id.img_pic);
                        ViewGroup.LayoutParams para = view.getLayoutParams();
                        // The 114 dp size is converted to pixels for the view, and showThumb gets
                        // the same 114 dp so the image is decoded at that size.
                        para.height = DensityUtil.dip2px(DisscussListAc.this, 114);
                        para.width = DensityUtil.dip2px(DisscussListAc.this, 114);
                        view.setLayoutParams(para);
                        showThumb(view, url, 114, 114);
                        // Tapping an image opens the same answer detail as tapping the row, keyed
                        // by the answer's guid.
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DisscussListAc.this, DiscussDetailNewAc.class);
                                intent.putExtra("prosId", item.getGuid());
                                startActivity(intent);
                            }
                        });
                    }
                };
                ((RecyclerView) helper.getView(R.id.pic_recycler)).setLayoutManager(new LinearLayoutManager(DisscussListAc.this, LinearLayoutManager.HORIZONTAL, false));
                ((RecyclerView) helper.getView(R.id.pic_recycler)).setAdapter(adapter);

                // A null or empty image array hides the row's image strip; otherwise each URL is
                // added in order and the strip is shown.
                if (item.getRequestImg() == null || item.getRequestImg().length == 0) {
                    ((RecyclerView) helper.getView(R.id.pic_recycler)).setVisibility(View.GONE);
                } else {
                    String[] strings = item.getRequestImg();
                    for (String s : strings) {
                        adapter.add(s);
                    }
                    ((RecyclerView) helper.getView(R.id.pic_recycler)).setVisibility(View.VISIBLE);
                }

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DisscussListAc.this, DiscussDetailNewAc.class);
                        intent.putExtra("prosId", item.getGuid());
                        startActivity(intent);
                    }
                });

            }

        };

        recyclerAnswer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerAnswer.setAdapter(recyclerAnswerAdapter);
    }


    /**
     * With isAdd true, the page number rises before the request and the rows are appended: from
     * page 1 it asks for page "2". With isAdd false, the current page is fetched again and its
     * rows replace the list.
     */
    private void getCommentList1(final boolean isAdd, boolean isLoading) {
        if (isAdd) {
            page++;
        }
        ApiServiceManager.getApiService().findOne("PROBLEM", getIntent().getStringExtra("guid"), page + "", SystemState.pageSize)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CommentListBean>>>(this, false) {

                    @Override
                    public void onSuccess(BaseResult<ArrayList<CommentListBean>> baseResult) {
                        if (baseResult != null) {
                            totlePage = baseResult.getPageObj().getTotalPages();
                            // An empty page hides the list and shows the noAnswer text, which
                            // setEvent also wires to goToAnswer.
                            if (baseResult.getData().size() != 0) {
                                if (isAdd) {
                                    recyclerAnswerAdapter.addAll(baseResult.getData());
                                } else {
                                    recyclerAnswerAdapter.replaceAll(baseResult.getData());
                                }
                                noAnswer.setVisibility(View.GONE);
                                recyclerAnswer.setVisibility(View.VISIBLE);
                            } else {
                                noAnswer.setVisibility(View.VISIBLE);
                                recyclerAnswer.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * Loads a URL into a drawee, decoding it at width by height dp converted to pixels; a null or
     * empty URL or a null view returns without touching the view.
     */
    private static void showThumb(SimpleDraweeView draweeView, String iconURL, int width, int height) {

        if ((iconURL == null) || "".equals(iconURL))
            return;

        if (draweeView == null)
            return;
        Uri uri = Uri.parse(iconURL);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(draweeView.getContext(), width),
                        DensityUtil.dip2px(draweeView.getContext(), height)))
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setControllerListener(new BaseControllerListener<ImageInfo>());
        // Passing the current controller lets Fresco reuse it rather than allocate a new one on
        // each bind.
        DraweeController newDrawable = builder.setImageRequest(request).setOldController(draweeView.getController()).build();
        draweeView.setController(newDrawable);

    }
}
