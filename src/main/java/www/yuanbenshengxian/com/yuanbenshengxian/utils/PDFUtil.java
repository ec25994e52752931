package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.PDFFileInfo;

/**
 * PDF files: downloading a report into the phone's Download folder, and describing local PDF files
 * for the picker list.
 */
public class PDFUtil {

    /**
     * Downloads the PDF at url as Download/&lt;fileName&gt;.pdf through the system download manager,
     * which shows the progress and a notification when done.
     */
    public static void downLoadPdf(Activity activity, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        ToastUtil.showCenter(activity, "开始下载，文件将保存到Download文件夹");
    }

    /** Name, size in bytes, last-modified time (yyyy-MM-dd HH:mm) and path of the file. */
    public static PDFFileInfo getFileInfoFromFile(File file) {
        PDFFileInfo info = new PDFFileInfo();
        info.setFileName(file.getName());
        info.setFileSize(file.length());
        info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
        info.setFilePath(file.getAbsolutePath());
        return info;
    }

    /** A byte count for display: "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
