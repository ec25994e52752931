/*
 * Shows a buyer's receiving addresses and lets the user pick, add or edit one. initViews reads the
 * buyer id from the launching intent and builds the list. onResume fetches the addresses from the
 * server every time the screen comes back to the front, so changes made in the edit screen appear
 * once it closes. Tapping a row returns that address to the caller with RESULT_OK. The add button
 * and each row's edit control open the edit screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReceiveAddressListAc extends BaseActivity {


    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TextView btnAdd;

    /**
     * Built once in initRecycler and refilled by the getAddressList callback through replaceAll,
     * which swaps in the whole server list.
     */
    private QuickAdapter<AddressBean.DataBean> adapter = null;
    /**
     * Holds the last parsed server response, and is also handed to sendPostAutoPaserReal together
     * with the class to parse into.
     */
    private AddressBean addressBean = null;
    /**
     * Overwritten from the intent extra in initViews. It becomes null if the extra is absent and
     * is then passed on unchanged to the request and to the edit screen.
     */
    private String buyerguid = "";
    private String buyerName = "";

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_receive_address_list);
        ButterKnife.bind(this);

    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiveAddressListAc.this.finish();
            }
        });
        titleBarCommonTvTitle.setText("收货地址管理");

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceiveAddressListAc.this, EditAddressAc.class);
                // add=true asks the edit screen for a new address for this buyer, while the row
                // edit path sends false together with the address as JSON.
                intent.putExtra("add", true);
                intent.putExtra("buyerguid", buyerguid);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        buyerguid = getIntent().getStringExtra("buyerguid");
        buyerName = getIntent().getStringExtra("buyerName");
        titleBarCommonTvOperate3.setVisibility(View.GONE);
        initRecycler();
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at setup refreshes the list each time the user returns
        // from the edit screen.
        getAddressList();
    }

    private void initRecycler() {
        adapter = new QuickAdapter<AddressBean.DataBean>(this, R.layout.item_address) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AddressBean.DataBean item, int position) {
                //姓名：
                helper.setText(R.id.buyer_name, item.getRcvPerson());
                // Only the exact string FALSE hides the default-address mark; any other value,
                // null included, shows it.
                if ("FALSE".equals(item.getIsDefaultAddress())) {
                    helper.setVisible(R.id.isCheck,false);
                } else {
                    helper.setVisible(R.id.isCheck, true);
                }
                //电话
                helper.setText(R.id.tel, item.getRcvPersonTel());
                //地址～
                helper.setText(R.id.detail_add, item.getAreaName() + item.getAddress());
                //编辑
                helper.setOnClickListener(R.id.modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Addresses whose belong value is FALSE were added by the buyer unit and
                        // only produce a toast. Any other value opens the editor with this row
                        // serialized by Gson and add set to false.
                        if("FALSE".equals(item.getBelong()))
                        {
                            ToastUtil.show(ReceiveAddressListAc.this, "采购单位自己添加的收货地址，无法进行操作！", 1000);

                        }else {
                            Intent intent = new Intent(ReceiveAddressListAc.this, EditAddressAc.class);
                            intent.putExtra("add", false);
                            intent.putExtra("buyerguid", buyerguid);
                            intent.putExtra("json", new Gson().toJson(item));
                            startActivity(intent);
                        }
                    }
                });
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the chosen row's guid, street address (without the area name),
                        // receiver name and phone back to whoever started this screen for a
                        // result, then closes it.
                        Intent intent = new Intent();
                        intent.putExtra("addGuid", item.getGuid());
                        intent.putExtra("address", item.getAddress());
                        intent.putExtra("rcvname", item.getRcvPerson());
                        intent.putExtra("rcvphone", item.getRcvPersonTel());
                        ReceiveAddressListAc.this.setResult(RESULT_OK, intent);
                        ReceiveAddressListAc.this.finish();
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void getAddressList() {
        XUtilsHelper helper = new XUtilsHelper<>(
                this,
                SystemState.Root_Url_new + SystemState.alladdress,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Messages other than success are ignored, and so are a null body or null
                        // data, so in those cases the previous list stays on screen.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            addressBean = (AddressBean) msg.obj;
                            if (addressBean != null && addressBean.getData() != null) {
                                adapter.replaceAll(ReceiveAddressListAc.this.addressBean.getData());
                            }
                        }
                        return false;
                    }
                })
        );
        // The buyer guid is the only request parameter.
        helper.setRequestParamsRealPost(new String[][]{
                {"buyerguid", buyerguid}
        });
        helper.sendPostAutoPaserReal(addressBean, AddressBean.class);

    }
}
