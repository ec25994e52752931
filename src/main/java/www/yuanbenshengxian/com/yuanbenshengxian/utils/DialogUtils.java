/*
 * Builds and shows modal dialogs for confirmations, notices, numeric or text input, and a small
 * stock list, each returning the user's choice through a callback. Almost every method follows one
 * sequence: create an AlertDialog with a custom style, call show(), then replace the window's
 * content with a layout and find views from that window. After that it fills the texts and wires
 * buttons that call the caller's listener and then dismiss. The listener interfaces pass back no
 * data, a string (reason, quantity, "s,p" pair, type code or JSON) or an int print count. No state
 * is kept between calls; each call makes and owns its own dialog.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortKuWeiBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.ZzwTempBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ImageUtils;

/**
 * Static helpers only; every method builds a fresh dialog from the given context, so the context
 * must be able to show windows, such as an activity.
 */
public class DialogUtils {

    /**
     * Callback with no data, called from a button's click handler just before that handler
     * dismisses the dialog.
     */
    public interface OnCommitListener {
        void onCommit();
    }

    /**
     * Called when the negative button is tapped, again before the dialog closes; closing by the
     * back key does not reach it.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Two-button confirm on dialog_alert whose message and both button labels come from the
     * caller. onCancelListener may be null; onCommitListener is called without a check, so a
     * caller must pass one.
     */
    public static AlertDialog showAlertDialog1(Context context,
                                               String title,
                                               String contentCommit,
                                               String contentCancle,
                                               OnCommitListener onCommitListener,
                                               OnCancelListener onCancelListener) {
        // dialogU is the custom style shared by the first group of methods; the later ones use
        // R.style.dialog instead.
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        Window window = alert.getWindow();
        // Back-key and outside-touch cancelling are both turned off here, so only tv_cancel or
        // tv_commit, or the returned handle, can close this dialog.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // show() must come before setContentView: AlertDialog installs its default content when it
        // is first shown, and that would replace a layout set earlier.
        alert.show();
        // If the window is null no layout is set and no buttons are wired, but the dialog is still
        // shown and returned.
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_cancel.setText(contentCancle);
            tv_commit.setText(contentCommit);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel callback is optional; with null the tap only dismisses.
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
        // The dialog is returned so the caller can dismiss it itself, for example when its screen
        // closes first.
        return alert;
    }

    /**
     * One-callback confirm on dialog_alert that keeps the layout's own button labels. tv_cancel
     * only dismisses, while tv_commit calls onCommit and then dismisses; back and outside touch
     * cannot close it.
     */
    public static AlertDialog showAlertDialog2(Context context,
                                               String title,
                                               OnCommitListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        Window window = alert.getWindow();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
        return alert;
    }

    /**
     * Same flow as the three-argument showAlertDialog2 but with the dialog_alert3 layout and its
     * labels; onCommitListener must not be null.
     */
    public static AlertDialog showAlertDialog3(Context context,
                                               String title,
                                               OnCommitListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        Window window = alert.getWindow();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert3);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
        return alert;
    }

    /**
     * Single-button notice built on dialog_alert: tv_cancel is hidden, and tv_commit reads "知道了"
     * and is the only visible way to close it.
     */
    public static AlertDialog showAlertDialog4(Context context,
                                               String title,
                                               OnCommitListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        Window window = alert.getWindow();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            // GONE removes the cancel button from the layout, so the commit button stays as the
            // sole action.
            tv_cancel.setVisibility(View.GONE);
            tv_commit.setText("知道了");
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
        return alert;
    }

    /**
     * Image notice: imgUrl is loaded into banner_detail. Tapping the image calls onCommit and
     * closes, while banner_cancle only closes. No handle is returned.
     */
    public static void showDialogInfoNotice(Context context, String imgUrl, OnCommitListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        // Unlike the first four methods, setCancelable is not turned off here, so the back key can
        // still close this dialog without calling the listener.
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_info_notice);
            alert.setCanceledOnTouchOutside(false);
            ImageView imageView = window.findViewById(R.id.banner_detail);
            ImageView banner_cancle = window.findViewById(R.id.banner_cancle);
            // Glide loads the image asynchronously; the dialog is already visible and fills in
            // once the image arrives.
            Glide.with(context).load(imgUrl).into(imageView);
            banner_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            // The whole image acts as the confirm button.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Like the three-argument showAlertDialog2 but returns nothing and draws the commit label in
     * the theme colour. The back key may still close it without a callback.
     */
    public static void showZsxDialog(Context context, String title,
                                     OnCommitListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            // getColor(int) resolves the colour resource on the context's theme-less Resources,
            // giving the ColorTheme value for the commit text.
            tv_commit.setTextColor(context.getResources().getColor(R.color.ColorTheme));
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Void overload using dialog_alert2; both listeners are called without null checks, so both
     * must be supplied.
     */
    public static void showAlertDialog2(Context context,
                                        String title,
                                        DialogUtils.OnCommitListener onCommitListener,
                                        DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert2);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel is reported before dismiss, so the caller's handler runs while the
                    // dialog is still on screen.
                    onCancelListener.onCancel();
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Same as the four-argument showAlertDialog2 but with fixed labels "暂不开启" and "立即开启"; both
     * listeners are required.
     */
    public static void showAlertDialog3(Context context,
                                        String title,
                                        DialogUtils.OnCommitListener onCommitListener,
                                        DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert2);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_cancel.setText("暂不开启");
            tv_commit.setText("立即开启");
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelListener.onCancel();
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Uses the framework android.app.AlertDialog with its default theme and a single "ok" button.
     * The listener receives the dialog and the button's which value, and the dialog closes by
     * itself after that button is tapped. Back or an outside touch closes it without calling the
     * listener.
     */
    public static void showSureDelDialog(AppCompatActivity activity, String message, DialogInterface.OnClickListener listener) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("ok", listener)
                .create()
                .show();
    }

    /**
     * The same prompt as showSureDelDialog with the default question "确定删除?".
     */
    public static void showSureDelDialog(AppCompatActivity activity, DialogInterface.OnClickListener listener) {
        showSureDelDialog(activity, "确定删除?", listener);
    }

    /**
     * Confirm dialog (dialog_alert layout, no title row) asking message. "确定" calls
     * onConfirmListener.onConfirm("") and closes it; "取消" only closes it.
     */
    public static void showAlertDialog(Context context, String message, final OnConfirmListener onConfirmListener) {
        // R.style.dialog rather than dialogU, so this confirm looks like the later dialogs in this
        // class.
        final AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setVisibility(View.GONE);
            tv_content.setText(message);
            tv_cancel.setText("取消");
            tv_commit.setText("确定");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmListener.onConfirm("");
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Head picture source: "拍照" opens the camera and "从相册选择" the gallery, each after its
     * permissions are granted (ImageUtils); the result comes back to the activity's
     * onActivityResult with ImageUtils.REQUEST_CODE_CAMERA (101) or REQUEST_CODE_SELECT_IMG (102).
     */
    public static void showDialogSelectImage(final AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            ImageUtils.requestPermissionsForOpenCamera(activity, null);
                        } else {
                            ImageUtils.requestPermissionsForSelectImg(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Read-only stock panel: a title built from goodsName plus a list with one row per entry in
     * data. Only iv_close (or the back key) closes it, and no callback is made.
     */
    public static void showGoodsKuQu(Context context, String goodsName, ArrayList<SortKuWeiBean.DataBean> data) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialogU).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_goods_kuqu);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_goods_name = window.findViewById(R.id.tv_goods_name);
            ImageView iv_close = window.findViewById(R.id.iv_close);
            RecyclerView rc_goods = (RecyclerView) window.findViewById(R.id.rc_goods);
            // A RecyclerView draws nothing until it has a layout manager, so this must be set for
            // rows to appear.
            rc_goods.setLayoutManager(new LinearLayoutManager(context));
            // Each row shows the entry's unit, stock weight and store name; an empty list leaves
            // only the title and close button.
            rc_goods.setAdapter(new BaseQuickAdapter<SortKuWeiBean.DataBean, BaseViewHolder>(R.layout.item_sort_goods_ku_qu, data) {
                @Override
                protected void convert(BaseViewHolder helper, SortKuWeiBean.DataBean item) {
                    helper.setText(R.id.tv_unit, item.getUnit());
                    helper.setText(R.id.tv_num, item.getStockWeight());
                    helper.setText(R.id.tv_ku_qu_name, item.getWareNameText());
                }
            });

            // For goodsName "X" the heading reads "X仓库库存信息".
            tv_goods_name.setText(goodsName + "仓库库存信息");

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Keep-or-discard prompt after editing with fixed texts: "保留" calls onCommit and "不保留" calls
     * onCancel. Both listeners may be null, in which case the tap only closes.
     */
    public static void showExitDialog(Context context,
                                      DialogUtils.OnCommitListener onCommitListener,
                                      DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_cancel.setText("不保留");
            tv_commit.setText("保留");
            tv_content.setText("将此次编辑保留？");
            // Content and commit colours are set from cloud colour resources so this prompt
            // differs from the plain dialog_alert look.
            tv_content.setTextColor(context.getResources().getColor(R.color.color_text_cloud));
            tv_commit.setTextColor(context.getResources().getColor(R.color.color_primary_cloud));
            // The title row of dialog_alert is hidden, leaving only the question and two buttons.
            tv_title.setVisibility(View.GONE);
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommitListener != null) {
                        onCommitListener.onCommit();
                    }
                    alert.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Confirm on dialog_alert with the caller's message and the layout's labels; onCancelListener
     * is optional, while onCommitListener must be present.
     */
    public static void dealOrder(Context context,
                                 String title,
                                 DialogUtils.OnCommitListener onCommitListener,
                                 DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Callback carrying one string: the trimmed text from an input field, or "" from dialogs that
     * have no input.
     */
    public interface OnConfirmListener {
        public void onConfirm(String reason);
    }

    /**
     * Reject-with-reason dialog: shows title and content, and requires a non-empty reason in
     * et_reason before confirming. The trimmed reason is passed to onConfirm; cancel is optional.
     */
    public static void dealOrder(Context context,
                                 String title,
                                 String content,
                                 OnConfirmListener onCommitListener,
                                 DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_with_et);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            et_reason.setHint("请输入拒绝理由, <=100字");
            tv_title.setText(title);
            tv_content.setText(content);

            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field, and
            // the custom layout does not change that, so clearing it lets the soft keyboard open
            // for et_reason.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming means input of only spaces counts as empty; in that case a toast is
                    // shown and the dialog stays open for another try.
                    String s = et_reason.getText().toString().trim();
                    if ("".equals(s)) {
                        Toast.makeText(context, "请输入拒绝原因", Toast.LENGTH_LONG).show();
                    } else {
                        onCommitListener.onConfirm(s);
                        alert.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Quantity dialog: shows name and unit, prefills the count, and passes the trimmed count
     * string to onConfirm. Nothing checks that the text is numeric here, only that it is not
     * empty.
     */
    public static void dealTurnOverNun(Context context,
                                       String name,
                                       String hintNum,
                                       String unit,
                                       OnConfirmListener onCommitListener,
                                       OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_turnover_num);
            alert.setCanceledOnTouchOutside(false);
            CustomFontTextView turnoverName = window.findViewById(R.id.turnover_name);
            CustomFontTextView turnoverUnit = window.findViewById(R.id.turnover_unit);
            final EditText turnoverNum = (EditText) window.findViewById(R.id.turnover_num);
            CustomFontTextView tv_cancel = window.findViewById(R.id.tv_cancel);
            CustomFontTextView tv_commit = window.findViewById(R.id.tv_commit);
            turnoverName.setText(name);
            // hintNum is put in as real text, not as a hint, so confirming without editing returns
            // hintNum itself.
            turnoverNum.setText(hintNum);
            turnoverUnit.setText(unit);
            // Cleared so the keyboard can open for turnoverNum; see the same step in the
            // five-argument dealOrder.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = turnoverNum.getText().toString().trim();
                    if ("".equals(s)) {
                        // An empty field shows the message through ToastUtil.showCenter and leaves
                        // the dialog open.
                        ToastUtil.showCenter(context, "请输入待借出数量");
                    } else {
                        onCommitListener.onConfirm(s);
                        alert.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Remaining-amount dialog: shows title and unit, and sends the trimmed text from et_reason to
     * onConfirm. Any non-empty text passes, with no numeric check in this method.
     */
    public static void dealQueHuo(Context context,
                                  String title,
                                  String content,
                                  String unit,
                                  OnConfirmListener onCommitListener,
                                  DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_que_huo);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_unit = window.findViewById(R.id.tv_unit);
            final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setText(title);
            tv_unit.setText(unit);

            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: "  3.5 " is sent as "3.5"; "   " shows the "请输入商品剩余量" toast and
                    // keeps the dialog.
                    String s = et_reason.getText().toString().trim();
                    if ("".equals(s)) {
                        Toast.makeText(context, "请输入商品剩余量", Toast.LENGTH_LONG).show();
                    } else {

                        onCommitListener.onConfirm(s);
                        alert.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Two-button confirm on dialog_alert_wu_huo with caller title and content; onCancelListener is
     * optional, onCommitListener is required.
     */
    public static void dealWuHuo(Context context,
                                 String title,
                                 String content,
                                 OnCommitListener onCommitListener,
                                 DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_wu_huo);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            // The content view here has the id R.id.content, not tv_content as in the other
            // layouts.
            TextView tv_content = window.findViewById(R.id.content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setText(title);
            tv_content.setText(content);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommitListener.onCommit();
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Callback receiving the number of copies to print, already parsed to an int of at least 1.
     */
    public interface OnCommitListenerPrint {
        public void onCommit(int printNum);
    }

    /**
     * Print-count dialog: prefills et_reason with num rounded up to a whole number. On confirm it
     * passes a positive int to onCommit; both listeners are optional.
     */
    public static void dealPrintNum(Context context,
                                    String title,
                                    String num,
                                    DialogUtils.OnCommitListenerPrint onCommitListener,
                                    DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_print_num);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setText(title);
            // Default of 1 stands when num cannot be parsed, e.g. null or "abc", in which case the
            // exception is logged.
            int printNum = 1;
            try {
                // ceil rounds any fraction up, so "2.3" prefills 3, "4" prefills 4 and "0.2"
                // prefills 1.
                printNum = (int) Math.ceil(Double.parseDouble(num));
            } catch (Exception e) {
                Log.e("DialogUtil", Log.getStackTraceString(e));
            }
            et_reason.setText(printNum + "");

            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = et_reason.getText().toString().trim();
                    // Empty input shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showCenter(context, "请输入打印数量");
                    } else {
                        int printNum = 1;
                        try {
                            // Only whole numbers parse; text such as "2.5" throws, the exception
                            // is swallowed, and 1 is sent as the count.
                            printNum = Integer.parseInt(s);
                            // Zero or a negative count shows a toast and returns before the
                            // callback, keeping the dialog open.
                            if (printNum <= 0) {
                                ToastUtil.showCenter(context, "请输入 >0 的整数");
                                return;
                            }
                        } catch (Exception e) {

                        }
                        if (onCommitListener != null)
                            onCommitListener.onCommit(printNum);
                        alert.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Shows a title, hint text and a number in display-only views; confirming calls onConfirm("")
     * and cancelling calls onCancel. Both listeners may be null.
     */
    public static void grantPermissions(Context context,
                                        String title,
                                        String hints,
                                        String number,
                                        OnConfirmListener onCommitListener,
                                        DialogUtils.OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_grant_permission);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            // et_reason is treated as a plain TextView here, so number is only displayed and
            // nothing is read back from it.
            TextView et_reason = (TextView) window.findViewById(R.id.et_reason);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setText(title);
            tv_content.setText(hints);
            et_reason.setText(number);

            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommitListener != null) {
                        // No input is collected, so the confirm callback always receives an empty
                        // string.
                        onCommitListener.onConfirm("");
                    }
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Loading confirmation on dialog_zhuangche showing title and zhuangcheContent; both listeners
     * are optional.
     */
    public static void loadingConfirmation(Context context,
                                           String title,
                                           String zhuangcheContent,
                                           OnCommitListener onCommitListener,
                                           OnCancelListener onCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_zhuangche);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content1 = (TextView) window.findViewById(R.id.tv_content1);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_title.setText(title);
            tv_content1.setText(zhuangcheContent);
            // title also becomes the commit button's label, so the heading and the action share
            // the same wording.
            tv_commit.setText(title);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommitListener != null) {
                        onCommitListener.onCommit();
                    }
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * One-button notice on dialog_order_alert; tv_commit only closes it and no callback is
     * offered.
     */
    public static void showOrderAlertDialog(Context context, String title) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_order_alert);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            tv_content.setText(title);
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Result callback for the editable-quantity dialogs: onConfirm gets the validated text,
     * onCancel is called on the cancel button.
     */
    public interface OnConfirmOrCancelListener {
        void onConfirm(String text);

        void onCancel();
    }

    /**
     * Callback for showAlertAddZzw: onConfirm gets the JSON result, and onChoose is called when
     * the user wants to pick an item instead.
     */
    public interface OnConfirmOrChooseListener {
        void onConfirm(String text);

        void onChoose(String type);
    }

    /**
     * Edit-quantity dialog: shows a read-only first amount and an editable second one, both
     * labelled with unit. On confirm the trimmed second value is passed to onConfirm, and onCancel
     * runs after the cancel button closes it; the listener is required.
     */
    public static void showAlertDialogConOrCal(Context context, int index, String unit, String title,
                                               String content1,
                                               String content2,
                                               OnConfirmOrCancelListener onConfirmOrCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_modify);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);//标题
            TextView title_1 = window.findViewById(R.id.title_1);//标题1
            TextView title_2 = window.findViewById(R.id.title_2);//标题2
            TextView content_1 = window.findViewById(R.id.content_1);//内容1
            final EditText content_2 = (EditText) window.findViewById(R.id.content_2);//内容2
            TextView tv_commit = window.findViewById(R.id.tv_commit);//确定
            TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);//取消

            tv_title.setText(title);
            // index 0 labels the first row "下单量", index 1 labels it "需求量"; any other value leaves
            // the layout's own label.
            switch (index) {
                case 0:
                    title_1.setText("下单量(" + unit + ")");
                    break;
                case 1:
                    title_1.setText("需求量(" + unit + ")");
                    break;
            }
            // The editable row is always labelled "备货量" with the unit, e.g. "备货量(kg)" for unit
            // "kg".
            title_2.setText("备货量(" + unit + ")");
            content_1.setText(content1);
            content_2.setText(content2);

            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the dialog is dismissed before onCancel, the reverse of the order used
                    // by the other cancel handlers.
                    alert.dismiss();
                    onConfirmOrCancelListener.onCancel();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = content_2.getText().toString().trim();
                    // Empty input or a value of 0 or less shows a toast and returns. Text that is
                    // not a number makes parseDouble throw; the catch swallows it and execution
                    // falls through to onConfirm with that raw text.
                    try {
                        if (TextUtils.isEmpty(s)) {
                            Toast.makeText(context, "请输入备货量" + s, Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(s) <= 0) {
                            Toast.makeText(context, "请输入>0的备货量" + s, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                    }

                    onConfirmOrCancelListener.onConfirm(s);
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Edit dialog for quantity and price with unit labels. Confirm sends "quantity,price" to
     * onConfirm after both are checked, and cancel closes before calling onCancel. The listener is
     * required.
     */
    public static void showAlertPrepareGoodsModify(Context context, String unit, String title,
                                                   String content1,
                                                   String content2,
                                                   String content3,
                                                   String showMode,
                                                   OnConfirmOrCancelListener onConfirmOrCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_modify_price);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_title = window.findViewById(R.id.tv_title);//标题
            TextView title_1 = window.findViewById(R.id.title_1);//标题1
            TextView title_2 = window.findViewById(R.id.title_2);//标题2
            TextView title_3 = window.findViewById(R.id.title_3);//标题3
            TextView content_1 = window.findViewById(R.id.content_1);//内容1
            final EditText content_2 = (EditText) window.findViewById(R.id.content_2);//内容2
            final EditText content_3 = (EditText) window.findViewById(R.id.content_3);//内容3
            RelativeLayout price_layout = (RelativeLayout) window.findViewById(R.id.price_layout);//价格区域
            TextView tv_commit = window.findViewById(R.id.tv_commit);//确定
            TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);//取消

            tv_title.setText(title);
            title_2.setText("备货量(" + unit + ")");
            title_3.setText("备货价(元/" + unit + ")");
            content_1.setText(content1);
            content_2.setText(content2);
            content_3.setText(content3);
            // Only showMode "1" shows the price row; any other value, including null, hides it.
            if ("1".equals(showMode)) {
                price_layout.setVisibility(View.VISIBLE);
            } else {
                price_layout.setVisibility(View.GONE);
            }

            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    onConfirmOrCancelListener.onCancel();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = content_2.getText().toString().trim();
                    String p = content_3.getText().toString().trim();
                    // Checks run in order: quantity present, quantity > 0, price present, price >=
                    // 0, with the first failure toasting and keeping the dialog. The price checks
                    // run whatever showMode is. A non-numeric value throws, skips the remaining
                    // checks and goes on to the callback.
                    try {
                        if (TextUtils.isEmpty(s)) {
                            Toast.makeText(context, "请输入备货量", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(s) <= 0) {
                            Toast.makeText(context, "请输入>0的备货量", Toast.LENGTH_LONG).show();
                            return;
                        } else if (TextUtils.isEmpty(p)) {
                            Toast.makeText(context, "请输入备货价", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(p) < 0) {
                            Toast.makeText(context, "请输入>=0的备货价", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                    }

                    // Example: quantity "12.5" and price "3" are sent as "12.5,3"; the receiver
                    // must split on the comma.
                    String result = s + "," + p;
                    onConfirmOrCancelListener.onConfirm(result);
                    alert.dismiss();
                }
            });
        }
    }

    /**
     * Asks the user to pick between the two radio options. onConfirm gets "1" when rb_all is
     * checked and "-1" in every other case; cancel closes and then calls onCancel. The listener is
     * required.
     */
    public static void showAlertFillPrice(Context context, OnConfirmOrCancelListener onConfirmOrCancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_fill_price);
            alert.setCanceledOnTouchOutside(false);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            RadioButton rb_half = window.findViewById(R.id.rb_half);
            RadioButton rb_all =window.findViewById(R.id.rb_all);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    onConfirmOrCancelListener.onCancel();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = "-1";
                    if (rb_all.isChecked()) {
                        type = "1";
                    }
                    onConfirmOrCancelListener.onConfirm(type);
                    alert.dismiss();
                }
            });
        }
    }


    /**
     * Add-or-confirm dialog for one item with quantity, unit price and total. Confirm validates
     * the quantity and sends a one-element JSON list built from ZzwTempBean to onConfirm. In add
     * mode, tapping the name calls onChoose so the caller can pick an item and reopen the dialog.
     */
    public static void showAlertAddZzw(Context context,
                                       String zzwName,
                                       String money,
                                       String hintNum,
                                       String unit,
                                       String pingZzwPrice,
                                       String zzwGuid,
                                       String operateMode,
                                       OnConfirmOrChooseListener onCommitListener) {
        AlertDialog alert = new AlertDialog.Builder(context, R.style.dialog).create();
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_alert_add_zzw);
            alert.setCanceledOnTouchOutside(false);

            TextView tv_title = window.findViewById(R.id.tv_title);//标题
            TextView tvContent1 = (TextView) window.findViewById(R.id.content_1);//内容1
            TextView tvContent2 = (TextView) window.findViewById(R.id.content_2);//内容2
            // tvContent3 is bound to R.id.content_4 and holds the total, while etContent1 is the
            // editable quantity at R.id.content_3.
            TextView tvContent3 = (TextView) window.findViewById(R.id.content_4);//内容4
            final EditText etContent1 = (EditText) window.findViewById(R.id.content_3);//内容3
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_commit = window.findViewById(R.id.tv_commit);
            // Cleared so the soft keyboard can open for the quantity field inside the custom
            // layout.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Only the exact string "TRUE" selects add mode; any other value, including null,
            // gives the read-only confirm mode.
            if ("TRUE".equals(operateMode)) {
                tv_title.setText("添加周转物");
                Drawable draw_grj = context.getResources().getDrawable(R.drawable.right_gray);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow
                // is sized to its own minimum width and height first.
                draw_grj.setBounds(0, 0, draw_grj.getMinimumWidth(), draw_grj.getMinimumHeight());
                tvContent1.setCompoundDrawables(null, null, draw_grj, null);

                // With no name yet, only the hint "选择周转物" is shown and the price, quantity and
                // total fields stay as the layout has them.
                if (TextUtils.isEmpty(zzwName)) {
                    tvContent1.setHint("选择周转物");
                } else {
                    tvContent1.setText(zzwName);
                    tvContent2.setText(money + "元/" + unit);
                    etContent1.setText(hintNum);
                    tvContent3.setText(pingZzwPrice + "元");
                }

                // Choosing closes this dialog; the caller is expected to show it again with the
                // picked name, price and GUID.
                tvContent1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCommitListener.onChoose("");
                        alert.dismiss();
                    }
                });
            } else {
                // Confirm mode fills every field and disables the name view, so the item cannot be
                // changed, only the quantity.
                tv_title.setText("确认周转物信息");
                tvContent1.setText(zzwName);
                tvContent2.setText(money + "元/" + unit);
                tvContent3.setText(pingZzwPrice + "元");
                etContent1.setText(hintNum);
                tvContent1.setBackground(null);
                tvContent1.setEnabled(false);
            }
            // The total is recomputed on each edit of the quantity field, including the setText
            // calls above if the watcher had been attached earlier, which it was not.
            etContent1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A total of "--" marks an item with no price, so the total text is left as
                    // passed in.
                    if (!"--".equals(pingZzwPrice)) {
                        String zzwNum = etContent1.getText().toString().trim();
                        // Clearing the field keeps the last total shown rather than resetting it.
                        if (TextUtils.isEmpty(zzwNum))
                            return;
                        // The total is the entered quantity times money, as computed by
                        // StringUtils.multiply, shown with the yuan suffix.
                        // A lone "." is no number yet and keeps the last total too.
                        try {
                            String total = StringUtils.multiply(zzwNum, money);
                            tvContent3.setText(total + "元");
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            });
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Cancel only closes; no callback is made, so the caller is not told the dialog was
            // dismissed.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In add mode a name must be present, which catches the case where only the
                    // hint is showing.
                    if ("TRUE".equals(operateMode)) {
                        String mname = tvContent1.getText().toString().trim();
                        if (TextUtils.isEmpty(mname)) {
                            ToastUtil.showCenter(context, "请选择周转物");
                            return;
                        }
                    }

                    String useNum = etContent1.getText().toString().trim();
                    if (TextUtils.isEmpty(useNum)) {
                        ToastUtil.showCenter(context, "请输入周转物数量");
                        return;
                    }
                    // "0", "-2" and text that is not a number all get the same toast and keep the
                    // dialog open; e.g. "3" passes.
                    try {
                        if (Double.parseDouble(useNum) <= 0) {
                            ToastUtil.showCenter(context, "请输入大于0的周转物数量");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.showCenter(context, "请输入大于0的周转物数量");
                        return;
                    }

                    // Only the lend number and the GUID are set on the bean; name, price and total
                    // stay on screen and are not returned.
                    ZzwTempBean zzwTempBean = new ZzwTempBean();
                    zzwTempBean.setLendNum(useNum);
                    zzwTempBean.setZzwGuid(zzwGuid);

                    ArrayList<ZzwTempBean> tempBeans = new ArrayList<>();
                    tempBeans.add(zzwTempBean);
                    // Gson writes the list as a JSON array holding one object, which the caller
                    // must parse back as a list of ZzwTempBean.
                    onCommitListener.onConfirm(new Gson().toJson(tempBeans));
                    alert.dismiss();
                }
            });
        }
    }
}
