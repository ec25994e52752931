/*
 * Drives a Bluetooth label printer for the app's activities through one shared instance that
 * remembers the last calling activity. setConnect(String) closes any port in slot id of the
 * DeviceConnFactoryManager array, builds a Bluetooth manager for the given MAC and queues the port
 * opening on the ThreadPool. Each print method queues a task that re-reads slot id, checks that it
 * is connected and in TSC mode, and sends content built by PrintContent. Otherwise the task posts
 * a message code to mHandler, which shows a toast. Connection-state broadcasts are toasted by
 * receiver, which setConnect() registers on the application context the first time the device list
 * is opened.
 */
package com.qs.helper.printerJiabo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.DirectBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;

public class JBbluetoothPrintUtil {
    public final String TAG = JBbluetoothPrintUtil.class.getName();
    /**
     * Index into the shared manager array used by every lookup, and matched against the "id" extra
     * of connection broadcasts.
     */
    public int id = 0;
    /**
     * Set by initBroadcast and cleared by unregisterBroadcast, so repeated setConnect() calls
     * register the receiver only once.
     */
    public boolean isRegister = false;
    /**
     * Static, so it is shared by every caller; it supplies the intent context, the application
     * context and the toast strings, and stays null until getInstance is first called.
     */
    private static Activity mActivity;
    private ThreadPool threadPool;
    private DeviceConnFactoryManager connFactoryManager;
    private static final int REQUEST_CODE = 4;//标识码
    /**
     * Message codes posted to mHandler from worker threads; they only need to differ from each
     * other.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_STATE_DISCONN = 0x007;

    private JBbluetoothPrintUtil() {
    }

    /**
     * Lazy holder for the single instance; getPrintUtil has no locking of its own, but getInstance
     * reaches it inside a synchronized method.
     */
    public static class Inner {
        public static JBbluetoothPrintUtil printUtil;

        public static JBbluetoothPrintUtil getPrintUtil() {
            if (printUtil == null) {
                printUtil = new JBbluetoothPrintUtil();
            }
            return printUtil;
        }
    }


    /**
     * The device-list screen is not stored as mActivity, so the remembered activity stays the
     * screen that asked for the connection.
     */
    public static synchronized JBbluetoothPrintUtil getInstance(Activity context) {
        if (!(context instanceof BluetoothDeviceList)) {
            mActivity = context;
        }
        return Inner.getPrintUtil();
    }

    /**
     * 判断连接
     */
    public boolean isconnected() {
        // Reads the field set by setConnect(String), so this is false until a MAC has been chosen
        // in this instance, even if slot id holds a connected manager.
        if (connFactoryManager != null && connFactoryManager.getConnState()) return true;
        else return false;
    }

    /**
     * 设置连接状态
     */
    public void setConnect() {
        // Opens the device list from the remembered activity, then registers the receiver so
        // connection progress shows as toasts.
        Intent intent = new Intent(mActivity, BluetoothDeviceList.class);
        mActivity.startActivity(intent);
        if (!isRegister)  initBroadcast();
    }
    /**
     * 设置连接状态
     */
    public void setConnect(String mac) {
        // Any port already open in slot id is closed before the new manager is built.
        closeport();
        connFactoryManager = new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();
        // The task reads the manager back from slot id of the shared array rather than from
        // connFactoryManager.
        threadPool = ThreadPool.getInstantiation();
        // The port is opened on the thread pool rather than on the calling thread.
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            }
        });
    }
    /**
     * 强制关闭已打开的蓝牙连接，每次都会判断端口对象是否为空
     */
    private void closeport() {
        // A null manager or a null port means there is nothing to close.
        DeviceConnFactoryManager mDeviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (mDeviceConnFactoryManager != null && mDeviceConnFactoryManager.mPort != null) {
            // The reader is cancelled before its port closes, and mPort is then nulled so that a
            // later call skips this block.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        // The flag is set before registering, so it is already true when registerReceiver returns.
        isRegister = true;
        // USB and printer-state actions are registered too, but onReceive acts only on
        // "action_connect_state"; the other actions fall through to default.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        mActivity.getApplicationContext().registerReceiver(receiver, filter);
    }

    public void unregisterBroadcast() {
        try {
            // Exceptions from unregistering, such as a receiver that is not registered,
            // are swallowed.
            if (isRegister)  mActivity.getApplicationContext().unregisterReceiver(receiver);
            isRegister = false;
        } catch (Exception ignored) {

        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            assert action != null;
            switch (action) {
                case "action_connect_state":
                    // Missing extras default to -1, which matches no state case and no valid slot.
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);
                    switch (state) {
                        // 连接断开
                        case DeviceConnFactoryManager.CONN_STATE_DISCONNECT:
                            // Only the disconnect toast is filtered by slot id; the connecting,
                            // connected and failed toasts show for a broadcast from any device.
                            if (id == deviceId) {
                                Log.e(TAG, "connection is lost");
                                Utils.toast(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.str_conn_state_disconnect));
                            }
                            break;
                        // 连接中
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTING:
                            Utils.toast(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.str_conn_state_connecting));
                            break;
                        // 已连接
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTED:
                            Utils.toast(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.str_conn_state_connected));
                            break;
                        // 连接失败
                        case DeviceConnFactoryManager.CONN_STATE_FAILED:
                            Utils.toast(AppContext.getAppContext(), AppContext.getAppContext().getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance, so the
     * toasts run on that thread and not on the pool thread that posts the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(mActivity, mActivity.getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(mActivity, mActivity.getString(R.string.str_cann_printer));
                    break;
                case CONN_STATE_DISCONN:
                    DeviceConnFactoryManager mDeviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    // When slot id is empty or already disconnected, the handler returns without
                    // closing anything or showing a toast.
                    if (!(mDeviceConnFactoryManager != null && mDeviceConnFactoryManager.getConnState()))
                        return;
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    Utils.toast(mActivity, mActivity.getString(R.string.str_disconnect_success));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 分拣单品签打印
     */
    public void sortLabelPrint(final SortPrintBean.DataBean dataBean, final String weight, final int branch) {
        // setMap runs on the calling thread before the task is queued, so the bean is prepared
        // before the pool thread reads it.
        threadPool = ThreadPool.getInstantiation();
        dataBean.setMap();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        // A non-empty config selects the dynamic layout; a null or "" config falls
                        // back to the routine bitmap label.
                        if (dataBean.getConfig() != null && !"".equals(dataBean.getConfig())) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabelDynamicSort(dataBean, weight, branch));
                        } else {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabelRoutineSortBitMap(dataBean, weight, branch));
                        }
                    } else {
                        // A printer that is connected but not in TSC mode gets no data; the user
                        // only sees the command-type toast.
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                }
            }
        });
    }


    /**
     * 直达区单品签打印
     */
    public void btnLabelPrint(final DirectBean.DataBeanX.DataBean dataBean, final String weight) {
        threadPool = ThreadPool.getInstantiation();
        dataBean.setMap();
        // Nothing is queued until setConfigListAndGetBitmap calls getBitmap, so the print task
        // waits on that callback.
        dataBean.setConfigListAndGetBitmap(new DirectBean.DataBeanX.DataBean.BitmapLableInterface() {
            @Override
            public void getBitmap(Bitmap mBitmap) {
                threadPool.addSerialTask(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                // The same config rule as the sorting label applies here, using
                                // the direct-area layouts.
                                if (dataBean.getConfig() != null && !"".equals(dataBean.getConfig())) {
                                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabelDynamic(dataBean, weight));
                                } else {
                                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabelRoutineBitmap(dataBean, weight));
                                }
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        } else {
                            mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                        }
                    }
                });
            }
        });


    }


    /**
     * 备货区单品签打印
     */
    public void btnLabelPrint(final StockListBean.DataBean dataBean) {
        // Stock labels have no config branch: a TSC printer always gets the routine bitmap layout.
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(PrintContent.getLabelRoutineBitmap(dataBean));
                    } else {
                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
                }
            }
        });
    }
}
