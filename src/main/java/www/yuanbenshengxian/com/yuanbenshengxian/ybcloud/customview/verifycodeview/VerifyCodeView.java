/*
 * Four-slot code entry. A cursor-less VerifyEditText takes the typing. On every text change the
 * view copies each character into one of four TextViews and highlights the divider under the next
 * empty slot. If a listener is set, it is told whether exactly four characters are present.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;

public class VerifyCodeView
        extends RelativeLayout
{

    private VerifyEditText editText;
    /**
     * Index i in textViews and dividerViews is slot i. Both lists hold four entries, matching the
     * fixed bound of the watcher's loop.
     */
    private ArrayList<TextView> textViews;
    private ArrayList<View> dividerViews;

    /**
     * Copy of the edit text's content, refreshed on each change; null until the first change.
     */
    private String verifyCode;
    /**
     * Optional. When null, the boxes still update but no callback fires.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context)
    {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.layout_verify_code_view, this);
        this.textViews = new ArrayList<>();
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code1));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code2));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code3));
        this.textViews.add((TextView) findViewById(R.id.tv_verify_code4));

        this.dividerViews = new ArrayList<>();
        this.dividerViews.add(findViewById(R.id.divider_verify_code1));
        this.dividerViews.add(findViewById(R.id.divider_verify_code2));
        this.dividerViews.add(findViewById(R.id.divider_verify_code3));
        this.dividerViews.add(findViewById(R.id.divider_verify_code4));
        // Runs after both lists are built, since the watcher indexes them.
        initEditText();
    }

    private void initEditText()
    {
        this.editText = (VerifyEditText) findViewById(R.id.et_verify_code);
        // Hiding the cursor leaves the highlighted divider as the only sign of the current slot.
        this.editText.setCursorVisible(false);
        this.editText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                VerifyCodeView.this.verifyCode = VerifyCodeView.this.editText.getText().toString();

                if (VerifyCodeView.this.inputCompleteListener != null)
                {
                    // Exactly four counts as complete; any other length, including five or more,
                    // gives invalidContent. Typing 1, 2, 3 fires invalidContent three times, the
                    // fourth digit fires inputComplete("1234"), and deleting one fires
                    // invalidContent again.
                    if (VerifyCodeView.this.verifyCode.length() == 4)
                    {
                        VerifyCodeView.this.inputCompleteListener.inputComplete(VerifyCodeView.this.verifyCode);
                    } else
                    {
                        VerifyCodeView.this.inputCompleteListener.invalidContent();
                    }
                }

                // Visits all four slots every time, so boxes beyond the text are cleared after a
                // deletion.
                for (int i = 0; i < 4; i++)
                {
                    if (i < VerifyCodeView.this.verifyCode.length())
                    {
                        // If the text grows past four characters, the extra ones are not
                        // displayed.
                        VerifyCodeView.this.textViews.get(i).setText(String.valueOf(VerifyCodeView.this.verifyCode.charAt(i)));
                    } else
                    {
                        VerifyCodeView.this.textViews.get(i).setText("");
                    }

                    //当前光标 以及 验证码位数变化 引起的 颜色变化
                    if(i == VerifyCodeView.this.verifyCode.length()){

                        VerifyCodeView.this.dividerViews.get(i).setBackgroundColor(getContext().getResources().getColor(R.color.color_primary_cloud));

                    }else{
                        VerifyCodeView.this.dividerViews.get(i).setBackgroundColor(getContext().getResources().getColor(R.color.color_divider_cloud2));
                    }
                }
            }
        });
    }

    /**
     * Called on every text change while a listener is set, never only once per completion.
     */
    public interface InputCompleteListener
    {
        void inputComplete(String code);

        void invalidContent();

    }

    /**
     * Replaces any earlier listener. Passing null stops callbacks, but the boxes keep updating.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener)
    {
        this.inputCompleteListener = inputCompleteListener;
    }
}
