/*
 * Four-slot code entry like VerifyCodeView, but without divider highlighting. A cursor-less
 * VerifyEditText holds the text, and each change is spread across four TextViews. An optional
 * listener learns whether the length is exactly four.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;

public class VerifyCodeView2
        extends RelativeLayout
{

    private VerifyEditText editText;
    /**
     * Four slot views in order; slot i shows character i of the code.
     */
    private ArrayList<TextView> textViews;

    /**
     * Refreshed from the edit text on each change; null before the first change.
     */
    private String verifyCode;
    /**
     * May stay null, in which case only the slot views update.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView2(Context context)
    {
        this(context, null);
    }

    public VerifyCodeView2(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VerifyCodeView2(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Inflates its own layout, whose ids match those of VerifyCodeView's layout but which has
        // no divider views.
        inflate(context, R.layout.layout_verify_code_view2, this);
        this.textViews = new ArrayList<>();
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code1));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code2));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code3));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code4));

        // Registers the watcher only after textViews exists, because the watcher indexes it.
        initEditText();
    }

    private void initEditText()
    {
        this.editText = (VerifyEditText) findViewById(R.id.et_verify_code);
        this.editText.setCursorVisible(false);
        this.editText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Takes the edit text's full current content on each change.
                VerifyCodeView2.this.verifyCode = VerifyCodeView2.this.editText.getText().toString();

                if (VerifyCodeView2.this.inputCompleteListener != null)
                {
                    // Only a length of exactly four is complete. For example "123" and "12345"
                    // both give invalidContent.
                    if (VerifyCodeView2.this.verifyCode.length() == 4)
                    {
                        VerifyCodeView2.this.inputCompleteListener.inputComplete(VerifyCodeView2.this.verifyCode);
                    } else
                    {
                        VerifyCodeView2.this.inputCompleteListener.invalidContent();
                    }
                }

                // Covers all four slots each time, so a deletion blanks the box it leaves.
                for (int i = 0; i < 4; i++)
                {
                    if (i < VerifyCodeView2.this.verifyCode.length())
                    {
                        // Shows one character per box. Characters past the fourth are not
                        // displayed.
                        textViews.get(i).setText(String.valueOf(verifyCode.charAt(i)));
                    } else
                    {
                        textViews.get(i).setText("");
                    }

                }
            }
        });
    }

    /**
     * Fired on every text change while set, so inputComplete can repeat if the text changes and
     * returns to four characters.
     */
    public interface InputCompleteListener
    {
        void inputComplete(String code);

        void invalidContent();

    }

    /**
     * Replaces any earlier listener. Null disables callbacks only.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener)
    {
        this.inputCompleteListener = inputCompleteListener;
    }
}
