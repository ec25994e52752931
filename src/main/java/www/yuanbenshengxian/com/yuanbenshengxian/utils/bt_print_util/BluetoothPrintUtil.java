/*
 * Drives one Bluetooth receipt printer through the shared pl object, a BtService built once by
 * getInstance with both handlers. scan fills a device list and shows it in a popup, and tapping a
 * row connects to that device's address. The print methods then send text, bitmap barcodes,
 * hand-built barcodes or QR codes. Static fields hold the context, the device list and the
 * adapter, so THandler can add found devices to the list the popup shows, and MHandler can raise
 * toasts for connection and reply messages. getInstance must run before any other method, since
 * every one uses pl.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qs.helper.printer.BtService;
import com.qs.helper.printer.Device;
import com.qs.helper.printer.PrintService;
import com.qs.helper.printer.PrinterClass;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ScreenUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;

public class BluetoothPrintUtil {

    private static final String TAG = "BluetoothPrint";
    /**
     * Set only by the first getInstance call; contexts passed to later calls are ignored.
     */
    private static Context context;
    /**
     * Shared by scan, the popup adapter and THandler; scan replaces it with whatever
     * pl.getDeviceList() returns.
     */
    private static List<Device> deviceList = new ArrayList<Device>();
    private static BluetoothRecyclerAdapter adapter;

    private static MHandler mhandler = null;
    private static THandler handler = null;
    public static PrinterClass pl = null;

    private static BluetoothPrintUtil instance = null;

    private BluetoothPrintUtil() {
    }

    /**
     * Only the first call stores c and creates the handlers and pl, so that call must come from a
     * thread with a Looper, such as the main thread, because the no-argument Handler constructor
     * binds to the calling thread's Looper.
     */
    public static BluetoothPrintUtil getInstance(Context c) {
        if (instance == null) {
            instance = new BluetoothPrintUtil();
            context = c;
            mhandler = new MHandler();
            handler = new THandler();
            pl = new BtService(context, mhandler, handler);
        }
        return instance;
    }

    // 状态 3 表示已连接
    public boolean isConnect() {
        return pl.getState() == 3;
    }

    /**
     * When pl is not open, only a toast appears. Any exception from the scan is printed and
     * swallowed, so the popup is simply not shown.
     */
    public void scan(Activity activity){
        try {
            if (!pl.IsOpen()) {//如果打印机没有打开，提示用户没有打开打印机的信息
                ToastUtil.showBottom(activity, "");
            } else {
                if (deviceList != null) {
                    deviceList.clear();
                }
                pl.scan();// 搜寻蓝牙
                // From here on, the popup adapter and THandler both work on the returned list, not
                // on the one just cleared.
                deviceList = pl.getDeviceList();// 获取搜索到的蓝牙设备

                showPopupWindow(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String deviceAddress;
    private NormalPopupWindow popupWindow;
    private RecyclerView recyclerView;

    //弹窗
    private void showPopupWindow(final Activity activity) {
        //加载布局view
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_bluetooth, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is made for each popup and kept in the static field, which is the one
        // THandler notifies when devices arrive.
        adapter = new BluetoothRecyclerAdapter(R.layout.item_bluetooth,deviceList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes deviceList, which is the same list the adapter was given.
                deviceAddress = deviceList.get(position).deviceAddress;	//获取蓝牙地址
                pl.connect(deviceAddress);	//连接设备
                // popupWindow is assigned further down this method, but the listener only runs
                // after a tap, by which time it is set.
                popupWindow.dismiss();
            }
        });

        //创建并显示popWindow
        popupWindow = new NormalPopupWindow.Builder(activity)
                .setView(contentView)
                .setWidthAndHeight(ScreenUtil.dip2px(activity,300),ScreenUtil.dip2px(context,200))
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(new NormalPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                    }
                })
                .create();

        //显示PopWindow
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Writes one label in a fixed order: product name, buyer name, order weight, real weight, an
     * optional remark, then the time. Before each field it sends alignment and bold commands, and
     * it turns bold off before printing the value.
     */
    public void print(PrintModel model) {
        byte[] send;

        send= new byte[]{0x0D,0x0A};

        pl.write(PrinterClass.CMD_Blod_ON);
        pl.write(PrinterClass.CMD_ALIGN_MIDDLE);
        pl.printText("");// 你要打印的文字
        pl.write(PrinterClass.CMD_ALIGN_LEFT);
        pl.write(PrinterClass.CMD_FONTSIZE_NORMAL);
        pl.printText(model.getPdtName() + "\n");// 你要打印的文字

        pl.write(PrinterClass.CMD_ALIGN_MIDDLE);
        pl.printText("");// 你要打印的文字
        pl.write(PrinterClass.CMD_ALIGN_LEFT);
        pl.write(PrinterClass.CMD_BLOD_OFF);
        pl.printText(model.getBuyerName() + "\n\n");// 你要打印的文字

        pl.write(PrinterClass.CMD_ALIGN_LEFT);
        pl.write(PrinterClass.CMD_Blod_ON);
        pl.printText("");// 你要打印的文字
        pl.write(PrinterClass.CMD_BLOD_OFF);
        // Weight and unit are joined with no space, so a weight of 2.5 and a unit of "kg" print as
        // "2.5kg".
        pl.printText(model.getOrderWeight() + model.getUnit() + "\n");// 你要打印的文字

        pl.write(PrinterClass.CMD_ALIGN_LEFT);
        pl.write           (PrinterClass.CMD_Blod_ON);
        pl.printText("");// 你要打印的文字

        pl.write           (PrinterClass.CMD_BLOD_OFF);
        pl.printText(model.getRealWeight() + model.getUnit() + "\n");// 你要打印的文字

        String remark = model.getRemark();
        // The whole remark block is skipped when the remark is null or empty.
        if (remark != null && !"".equals(remark)) {
            pl.write           (PrinterClass.CMD_ALIGN_LEFT);
            pl.write           (PrinterClass.CMD_Blod_ON);
            pl.printText("");// 你要打印的文字

            pl.write           (PrinterClass.CMD_BLOD_OFF);
            pl.printText(remark + "\n");// 你要打印的文字
        }

        pl.write(send);
        pl.write           (PrinterClass.CMD_ALIGN_LEFT);
        pl.printText(model.getTime());// 你要打印的文字

        // The init command comes after the time, so any formatting left from this label is reset
        // before the final writes.
        pl.write(PrinterClass.CMD_INIT_PRINTER);

        send= new byte[]{0x0D,0x0A};
        pl.write(send);
        pl.write(send);

        send= new byte[]{};
        pl.write(send);
    }

    public void printBAR(String content) {
        byte[] send;

        // Renders content as a 384 by 80 bitmap through BarcodeCreater, then sends it to pl as an
        // image.
        Bitmap bitmap = BarcodeCreater.creatBarcode(context, content, 384, 80, true, 1);
        pl.printImage(bitmap);//打印图片

        send= new byte[]{};
        pl.write(send);
    }

    /**
     * Builds a barcode command by hand: a four-byte header whose last byte is the content length,
     * followed by the ASCII bytes of content.
     */
    public void printBAR2(String content) {
        byte[] send;

        try {
            send = content.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            send = null;
            e.printStackTrace();
        }

        pl.write(new byte[]{});
        pl.write(new byte[]{});
        pl.write(new byte[]{});
        pl.write(new byte[]{});
        // 条码指令头 + 内容
        int len=send.length;
        // The length is cast to one byte, so it wraps past 255: 300 content bytes would be written
        // as 44. For "ABC", the header ends in 3 and test holds 4 + 3 = 7 bytes.
        byte[] data={0x1D,0x6B,0x49,(byte)len};
        byte[] test=new byte[data.length+send.length];
        System.arraycopy(data, 0, test, 0, data.length);
        System.arraycopy(send, 0, test, data.length, send.length);
        send= new byte[]{};
        pl.write(send);
        pl.write(send);
        pl.write(test);
        pl.printText("\r\n");
        send= new byte[]{};
        pl.write(send);
    }

    /**
     * Sends an eight-byte QR header, with the content length plus three in its fourth byte,
     * followed by the ASCII bytes of content.
     */
    public void printQR(String content) {
        byte[] send;

        try {
            send = content.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            send = null;
            e.printStackTrace();
        }

        short len= (short) (send.length+3);
        byte[] sixarray={0x1D, 0x28, 0x6B, (byte) (len), 0x00, 0x31, 0x50,0x30};

        pl.write(new byte[]{});
        pl.write(new byte[]{});

        // 二维码指令头 + 内容
        byte[] test=new byte[sixarray.length+len];
        System.arraycopy(sixarray, 0, test, 0, sixarray.length);
        System.arraycopy(send, 0, test, sixarray.length, send.length);
        pl.write(new byte[]{});
        pl.write(test);
        pl.write(new byte[]{});
        pl.write(new byte[]{});
    }

    /**
     * Receives scan results. On what 1, it adds the device to the shared list and refreshes the
     * popup, but only when checkData accepts the device and an adapter exists.
     */
    static class THandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Device device = null;
            switch (msg.what) {
                case 1:// 搜索到设备
                    device = (Device) msg.obj;
                    if (device != null) {
                        // Devices reported before any popup has created an adapter are dropped,
                        // not kept for later.
                        if (!checkData(deviceList, device) && adapter != null) {
                            deviceList.add(device);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        // 设备无名称或已在列表中时返回 true
        private boolean checkData(List<Device> mDevices, Device device) {
            // Devices with no name count as already present, so they never appear in the list.
            // Duplicates are matched by address only.
            if (device.deviceName == null) {
                return true;
            }
            for (Device dev : mDevices) {
                if (dev.deviceAddress.equals(device.deviceAddress)) {
                    return true;
                }
            }
            return false;

        }
    }

    /**
     * Receives connection-state and read messages from pl and reports them by toast.
     */
    static class MHandler extends Handler {

        public MHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against getInstance having been given a null context.
            if (context == null) {
                return;
            }
            switch (msg.what) {
                case 1:// 蓝牙连接状态消息
                    switch (msg.arg1) {
                        case 2:
                            ToastUtil.showBottom(context, "");
                            break;
                        case 4:
                            Logger.e("");
                            ToastUtil.showBottom(context, "");
                            break;
                        case 5:
                            ToastUtil.showBottom(context, "");
                            break;
                        case 6:
                            try {
                                // Sleeps 10 ms on the handler's own thread before writing to pl.
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            pl.write(new byte[]{});

                            ToastUtil.showBottom(context, "");
                            break;
                    }
                    break;
                case 2:// 消息读取
                    // 数据在这返回
                    byte[] readBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    Log.i(TAG, "readMessage=" + readMessage);
                    Log.i(TAG, "readBuf:" + readBuf[0]);

                    // Only the first byte is compared with the status codes, in order. The "800"
                    // and "580" text checks run only when none of those codes matched.
                    if (readBuf[0] == 0x13) {
                        PrintService.isFUll = true;
                        ToastUtil.showBottom(context, "");
                    } else if (readBuf[0] == 0x11) {
                        PrintService.isFUll = false;
                        ToastUtil.showBottom(context, "");
                    } else if (readBuf[0] == 0x08) {
                        ToastUtil.showBottom(context, "");
                    } else if (readBuf[0] == 0x01) {
                        ToastUtil.showBottom(context, "");
                    } else if (readBuf[0] == 0x04) {
                        ToastUtil.showBottom(context, "");
                    } else if (readBuf[0] == 0x02) {
                        ToastUtil.showBottom(context, "");
                    } else if (readMessage.contains("800")) {// 80mm打印机
                        PrintService.imageWidth = 72;
                        ToastUtil.showBottom(context, "");
                    } else if (readMessage.contains("580")) {// 58mm打印机
                        PrintService.imageWidth = 48;
                        ToastUtil.showBottom(context, "");
                    }
                    break;
            }
        }

    }
}
