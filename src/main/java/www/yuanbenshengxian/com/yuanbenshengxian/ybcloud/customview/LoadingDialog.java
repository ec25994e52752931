package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class LoadingDialog
        extends Dialog
{
    private final TextView textView;

    public LoadingDialog(Context context)
    {
        this(context, R.style.MyDialogStyle);
    }

    public LoadingDialog(Context context, int themeResId)
    {
        super(context, R.style.MyDialogStyle);
        // The content is built here rather than in onCreate, so getTextView() can be used before
        // the dialog is first shown.
        setContentView(R.layout.dialog_loading_yb_cloud);

        SimpleDraweeView view = (SimpleDraweeView) findViewById(R.id.img_loading);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131230907"))
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
        textView = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * The text under the animation, e.g. "正在加载"; empty unless a caller sets it.
     */
    public TextView getTextView()
    {
        return textView;
    }
}
