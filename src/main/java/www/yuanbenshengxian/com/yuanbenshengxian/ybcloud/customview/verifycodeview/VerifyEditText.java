/*
 * EditText that keeps the caret at the end of the text and drops a touch-down that comes less than
 * 500 ms after the previous one. As a result the caret cannot be placed mid-text, and quick
 * repeated taps never reach the EditText's own touch handling.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class VerifyEditText
        extends EditText
{

    /**
     * Time of the last ACTION_DOWN in milliseconds. It starts at 0, so the first tap always
     * passes.
     */
    private long lastTime;

    public VerifyEditText(Context context)
    {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd)
    {
        super.onSelectionChanged(selStart, selEnd);
        // Pins the caret to the end after any selection change, so typing and deletion act only at
        // the end of the text.
        this.setSelection(this.getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // Taps at 1000 and 1300 ms: the second is consumed. lastTime is updated even for
                // consumed taps, so a third tap at 1700 ms is dropped too, and steady fast tapping
                // keeps being dropped.
                if (currentTime - this.lastTime < 500)
                {
                    this.lastTime = currentTime;
                    return true;
                } else
                {
                    this.lastTime = currentTime;
                }
        }

        // All other actions, and taps spaced at least 500 ms apart, go to normal EditText
        // handling.
        return super.onTouchEvent(event);

    }
}
