package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;

/**
 * 通用工具: toasts, list heights, number formatting, the password hash, saved pictures and the
 * locally kept user head picture. Instances serve only {@link #beanToJson}, which turns a bean into
 * the JSON handed to the chart pages.
 */
public class Utils<T> {

    /** Folder (on external storage) of pictures written by saveFile. */
    private static final String IMAGE_DIR = "YbsxImages";
    /** Preferences of the locally chosen head picture. */
    private static final String SP_USER_HEAD = "userHead";
    private static final String KEY_HEAD_SAVED = "isSave";
    private static final String KEY_HEAD_PATH = "path";
    /** Preferences of the legacy account name and password hash. */
    private static final String SP_USER_INFO = "userInfo";

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, so a ListView inside a ScrollView
     * shows every row. Does nothing when the list has no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** One decimal place, half up: 12.35 → "12.4". */
    public static String keep1(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Two decimal places, half up: 3.005 → "3.01". */
    public static String keep2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 保留两位小数: the same rounding as keep2. */
    public static String baoliuliangweixiaoshu(double value) {
        return keep2(value);
    }

    /**
     * The password hash the server expects: MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String getMD5(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayStr() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Writes the bitmap as a JPEG (quality 100) named fileName into the app's picture folder on
     * external storage and returns the file's absolute path.
     */
    public static String saveFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory().getPath(), IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** Stores whether a head picture was chosen on this device, and its file path. */
    public static void saveImageHead(Context context, boolean isSave, String path) {
        context.getSharedPreferences(SP_USER_HEAD, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_HEAD_SAVED, isSave)
                .putString(KEY_HEAD_PATH, path)
                .apply();
    }

    public static boolean isSaveUserHead(Context context) {
        return context.getSharedPreferences(SP_USER_HEAD, Context.MODE_PRIVATE).getBoolean(KEY_HEAD_SAVED, false);
    }

    /** Path of the chosen head picture, "" when none was saved. */
    public static String getSavedUserHead(Context context) {
        return context.getSharedPreferences(SP_USER_HEAD, Context.MODE_PRIVATE).getString(KEY_HEAD_PATH, "");
    }

    /** Keeps the account name and password hash; logout stores empty strings. */
    public static void saveUserInfo(String userName, String password) {
        SharedPreferences.Editor editor = AppContext.getAppContext()
                .getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE).edit();
        editor.putString("userName", userName);
        editor.putString("password", password);
        editor.apply();
    }

    /** The bean as JSON (Gson), e.g. chart data passed to a page's javascript function. */
    public String beanToJson(T bean) {
        return new Gson().toJson(bean);
    }
}
