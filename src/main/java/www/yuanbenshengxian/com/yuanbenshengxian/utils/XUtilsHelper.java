/*
 * Wraps a single xUtils request per instance and reports its outcome to the caller's Handler. The
 * constructors build the RequestParams for a URL and attach the stored cookies. The setters then
 * add body fields or files. One send method fires the request, and its callback turns the JSON
 * reply into a Message whose what is TAG_SUCCESS or TAG_FAILURE. The auto-parse variants instead
 * hand the body to PaserDataTask. Any reply with code 901 skips the handler, clears stored user
 * data, logs out and opens the login screen. Parameters only accumulate on the shared
 * requestParams, so the expected order is: construct, set parameters once, then send once.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import org.xutils.ex.HttpException;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/**
 * T is the type that the auto-parse senders pass, with its Class, to PaserDataTask; senders that
 * deliver raw strings ignore it.
 */
public class XUtilsHelper<T> {
    /**
     * Every sender except sendPost dismisses this dialog, but only sendPostWithKeyRealPostDialog,
     * sendPostWithKeyRealPostUpload and sendPostAutoPaserReal call show() on it first.
     */
    private LoadingDialog loadingDialog = null;
    private LoadingDialog alertDialog;
    private RequestParams requestParams;
    private Context context;
    private Handler handler;
    /**
     * Only sendPost reads this dialog, and it dismisses it only when it is showing, so a caller
     * that shows it before sending gets it closed on any outcome.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last array given to setRequestParamsZsx or setRequestParamsRealPost; the
     * parameters themselves live in requestParams, and replacing this array does not remove them.
     */
    String[][] param = new String[][]{};


    public static final int TAG_SUCCESS = 200;
    public static final int TAG_FAILURE = -1;
    public static int TAG_NET_ERROR = 0;
    //用于区分调用了谁
    int TAG_NOTHING = 0;
    /**
     * Set to SEND_POSTWITHKEY by senders that deliver the raw reply and to SEND_POSTWITHKEYAUTO by
     * those that go through PaserDataTask.
     */
    int tagNow;
    /**
     * Built only by setRequestParamsRealPost and used only in log lines; pairs are joined with no
     * separator, so {"a","1"},{"b","2"} logs as "a::::1b::::2".
     */
    String paramsStr = "";


    /**
     * Values written into tagNow; they are distinct from TAG_SUCCESS and TAG_FAILURE, which go
     * into Message.what.
     */
    int SEND_POSTWITHKEY = 1;
    int SEND_POSTWITHKEYAUTO = 2;


    /**
     * 上传数据于后台
     *
     * @param context
     */
    public XUtilsHelper(Context context, String url, Handler handler) {
        // Both dialogs and the ProgressDialog are created here from the same context, so a
        // sender's callback later touches UI tied to that context.
        this.context = context;
        this.handler = handler;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.getTextView().setText("正在加载");
        progressDialog = new ProgressDialog(context);
        alertDialog = new LoadingDialog(context);
        requestParams = new RequestParams(url);
        //禁止req自动添加Cookie
        requestParams.setUseCookie(false);
        // Each stored cookie string becomes its own Cookie header; with setUseCookie(false) above,
        // these headers are the only cookies this request carries.
        for(String cookie : LoginManager.getLcbCookies()){
            requestParams.addHeader("Cookie", cookie);
            Log.d("XUtils", "Adding Header Lcb");
        }
    }

    /**
     * Differs from the three-argument constructor only in calling setUseCookie(true), so the
     * request also carries cookies added automatically besides the headers added below.
     */
    public XUtilsHelper(Context context, String url, String tag, Handler handler) {
        this.context = context;
        this.handler = handler;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.getTextView().setText("正在加载");
        progressDialog = new ProgressDialog(context);
        alertDialog = new LoadingDialog(context);
        requestParams = new RequestParams(url);
        //允许req自动添加Cookie
        requestParams.setUseCookie(true);
        for(String cookie : LoginManager.getLcbCookies()){
            requestParams.addHeader("Cookie", cookie);
            Log.d("XUtils", "Adding Header Lcb");
        }
    }


    /**
     * 设置传参 掌商行 方式
     * setRequestParamsZsx(String[][] param)
     */
    public void setRequestParamsZsx(String[][] param) {
        // Rows are appended to requestParams rather than replacing earlier ones, so calling this
        // twice sends both sets; each row needs at least two entries, and only [0] as name and [1]
        // as value are read. paramsStr is not updated, so these pairs don't appear in the reply
        // log.
        this.param = param;
        for (int i = 0; i < this.param.length; i++) {
            requestParams.addBodyParameter(this.param[i][0], this.param[i][1]);
        }
    }


    /**
     * 多张文件==add img
     *
     * @param imgs
     */
    public void setFileRequestParamesWithName(ArrayList<File> imgs) {
        // Files are named by position: three files go out as pdtImgFile, pdtImgFile1 and
        // pdtImgFile2; an empty list adds nothing.
        for (int i = 0; i < imgs.size(); i++) {
            if (i == 0) {
                requestParams.addBodyParameter("pdtImgFile", imgs.get(i));
            } else {
                requestParams.addBodyParameter("pdtImgFile" + i, imgs.get(i));
            }
        }
    }

    /**
     * 单张文件==add img
     *
     * @param imgs
     */
    public void setFileRequestParamesSingle(ArrayList<File> imgs) {
        // Only the first file is sent and the rest are ignored.
        if (imgs.size()!=0) {
            requestParams.addBodyParameter("pdtImgFile", imgs.get(0));

        }else {
            // With no file, pdtImgFile is still sent as an empty text field, so the field is
            // always present in the body.
            requestParams.addBodyParameter("pdtImgFile", "");


        }
    }
    /** One {name, value} pair, or no parameters at all. */
    public void setRequestParamsRealPost(String... pair) {
        // No arguments gives an empty array and adds nothing; otherwise the whole varargs array
        // becomes one row, so it must hold at least two strings, and only the first two are used
        // as name and value.
        setRequestParamsRealPost(pair.length == 0 ? new String[0][] : new String[][]{pair});
    }

    public void setRequestParamsRealPost(String[][] param) {
        this.param = param;
        // Like setRequestParamsZsx this appends to requestParams, but it also appends each pair to
        // paramsStr so the success log shows what was sent.
        for (int i = 0; i < this.param.length; i++) {
            requestParams.addBodyParameter(this.param[i][0], this.param[i][1]);
            paramsStr = paramsStr + this.param[i][0] + "::::" + this.param[i][1];
        }
    }



    /**
     * 使用RealPost方法通过xutils3请求网络 手机BaseResponse并返回Message对象
     */
    public void sendPostWithKeyRealPost() {
        // Sets the dialog text without calling show(), so the dismiss calls below only matter if
        // the caller showed loadingDialog itself.
        tagNow = SEND_POSTWITHKEY;
        loadingDialog.getTextView().setText("正在加载");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Message message = Message.obtain();
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                // The response must be a JSON object with an int code and, unless code is 901, a
                // boolean state. A missing key or a non-JSON body ends in the catch below, which
                // shows "解析错误" and sends the handler TAG_FAILURE.
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    // Code 901 takes the logout path in getNewKeySuccess and sends the handler
                    // nothing, so a caller waiting on the handler gets no reply for that request.
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        // A state of false shows the server's msg and reports TAG_FAILURE with a
                        // null obj; if msg is missing, getString throws before the toast and the
                        // catch reports the failure instead.
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            handler.sendMessage(message);
                        } else {
                            Utils.toast(context, jsonObject.getString("msg"));
                            loadingDialog.dismiss();
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
                // Runs after every branch of onSuccess, including the 901 and parse-failure paths;
                // onFinished dismisses again.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // onException only shows a toast chosen by the throwable's type; the handler's
                // TAG_FAILURE is sent here whatever the type.
                onException(throwable);
                loadingDialog.dismiss();
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
                // A cancelled request only closes the dialog and sends the handler nothing.
                loadingDialog.dismiss();
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }


    public void sendPostWithKeyRealPostDialog() {
        tagNow = SEND_POSTWITHKEY;
        // Unlike sendPostWithKeyRealPost, this shows the dialog before posting; the text is set
        // after show() and reads 正在上传 while the request runs.
        loadingDialog.show();
        // Reply handling below is the same as in sendPostWithKeyRealPost: 901 goes to
        // getNewKeySuccess, state true gives TAG_SUCCESS with the raw body in obj, and state false
        // or unreadable JSON gives TAG_FAILURE.
        loadingDialog.getTextView().setText("正在上传");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            handler.sendMessage(message);
                        } else {
                            Utils.toast(context, jsonObject.getString("msg"));
                            loadingDialog.dismiss();
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                loadingDialog.dismiss();
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as sendPostWithKeyRealPostDialog; only the dialog text differs, reading 正在提交.
     */
    public void sendPostWithKeyRealPostUpload() {
        tagNow = SEND_POSTWITHKEY;
        loadingDialog.show();
        loadingDialog.getTextView().setText("正在提交");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            handler.sendMessage(message);
                        } else {
                            Utils.toast(context, jsonObject.getString("msg"));
                            loadingDialog.dismiss();
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                loadingDialog.dismiss();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Same reply handling as sendPostWithKeyRealPost, but it touches no dialog and does not log
     * the reply body.
     */
    public void sendPostWithKeyRealPostNoDialog() {
        tagNow = SEND_POSTWITHKEY;
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            handler.sendMessage(message);
                        } else {
                            Utils.toast(context, jsonObject.getString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 用于返回给页面没有dialog
     */
    public void sendPostWithKeyNoDialog() {
        // Matches sendPostWithKeyRealPostNoDialog except that it logs the reply and the sent
        // parameters.
        tagNow = SEND_POSTWITHKEY;
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            handler.sendMessage(message);
                        } else {
                            Utils.toast(context, jsonObject.getString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void clearData() {
        // Removes every key in the UserIF preferences, not just a session key; commit() writes
        // synchronously before getNewKeySuccess goes on to log out.
        context.getSharedPreferences("UserIF", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Shows loadingDialog without changing its text, so it shows whatever text it last had, 正在加载
     * from the constructor unless an earlier sender on this instance changed it.
     */
    public void sendPostAutoPaserReal(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;
        loadingDialog.show();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {

                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        // There is no state check here: any code other than 901 is treated as
                        // success, even when state is false.
                        loadingDialog.dismiss();
                        message.obj = o;
                        message.what = TAG_SUCCESS;


                        // The raw body, the data and clazz go to PaserDataTask together with the
                        // handler and TAG_SUCCESS; the message filled in just above is never sent
                        // on this path.
                        new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                loadingDialog.dismiss();
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Same as sendPostAutoPaserReal but with no dialog; any code other than 901 also goes to
     * PaserDataTask without a state check.
     */
    public void sendPostAutoPaserRealNoDia(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {

                        message.obj = o;
                        message.what = TAG_SUCCESS;
                        new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();
                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks state before parsing, unlike sendPostAutoPaserRealNoDia: only a true state reaches
     * PaserDataTask, and a false one reports TAG_FAILURE.
     */
    public void sendPostAutoPaserRealNoDialog(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;
                            new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();
                        } else {
                            // The failure text goes through ToastUtil.showCenter here, while the
                            // other senders use Utils.toast.
                            ToastUtil.showCenter(context, jsonObject.getString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                // Among the senders, only this one also writes the full stack trace to the log for
                // every error, including the types onException already turns into toasts.
                Log.e("XUtilsHelper", Log.getStackTraceString(throwable));
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /***
     * 提交请求，成功时返回data字段
     */
    public void sendPost() {
        tagNow = SEND_POSTWITHKEY;

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                // Here the progressDialog is dismissed before parsing, while the other senders
                // close loadingDialog after it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                JSONObject jsonObject;
                Message message = Message.obtain();
                try {
                    jsonObject = new JSONObject(o);
                    // This endpoint expects a different response shape from the other senders.
                    // There is no code check, and optBoolean treats a missing state as failure.
                    // Success delivers only the data field as a string ("" when it is missing), and
                    // the error text is read from errorMessage.
                    if (jsonObject.optBoolean("state")) {
                        message.obj = jsonObject.optString("data");
                        message.what = TAG_SUCCESS;
                        handler.sendMessage(message);
                    } else {
                        Utils.toast(context, jsonObject.optString("errorMessage"));
                        message.what = TAG_FAILURE;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    // Because the fields are read with opt* calls, only an unparseable body
                    // reaches this catch; it reports TAG_FAILURE without going through
                    // onException, so no 解析错误 toast is shown.
                    e.printStackTrace();
                    message.what = TAG_FAILURE;
                    handler.sendMessage(message);
                }
            }

            // Unlike the other senders, network errors here skip onException, so the user sees no
            // toast and only the handler learns of the failure.
            @Override
            public void onError(Throwable throwable, boolean b) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks code 901 and then state, as sendPostAutoPaserRealNoDialog does, but reads msg with
     * optString.
     */
    public void sendPostAutoPaserNoDialogReal(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;

                            new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();
                        } else {
                            // optString returns "" for a missing msg, so a failed state always
                            // reaches TAG_FAILURE here rather than the parse-error catch.
                            Utils.toast(context, jsonObject.optString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Reply handling is the same as in sendPostAutoPaserNoDialogReal, but the request goes out as
     * a GET with the same requestParams.
     */
    public void sendGetAutoPaserNoDialogReal(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;

                            new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();
                        } else {
                            Utils.toast(context, jsonObject.optString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The code matches sendPostAutoPaserNoDialogReal and touches no dialog of any kind.
     */
    public void sendPostAutoPaserSmallDialogReal(final T data, final Class<T> clazz) {
        tagNow = SEND_POSTWITHKEYAUTO;

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String o) {
                Logger.i("resultStr---->" + o + "\n参数" + paramsStr);
                Message message = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int code = jsonObject.getInt("code");
                    if (code == 901) {
                        getNewKeySuccess(jsonObject);
                    } else {
                        if (jsonObject.getBoolean("state")) {
                            message.obj = o;
                            message.what = TAG_SUCCESS;

                            new PaserDataTask<T>(handler, o, data, clazz, TAG_SUCCESS).execute();
                        } else {
                            Utils.toast(context, jsonObject.optString("msg"));
                            message.what = TAG_FAILURE;
                            handler.sendMessage(message);
                        }

                    }

                } catch (JSONException e) {
                    onUnreadableReply(e, message);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                onException(throwable);
                Message message = Message.obtain();
                message.what = TAG_FAILURE;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 针对返回码为901的情况
     *
     * @param jsonObject
     */
    public void getNewKeySuccess(JSONObject jsonObject) {
        // The order matters: stored user data is cleared and the session logged out before the
        // login screen opens, so that screen starts with nothing left from the old user.
        try {
            clearData();
            LoginManager.logout();
            // The message is read before the Intent is built, so a reply without msg throws here
            // after clearData and logout have already run; the login screen is then not started
            // and the current activity is not finished.
            Utils.toast(AppContext.getAppContext(), jsonObject.getString("msg"));
            Intent intent = new Intent(context, LoginYbCloudActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, and
            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the login task out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            // Only an Activity context can be finished; with any other context the current screen
            // stays under the login screen.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.finish();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /** A reply that can't be read: 解析错误 is shown and the handler is told the request failed. */
    private void onUnreadableReply(JSONException e, Message message) {
        // Each sender passes in the Message it obtained but had not yet sent, so the Message is
        // sent only once; onException turns the JSONException into the 解析错误 toast.
        e.printStackTrace();
        onException(e);
        message.what = TAG_FAILURE;
        handler.sendMessage(message);
    }

    /**
     * 请求连接异常
     *
     * @param throwable
     */
    public void onException(Throwable throwable) {
        // 服务器异常返回码
        if (throwable instanceof HttpException) {
            // HttpException is tested first, so a server error status shows 网络问题 even though the
            // reply reached the client.
            Utils.toast(context, "网络问题");
        }
        // 网络异常
        else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            Utils.toast(context, "连接错误");
        }
        // 网络超时
        else if (throwable instanceof InterruptedIOException) {
            Utils.toast(context, "连接超时");
        }
        // 客户端小错误
        else if (throwable instanceof JsonParseException ||
                throwable instanceof JSONException ||
                throwable instanceof ParseException) {
            // JSONException is the only type of these three that this class passes in itself,
            // through onUnreadableReply; the other two can come only from the request callbacks.
            Utils.toast(context, "解析错误");
        } else {
            // Any other throwable gets no toast, only a log line; the calling sender still reports
            // TAG_FAILURE to the handler.
            Log.e("http", Log.getStackTraceString(throwable));
        }
    }
}
