/*
 * Screen for creating or editing a supplier record: it loads the supplier types from the server,
 * lets the user pick one type tag, and picks an area, a market and a product category through
 * child activities. It then posts the form to an add or an edit endpoint. requestType fills
 * dataList and the tag cloud, and only in its success callback does it read the launch intent;
 * when the int extra "opatate" is 1 it pre-fills the fields and switches to edit mode.
 * onActivityResult writes each child screen's pick into shared fields such as currentCityCode,
 * marketguid, lsname and lsguid. commit reads those fields together with the text inputs, requires
 * them to be non-empty and sends the request, and the server callback shows a toast and finishes
 * the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview.TagBaseAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview.TagBean;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview.TagCloudLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.GHSType;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddGonghuoshangActivity extends BaseActivity {
    CustomFontTextView activityAddGhsTvLeixing;
    EditText activityAddGhsEtSuoshupifashichang;
    EditText activityAddGhsEtGonghuoshangname;
    EditText activityAddGhsEtFuzeren;
    EditText activityAddGhsEtPhoneNum;
    CustomFontTextView activityAddGhsTvChooseAddress;
    LinearLayout activityAddGhsLlChooseAddress;
    EditText activityAddGhsEtAddressDetail;
    LinearLayout activity_add_ghs_ll_leixing;
    TagCloudLayout activity_add_ghs_tc_tag;
    LinearLayout activity_add_ghs_ll_pifashichang;
    CustomFontTextView activity_add_gys_tv_commit;
    LinearLayout activity_add_ghs_pifashichang_ll;
    CustomFontTextView activity_add_ghs_pifashichang_tv;
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityAddGhsTvPinzhong;
    LinearLayout activityAddGhsLlPinzhong;

    /**
     * Backing list of the type tag cloud, one TagBean per row returned by the type request, in the
     * same order the adapter shows them. The click handler and the edit pre-fill leave at most one
     * entry checked.
     */
    ArrayList<TagBean> dataList = new ArrayList<TagBean>();
    /**
     * Display name and id of the chosen product category, set from the category screen's result or
     * from the intent in edit mode. lsguid is sent as pdttypeid, and commit refuses to send while
     * it is empty.
     */
    String lsname = "";
    String lsguid = "";
    /**
     * Request code for the area picker. The market picker uses 1000 and the category picker 6, and
     * onActivityResult tells the three results apart by these codes.
     */
    int CODE_CHOOSE_CITY = 1;
    private String currentProvince = "";
    private String currentCity = "";
    private String currentDistrict = "";
    /**
     * Area code from the area picker. commit copies it into citycode only when it is non-empty, so
     * in edit mode the code from the intent is kept unless a new area is picked.
     */
    private String currentCityCode = "";
    /**
     * Passed to the type request together with GHSType.class, then replaced by msg.obj in the
     * success callback.
     */
    private GHSType ghsType = new GHSType();
    CommonAdapter<String> adapter;
    LinearLayout layout;
    ListView listView;
    PopupWindow popupWindow;
    /**
     * Id of the wholesale market picked on the market screen. It is sent by both add and edit
     * requests and stays empty unless a market is picked while this screen is open.
     */
    String marketguid = "";
    boolean isOnresult = false;
    private TagBaseAdapter mAdapter;
    /**
     * Currently selected supplier type; null means none is picked, which blocks commit. Its tag
     * key decides whether the market name is sent.
     */
    TagBean ghs_type  = null;
    String pifashichang = "";
    String fuzeren = "";
    String phone = "";
    String citycode = "";
    String address = "";
    String ghs_name = "";
    /**
     * 1 means edit mode. It is read from the intent only after the type list loads; until then it
     * is 0, so a commit made earlier goes to the add endpoint.
     */
    private int oparate;
    /**
     * Id of the record being edited, sent as guid by the edit request only. sourcetype and
     * sourcetypename hold that record's type key and label from the intent.
     */
    private String guid;
    private String sourcetype;
    private String sourcetypename;

    @Override
    protected void setAllClick() {
        activity_add_gys_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the category picker and passes the current pick along. Its answer comes back
        // through onActivityResult with request code 6 and result code 6 rather than RESULT_OK.
        activityAddGhsLlPinzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(AddGonghuoshangActivity.this, jingyingpinzhongActivity.class);
                    intent.putExtra("lsname",lsname);
                    intent.putExtra("lsguid",lsguid);
                    Log.i("guid", ">>" + lsguid);
                    startActivityForResult(intent, 6);
               }
        });

    }

    @Override
    protected void initViews() {
        // Single-choice handling for the type tags; position indexes dataList directly.
        activity_add_ghs_tc_tag.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position, View view) {
                // Tapping a tag that is already checked leaves the selection unchanged. Otherwise
                // every tag is cleared first, so at most the tapped one ends up checked.
                if(!dataList.get(position).isChecked()) {
                    for(int i = 0;i < dataList.size();i++) {
                        dataList.get(i).setIsChecked(false);
                    }
                    // The view's tag must hold a Boolean with the tag's current state; unboxing
                    // throws if it is null or of another type. Because the tapped tag was
                    // unchecked, this normally checks it.
                    dataList.get(position).setIsChecked(!((boolean)view.getTag()));
                    ghs_type = dataList.get(position);
                }
                // Redraws every tag so both the cleared and the newly checked states show.
                mAdapter.notifyDataSetChanged();
                // The market row follows the tapped tag's key: tapping a WSMARKET tag shows it,
                // and tapping a tag with any other key hides it again.
                if(dataList.get(position).getTagKey().equals("WSMARKET")) {
                    activity_add_ghs_pifashichang_ll.setVisibility(View.VISIBLE);
                }else {
                    activity_add_ghs_pifashichang_ll.setVisibility(View.GONE);
                }

            }
        });
        // Starts the area picker with CODE_CHOOSE_CITY. Its RESULT_OK answer carries province,
        // city, district and cityCode extras.
        activityAddGhsLlChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddGonghuoshangActivity.this, DoTask.class);
                startActivityForResult(intent, CODE_CHOOSE_CITY);

            }
        });
        activity_add_ghs_pifashichang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddGonghuoshangActivity.this, PifashichangActivity.class);
                // Request code 1000 routes the chosen market label and marketguid back through
                // onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });


    }

    @Override
    protected void loadLayout() {
        // setContentView has to come before ButterKnife.bind, because the binder looks up every
        // field's view in the inflated layout and throws if one is missing.
        setContentView(R.layout.activity_add_gonghuoshang);
        ButterKnife.bind(this);
        // Initial title; the type request's callback overwrites it with the add or the edit title.
        titleBarCommonTvTitle.setText("添加供应商");
        titleBarCommonTvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadNetData() {
        requestType();
    }

    public void showPopChooseGYS(View v) {

        // Builds a fresh dropdown on each call from the popwindow_myspinner layout and lists the
        // adapter field's items in it.
        layout = (LinearLayout) LayoutInflater.from(AddGonghuoshangActivity.this).inflate(R.layout.popwindow_myspinner, null);
        listView = (ListView) layout.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(v);
        // The width follows the type row so the list lines up under it. The background together
        // with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setWidth(activity_add_ghs_ll_leixing.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(v, 0, 0);
        // Restores the type row's normal background however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity_add_ghs_ll_leixing.setBackgroundResource(R.drawable.bg_select_normal);
            }
        });
        // Picking an item closes the popup and drops the reference, so the next call builds a new
        // one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs both the request code and its expected result code. A cancelled picker
        // matches no branch and leaves every field as it was.
        if (resultCode == RESULT_OK && requestCode == CODE_CHOOSE_CITY) {
            isOnresult = true;
            Bundle extras = data.getExtras();
            currentProvince = extras.getString("province");
            currentCity = extras.getString("city");
            currentDistrict = extras.getString("district");
            currentCityCode = extras.getString("cityCode");
            // Joins the three names with spaces, e.g. province A, city B and district C show as "A
            // B C". Only the code is sent on commit.
            activityAddGhsTvChooseAddress.setText(currentProvince + " " + currentCity + " " + currentDistrict);
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            isOnresult = true;
            Bundle extras2 = data.getExtras();
            // chooseTag is only shown on the label; commit later reads the market name back from
            // that label.
            String chooseTag = extras2.getString("chooseTag");
            marketguid = extras2.getString("marketguid");
            Logger.i("marketguid" +marketguid);
            activity_add_ghs_pifashichang_tv.setText(chooseTag);
        }else if (resultCode == 6 && requestCode == 6) {
            lsname  = data.getStringExtra("lsname");
            lsguid = data.getStringExtra("lsguid");
            Log.i("guid",">>" + lsguid);
            // If the result carries no lsname extra, lsname is null and this call throws.
            activityAddGhsTvPinzhong.setText (lsname.toString());
        }
    }
    public void requestType(){
      // Posts to the type endpoint. If the request fails, nothing happens: dataList stays empty,
      // no adapter is set and edit mode is never entered.
      XUtilsHelper helper = new XUtilsHelper<Object>(AddGonghuoshangActivity.this, SystemState.Root_Url_new + SystemState.ghs_type, new Handler(new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
              if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                  ghsType = (GHSType) msg.obj;
                  ArrayList<GHSType.RowsBean> rows = ghsType.getRows();
                  // Each row becomes an unchecked tag whose display text is the row's list value
                  // and whose key is its list key; a row keyed WSMARKET gives the tag that reveals
                  // the market row.
                  for (int i=0; i<rows.size();i++){
                      dataList.add(new TagBean( rows.get(i).getListValue(), false, rows.get(i).getListKey()));
                  }
                  // dataList is appended to without being cleared, so a second successful call
                  // would list every type again.
                  mAdapter = new TagBaseAdapter(AddGonghuoshangActivity.this, dataList);
                  activity_add_ghs_tc_tag.setAdapter(mAdapter);
                  Intent intent = getIntent();
                  // Edit mode is decided here, after the types load, because pre-selecting the
                  // record's type needs dataList to be filled.
                  oparate = intent.getIntExtra("opatate",0);
                  if (oparate==1) {
                      lsguid = intent.getStringExtra("lsguid");
                      lsname = intent.getStringExtra("lsname");
                      activityAddGhsTvPinzhong.setText(lsname.toString());
                      guid = intent.getStringExtra("guid"); //商家guid
                      sourcetype = intent.getStringExtra("SOURCETYPE");//商家类型id
                      sourcetypename  = intent.getStringExtra("SOURCETYPENAME");//商家类型名称
                      TagBean ghs_type1 = new TagBean(sourcetypename,true, sourcetype);
                      // Replaces the first tag whose display text equals the record's type label
                      // with a checked bean keyed by sourcetype, then stops. If no label matches,
                      // no tag is checked, but ghs_type is still set below.
                      for (int i=0;i<dataList.size();i++){
                          if (dataList.get(i).getTagStr().equals(sourcetypename)){
                              dataList.set(i,ghs_type1);
                              mAdapter.notifyDataSetChanged();
                              if (dataList.get(i).getTagKey().equals("WSMARKET")&&dataList.get(i).isChecked()) {
                                  activity_add_ghs_pifashichang_ll.setVisibility(View.VISIBLE);
                              }else {
                                  activity_add_ghs_pifashichang_ll.setVisibility(View.GONE);
                              }
                              break;
                          }

                      }
                      // A separate bean with the same content as the one put in the list. This
                      // lets commit send sourcetype as the type key even if the user never taps a
                      // tag.
                      ghs_type = new TagBean(sourcetypename,true,sourcetype);

                      activity_add_ghs_pifashichang_tv.setText(intent.getStringExtra("pifashichang"));
                      activityAddGhsEtFuzeren.setText(intent.getStringExtra("fuzeren"));
                      activityAddGhsEtPhoneNum.setText(intent.getStringExtra("phone"));
                      activityAddGhsTvChooseAddress.setText(intent.getStringExtra("AREANAME"));
                      // Area code from the intent; commit keeps it unless the area picker returns
                      // a new cityCode.
                      citycode = intent.getStringExtra("citycode");
                      activityAddGhsEtAddressDetail.setText(intent.getStringExtra("address"));
                      activityAddGhsEtGonghuoshangname.setText(intent.getStringExtra("ghs_name"));
                      titleBarCommonTvTitle.setText("编辑供货商");
                  }else {
                      titleBarCommonTvTitle.setText("添加供货商");

                  }

              }
              return true;
          }
      }));
      // Empty parameter array: the type request sends no form fields.
      helper.setRequestParamsRealPost(new String[][]{});
      helper.sendPostAutoPaserNoDialogReal(ghsType, GHSType.class);
  }

   public void commit(){
       // The market name comes from the label the market picker fills, not from an input field.
       pifashichang = activity_add_ghs_pifashichang_tv.getText().toString().trim();
       fuzeren = activityAddGhsEtFuzeren.getText().toString().trim();
       phone = activityAddGhsEtPhoneNum.getText().toString().trim();
       // A picked area replaces the code loaded for editing. If neither was set, citycode stays
       // empty and validation stops the commit.
       if (!currentCityCode.equals("")){
           citycode = currentCityCode;
       }
       address = activityAddGhsEtAddressDetail.getText().toString().trim();
       ghs_name = activityAddGhsEtGonghuoshangname.getText().toString().trim();
       // Edit mode posts to the edit endpoint with the record's guid; otherwise the add endpoint
       // is used without it. Both branches build the Handler first, but nothing is sent unless the
       // form passes the checks.
       if (oparate==1){
           XUtilsHelper helper = new XUtilsHelper<Object>(AddGonghuoshangActivity.this, SystemState.Root_Url_new + SystemState.ghs_edit, new Handler(new Handler.Callback() {
               @Override
               public boolean handleMessage(Message msg) {
                   // On success the screen shows a toast and closes. Any other message code is
                   // ignored and the screen stays open.
                   if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                           if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                   Utils.toast(AddGonghuoshangActivity.this,"修改成功" );
                                   finish();
                           }else {
                               finish();
                           }
                   }
                   return true;
               }
           }));
           // Type, contact, phone, area code, address, name and category id must all be non-empty
           // after trimming; the market name is not part of this check.
           if (ghs_type != null && !fuzeren.equals("") && !phone.equals("") && !citycode.equals("") && !address.equals("") && !ghs_name.equals("") && !"".equals(lsguid)) {
               // For any type other than WSMARKET the market name is blanked, so a label left from
               // an earlier pick is not sent.
               if (!"WSMARKET".equals(ghs_type.getTagKey())) {
                   pifashichang = "";
               }

               // Each inner pair is a form field name and its value; guid identifies the record
               // being edited.
               helper.setRequestParamsRealPost(new String[][]{{"sourcetype", ghs_type.getTagKey()},
                               {"marketname", pifashichang},
                               {"linkman", fuzeren},
                               {"tel", phone},
                               {"areaid", citycode},
                               {"sourceaddress", address},
                               {"sourcename", ghs_name},
                               {"guid",guid},
                               {"marketguid",marketguid},
                               {"pdttypeid",lsguid}
                       }
               );
               helper.sendPostWithKeyRealPost();
           } else {
               // Reports only the first missing item, checked in this order. E.g. with a type
               // chosen but an empty name and phone, only the name prompt appears.
               if (ghs_type == null) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择供货商类型");
               } else if ("WSMARKET".equals(ghs_type.getTagKey())&&"".equals(pifashichang)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入批发市场");
               } else if ("".equals(ghs_name)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入供货商名称");
               } else if ("".equals(fuzeren)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入负责人");
               } else if ("".equals(phone)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入联系方式");
               } else if ("".equals(citycode)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择区域");
               } else if ("".equals(address)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入详细地址");
               } else if ("".equals(lsguid)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择经营品种");
               }
           }
       }else {
           // Mirrors the edit branch, using the add endpoint and sending no guid.
           XUtilsHelper helper = new XUtilsHelper<Object>(AddGonghuoshangActivity.this, SystemState.Root_Url_new + SystemState.ghs_add, new Handler(new Handler.Callback() {
               @Override
               public boolean handleMessage(Message msg) {
                   if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                       if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                           Utils.toast(AddGonghuoshangActivity.this, "添加成功");
                           finish();
                       }
                   }
                   return true;
               }
           }));
           // Same required-field rule as the edit branch.
           if (ghs_type != null && !fuzeren.equals("") && !phone.equals("") && !citycode.equals("") && !address.equals("") && !ghs_name.equals("") && !"".equals(lsguid)) {
               if (!"WSMARKET".equals(ghs_type.getTagKey())) {
                   pifashichang = "";
               }

               // Same fields as the edit request except guid; the order of the pairs differs, but
               // each one is still a name and value pair.
               helper.setRequestParamsRealPost(new String[][]{{"sourcetype", ghs_type.getTagKey()},
                               {"marketname", pifashichang},
                               {"linkman", fuzeren},
                               {"tel", phone},
                               {"areaid", citycode},
                               {"sourceaddress", address},
                               {"sourcename", ghs_name},
                               {"pdttypeid", lsguid},
                               {"marketguid",marketguid}


                       }
               );
               helper.sendPostWithKeyRealPost();
           } else {
               // Same first-missing-item prompts, in the same order as the edit branch.
               if (ghs_type == null) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择供货商类型");
               } else if ("WSMARKET".equals(ghs_type.getTagKey())&&"".equals(pifashichang)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入批发市场");
               } else if ("".equals(ghs_name)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入供货商名称");
               } else if ("".equals(fuzeren)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入负责人");
               } else if ("".equals(phone)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入联系方式");
               } else if ("".equals(citycode)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择区域");
               } else if ("".equals(address)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请输入详细地址");
               } else if ("".equals(lsguid)) {
                   Utils.toast(AddGonghuoshangActivity.this, "请选择经营品种");
               }
           }
       }
   }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, such as the one in the type
        // request's callback, read the new extras instead of the launch ones.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
