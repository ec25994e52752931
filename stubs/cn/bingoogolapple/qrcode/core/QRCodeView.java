// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing), which no registry serves: only the members this app uses.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A scanner view. The camera is a device: startCamera/startSpot only mark the view as previewing/spotting, and a decoded
 * frame (see onFrameDecoded) reaches the Delegate while spotting is on.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected ScanBoxView mScanBoxView;
    protected boolean mCameraOpen;
    protected boolean mSpotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraOpen = false;
        mScanBoxView.setVisibility(View.GONE);
    }

    /** Opens the camera if needed, shows the scan frame and starts handing decoded frames to the Delegate. */
    public void startSpotAndShowRect() {
        startCamera();
        mSpotting = true;
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A frame was decoded to text (null when nothing was recognised): tells the Delegate while spotting. */
    public void onFrameDecoded(String result) {
        if (mSpotting && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }
}
