/*
 * Registration form: it loads the list of user types from the server, lets the user pick one in a
 * single-choice dialog, then checks the fields and posts them to the registration endpoint.
 * loadNetData fills itemsValue and itemsKey and only then calls setChooseSF, so the identity field
 * opens the dialog only after a successful reply. The chosen code is kept in UserType and read by
 * regist. XUtilsHelper delivers replies as Handler messages, with the JSON text in msg.obj.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class RegistActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate1;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonTvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    ImageView titleBarCommonIvOperate2;
    EditText activityBaozhangdanEtZhanghao;
    EditText activityBaozhangdanEtRealname;
    EditText activityBaozhangdanEtPassword;
    EditText activityBaozhangdanEtRepassword;
    TextView activityBaozhangdanEtShenfeng;

    /**
     * Parallel arrays: itemsValue[i] is the label shown for entry i and itemsKey[i] is the code
     * sent for it. Both are created with the same length in one block.
     */
    String[] itemsValue;
    String[] itemsKey;
    /**
     * Code of the user type chosen in the dialog; it stays null until a choice is made.
     */
    private String UserType;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url + SystemState.load_user_type, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only TAG_SUCCESS messages are handled; any other what value is ignored.
                // Returning false leaves the message unconsumed.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    String json = (String) msg.obj;
                    Log.i("logout", "获取身份列表" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing "state" or an unparsable reply throws JSONException, which is
                        // caught below; the arrays are then left as they were.
                        boolean state = jsonObject.getBoolean("state");
                        if (state) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // An empty array leaves both arrays unchanged, null on the first load.
                            // setChooseSF is still called whenever state is true.
                            if (data != null && data.length() != 0) {
                                itemsKey = new String[data.length()];
                                itemsValue = new String[data.length()];
                                int length = data.length();
                                for (int i = 0; i < length; i++) {
                                    // Each element is parsed again from its string form and must
                                    // be an object with "listValue" and "listKey".
                                    JSONObject jsonObject1 = new JSONObject(data.get(i).toString());
                                    itemsValue[i] = jsonObject1.getString("listValue");
                                    itemsKey[i] = jsonObject1.getString("listKey");
                                }
                            }
                            setChooseSF();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }));
        // The user type request carries no parameters.
        helper.setRequestParamsRealPost(new String[][]{
        });
        helper.sendPostWithKeyRealPost();
    }

    @Override
    protected void setAllClick() {
        // The left title icon closes the screen; the right text action submits the form through
        // regist.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
    }

    /**
     * All five fields are trimmed before the checks. For example, "abc " and "abc" both become
     * "abc", so they count as matching passwords. The identity field stays empty until a type is
     * picked, so the empty check also stops a submit with no user type chosen.
     */
    private void regist() {
        String zhanghao = activityBaozhangdanEtZhanghao.getText().toString().trim();
        String password = activityBaozhangdanEtPassword.getText().toString().trim();
        String repassword = activityBaozhangdanEtRepassword.getText().toString().trim();
        String shenfeng = activityBaozhangdanEtShenfeng.getText().toString().trim();
        String realname = activityBaozhangdanEtRealname.getText().toString().trim();
        if ("".equals(zhanghao) || "".equals(password) || "".equals(repassword) || "".equals(shenfeng) || "".equals(realname)) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when every field is non-empty; a mismatch shows a toast and sends
            // nothing.
            if (!password.equals(repassword)) {
                Toast.makeText(this, "两次密码不同", Toast.LENGTH_SHORT).show();
            } else {
                XUtilsHelper helper = new XUtilsHelper(this, SystemState.Root_Url + SystemState.user_regist, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            String json = (String) msg.obj;
                            Log.i("logout", "注册" + json);
                            JSONObject jsonObject1 = null;
                            try {
                                jsonObject1 = new JSONObject(json);
                                boolean state = jsonObject1.getBoolean("state");
                                // When state is true, a toast is shown and the screen closes. A
                                // false state gives no feedback in this handler.
                                if (state) {
                                    Utils.toast(RegistActivity.this, "注册成功！");
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                }));
                try {
                    // Both passwords are sent only as MD5 hashes, the account text goes under
                    // "phone", and UserType is the code picked in the dialog.
                    helper.setRequestParamsRealPost(new String[][]{
                            {"phone", zhanghao},
                            {"password", Utils.getMD5(password)},
                            {"repassword", Utils.getMD5(repassword)},
                            {"realname", realname},
                            {"usertype", UserType},
                    });
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                helper.sendPostWithKeyRealPost();
            }
        }
    }

    @Override
    protected void process() {
    }

    @Override
    protected void initViews() {
        // Sets the title and the right-side action text that setAllClick wires to regist.
        titleBarCommonTvTitle.setText("注册");
        titleBarCommonTvOperate3.setText("完成");
    }

    /**
     * Makes the identity field open a single-choice dialog over itemsValue, with nothing
     * preselected (-1). Picking entry which copies itemsValue[which] into the field and
     * itemsKey[which] into UserType, then closes the dialog. Example: picking the second entry
     * sets UserType to itemsKey[1].
     */
    public void setChooseSF() {
        activityBaozhangdanEtShenfeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistActivity.this);
                builder.setSingleChoiceItems(itemsValue, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = itemsValue[which];
                        UserType = itemsKey[which];
                        activityBaozhangdanEtShenfeng.setText(item);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }
}
