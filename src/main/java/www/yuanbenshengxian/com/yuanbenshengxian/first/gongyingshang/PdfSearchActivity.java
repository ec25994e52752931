/*
 * Lists the PDF files that MediaStore knows on external storage, lets the user mark one, and
 * uploads it, handing the server's reply back to the calling screen. initViews builds the list and
 * then asks for storage permission. Once permission is granted, getData runs the MediaStore query
 * on a worker thread and passes the rows to the main thread, which appends them to pdfData, the
 * list the adapter shows. Tapping a row or its check icon marks only that item and stores its path
 * in pdf_url; a row tap also opens a preview. The header's right button calls loadPdf, which
 * checks pdf_url and fileLen, posts the file, and on success returns both the server value and the
 * local path.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.PDFFileInfo;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.PDFUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 类描述:PDF选择界面
 */

public class PdfSearchActivity extends BaseActivity {

    /**
     * These are filled by the generated view binder when loadLayout calls ButterKnife.bind.
     */
    HeaderBarView headView;
    RecyclerView rvPdf;
    LinearLayout empty;
    private final String TAG = getClass().getName();
    private BaseQuickAdapter<PDFFileInfo, BaseViewHolder> adapter;
    /**
     * Path of the marked file. It stays null until a row or icon is tapped, and loadPdf refuses to
     * upload while it is null.
     */
    private String pdf_url;
    /**
     * Size of the marked item. It is written in convert only when the marked row is rebound, so it
     * follows a new selection after notifyDataSetChanged redraws the list. It stays 0 before then,
     * and 0 passes the size check.
     */
    private long fileLen = 0;

    /**
     * The adapter holds this same list object, so the selection flags set on its items are what
     * the rows show.
     */
    private ArrayList<PDFFileInfo> pdfData = new ArrayList<>();


    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        // The back icon closes the screen without setting a result.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text button starts the upload of the marked file.
        headView.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPdf();
            }
        });
    }

    @Override
    protected void initViews() {
        // The adapter must exist before the scan result reaches setNewData, so the list is built
        // before permission is requested.
        initRecyclerView();
        //去获取权限
        requestPermission();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pdf_search);
        // Binding needs the inflated layout, so it runs after setContentView.
        ButterKnife.bind(this);
    }

    /**
     * 根据拿到的pdf链接去和后台交互以此获得返回的连接
     */
    private void loadPdf() {
        if (pdf_url == null) {
            ToastUtil.showCenter(PdfSearchActivity.this, "请选择文件");
            return;
        }
        //先判断获取到的pdf是不是在允许的范围内
        if (fileLen > 1024 * 1024 * 10) {
            ToastUtil.showCenter(PdfSearchActivity.this, "所选择的文件大于10M,请重新选择");
            return;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        Uri uri = Uri.parse("file://" + pdf_url);

        try {
            // The java.net.URI is rebuilt from the scheme, host, path and query with no fragment,
            // so that new File(URI) can turn it back into a file.
            URI v = new URI(uri.getScheme(), uri.getHost(), uri.getPath(), uri.getQuery(), null);
            File file = new File(v);
            Logger.d("pdf uri:" + file.getAbsolutePath());
            requestBody.addFormDataPart("pdf", file.getName(), RequestBody.create(MediaType.parse("pdf/*"), file));
            ApiServiceManager.getLcbApiService().uploadPdf(requestBody.build())
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult>(this) {
                        @Override
                        public void onSuccess(BaseResult bean) {
                            // The result carries two extras: "pdf_url" holds the server's data
                            // value as a string, and "pdf_url_disk" holds the local path that was
                            // uploaded.
                            Intent intent = new Intent();
                            intent.putExtra("pdf_url", bean.getData().toString());
                            intent.putExtra("pdf_url_disk", pdf_url);
                            setResult(RESULT_OK, intent);
                            Toast.makeText(PdfSearchActivity.this, "pdf文件选择成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } catch (URISyntaxException e) {
            // On a malformed path, nothing is sent. The error is logged and a toast is shown.
            Log.e(TAG, Log.getStackTraceString(e));
            ToastUtil.showCenter(PdfSearchActivity.this, "糟糕，出错了(^_^)");
        }
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(PdfSearchActivity.this);
        // With RxPermissions, request emits a single Boolean that is true only if both permissions
        // are granted. Only then is the scan started.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            getData();
                        } else {
                            ToastUtil.showCenter(PdfSearchActivity.this, "请授权");
                        }
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The MediaStore query runs off the main thread. Looper.prepare gives this worker thread a
        // message queue; it is told to quit before Looper.loop, so the loop returns at once and the
        // thread ends.
        new Thread() {
            public void run() {
                try {
                    Looper.prepare();
                    getDocumentData();
                    Looper.myLooper().quit();
                    Looper.loop();
                } catch (Exception e) {
                    // Errors from the query are only logged, and pdfData is left as it was.
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }.start();
    }

    //获取pdf的路径
    public void getDocumentData() {
        // Of these columns, only DATA, the file path, is read below.
        String[] pdf_projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA,
        };

        // The selection keeps only rows whose path ends in ".pdf".
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), pdf_projection, "(_data LIKE '%.pdf')", null, null);
        int pdfDataIdx = 0;
        final ArrayList<PDFFileInfo> found = new ArrayList<>();
        if (cursor != null) {
            // getColumnIndexOrThrow throws if the DATA column is absent; the handler in getData
            // catches that.
            pdfDataIdx = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String pdfSrc = cursor.getString(pdfDataIdx);
                PDFFileInfo pdfFileInfo = PDFUtil.getFileInfoFromFile(new File(pdfSrc));
                // Rows are collected here and appended on the main thread to the list the adapter
                // already holds; the list is not cleared first.
                found.add(pdfFileInfo);
                Log.d(TAG, " pdf " + pdfFileInfo);
            }
            cursor.close();
        }
        // The views and the adapter's list are touched only on the main thread, so the results
        // gathered by the worker are handed over here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfData.addAll(found);
                if (pdfData != null && pdfData.size() > 0) {
                    rvPdf.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    // setNewData gets the same list object that the adapter was built with, now
                    // holding the appended rows.
                    adapter.setNewData(pdfData);
                } else {
                    rvPdf.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPdf.setLayoutManager(manager);
        // The adapter is built over pdfData itself, so changes to that list show up after a
        // notify.
        adapter = new BaseQuickAdapter<PDFFileInfo, BaseViewHolder>(R.layout.item_pdf, pdfData) {

            @Override
            protected void convert(BaseViewHolder helper, PDFFileInfo item) {
                // A null item leaves the recycled row's views as they were.
                if (item == null) return;
                helper.setText(R.id.tv_name, item.getFileName());
                helper.setText(R.id.tv_size, PDFUtil.FormetFileSize(item.getFileSize()));
                helper.setText(R.id.tv_time, item.getTime());
                ImageView img_select = helper.getView(R.id.img_select);
                ConstraintLayout layout_item = helper.getView(R.id.item_layout);
                if (item.isSelect()) {
                    img_select.setImageDrawable(getResources().getDrawable(R.drawable.check_true));
                    // Binding the marked row is the only place fileLen is set.
                    fileLen = item.getFileSize();
                } else {
                    img_select.setImageDrawable(getResources().getDrawable(R.drawable.check_false));
                }
                // This registers the check icon for the child-click listener set below.
                helper.addOnClickListener(R.id.img_select);
            }
        };
        rvPdf.setAdapter(adapter);
        // A row tap on an unmarked item clears every mark and marks this one. In every case it
        // then opens the preview with pdf_url, so tapping the row that is already marked previews
        // its file again.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!pdfData.get(position).isSelect()) {
                    for (PDFFileInfo pdf : pdfData) {
                        if (pdf.isSelect()) {
                            pdf.setSelect(false);
                        }
                    }
                    // The loop marks only the item at position and records its path.
                    for (int i = 0; i < pdfData.size(); i++) {
                        if (i == position) {
                            PDFFileInfo pdfFile = pdfData.get(i);
                            pdfFile.setSelect(true);
                            pdf_url = pdfFile.getFilePath();
                        }
                    }
                }
                // The redraw updates the check icons and, through convert, fileLen.
                adapter.notifyDataSetChanged();

                //去预览
                Intent intent = new Intent(PdfSearchActivity.this, PdfLookActivity.class);
                intent.putExtra("pdf_url", pdf_url);
                startActivity(intent);
            }
        });
        // An icon tap marks the item without opening the preview. Tapping an item that is already
        // marked returns early, so the mark cannot be toggled off.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (pdfData.get(position).isSelect()) {
                    return;
                }
                for (PDFFileInfo pdf : pdfData) {
                    if (pdf.isSelect()) {
                        pdf.setSelect(false);
                    }
                }
                for (int i = 0; i < pdfData.size(); i++) {
                    if (i == position) {
                        PDFFileInfo pdfFile = pdfData.get(i);
                        pdfFile.setSelect(true);
                        pdf_url = pdfFile.getFilePath();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }


}
