package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import com.qs.helper.printerJiabo.PrintContent;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/** Shared setup for the driver's delivery tests: a logged-in driver of car car-1, order details, labels and pictures. */
final class TaskTestSupport {
    private TaskTestSupport() {
    }

    /** A logged-in driver whose car is in the given dispatch state; no fix, no scan or camera left from a test before. */
    static void driver(String carStatus) {
        TestServer.reset();
        LoginManager.setLoginState(true);
        LoginManager.setLcbLoginState(true);
        LoginManager.saveUserInfo("31", "acc-7");
        TaskListActivity.CAR_GUID = "car-1";
        TaskListActivity.CAR_NO = "沪A12345";
        TaskListActivity.CAR_DISPATCH_STATUS = carStatus;
        SystemState.mLat = 0;
        SystemState.mLong = 0;
        ShadowAMapLocationClient.reset();
        ShadowLBSTraceClient.reset();
        ShadowAMap.reset();
        CameraActivity.sResult = null;
        // screens of earlier tests are still subscribed to the default bus ("isAllIn" closes or reloads them)
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** An order line as the order detail lists it. */
    static String line(String guid, String name, boolean in, String supType) {
        return "{\"guid\":\"" + guid + "\",\"pdtName\":\"" + name + "\",\"spec\":\"\",\"isSaleDefault\":\"FALSE\",\"orderWeight\":2,"
                + "\"unit\":\"箱\",\"saleWeight\":10,\"saleUnit\":\"斤\",\"supType\":\"" + supType + "\",\"isIn\":" + in + ",\"remark\":\"\"}";
    }

    /** The order detail reply (DRIVER_ORDERDETAIL's data) of order o1 with the given lines and extra order fields. */
    static String detail(String task, String orderExtra, String... lines) {
        return "{\"task\":\"" + task + "\",\"belong\":\"TRUE\",\"order\":{\"guid\":\"o1\",\"orderCode\":\"D001\",\"buyerName\":\"张记\","
                + "\"addr\":\"中山路1号\",\"arrTimeWithDay\":\"05-02 08:00\",\"orderAmount\":120.5,\"putCode\":\"K7\",\"customCode\":\"\","
                + "\"orderRemark\":\"轻放\",\"tel\":\"13800000001\",\"toEnd\":\"2小时\"" + orderExtra + "},"
                + "\"detail\":[" + String.join(",", lines) + "],\"imageList\":[]}";
    }

    /** The QR text of the label sorting prints for a line (the bytes PrintContent hands the printer). */
    static String printedQr(String guid) {
        SortPrintBean.DataBean line = new SortPrintBean.DataBean();
        line.setGuid(guid);
        line.setPdtName("白菜");
        Vector<Byte> label = PrintContent.getLabelRoutineSortBitMap(line, "2", 1);
        byte[] bytes = new byte[label.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = label.get(i);
        Matcher qr = Pattern.compile("QRCODE [^\"]*\"([^\"]*)\"").matcher(new String(bytes, Charset.forName("GBK")));
        if (!qr.find()) throw new AssertionError("no QR code on the label");
        return qr.group(1);
    }

    /** A picture on disk, as the camera hands it back. */
    static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** A picture URL that the image loader may fetch from the server stand-in. */
    static String pictureUrl(String name) {
        return System.getProperty("app.server") + "pic/" + name;
    }
}
