/*
 * Dialog that shows a self-playing animated image loaded through Fresco above a line of text.
 * onCreate inflates the layout and finds both views. getTextView forces that creation when needed,
 * so callers can set the text before the dialog is shown.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class LoadingDialog
        extends Dialog
{
    private TextView textView;

    /**
     * Falls back to the MyDialogStyle theme.
     */
    public LoadingDialog(Context context)
    {
        this(context, R.style.MyDialogStyle);
    }

    public LoadingDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_yb_cloud);

        SimpleDraweeView view = (SimpleDraweeView) findViewById(R.id.img_loading);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131230907"))
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
        // Assigned only here, so it stays null until onCreate runs.
        textView = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * The text under the animation, e.g. "正在加载" (empty unless set). Callable before the first
     * show(): the dialog's content is then created at once.
     */
    public TextView getTextView()
    {
        // Dialog.create() runs onCreate without showing the dialog. That inflates the layout and
        // fills textView, so the returned view is not null.
        if (textView == null) {
            create();
        }
        return textView;
    }
}
