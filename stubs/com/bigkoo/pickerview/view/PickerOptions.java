// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 3.x), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import java.util.Calendar;

/** The settings every picker Builder shares; each setter returns the concrete Builder for chaining. */
@SuppressWarnings("unchecked")
public abstract class PickerOptions<B extends PickerOptions<B>> {
    public final Context context;
    public String textSubmit = "确定", textCancel = "取消", textTitle = "";
    public int colorSubmit = 0xff057dff, colorCancel = 0xff057dff, colorTitleBg = 0xfff5f5f5, colorBg = 0xffffffff;
    public int textColorCenter = 0xff2a2a2a, dividerColor = 0xffd5d5d5, textSizeContent = 18;
    public int backgroundId = 0x60000000, gravity = Gravity.BOTTOM;
    public boolean cancelable = true, centerLabel = true;
    public ViewGroup decorView;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
    public int startYear, endYear;

    protected PickerOptions(Context context) {
        this.context = context;
    }

    public B setSubmitText(String text) { textSubmit = text; return (B) this; }
    public B setCancelText(String text) { textCancel = text; return (B) this; }
    public B setTitleText(String text) { textTitle = text; return (B) this; }
    public B setSubmitColor(int color) { colorSubmit = color; return (B) this; }
    public B setCancelColor(int color) { colorCancel = color; return (B) this; }
    public B setTitleBgColor(int color) { colorTitleBg = color; return (B) this; }
    public B setBgColor(int color) { colorBg = color; return (B) this; }
    public B setTextColorCenter(int color) { textColorCenter = color; return (B) this; }
    public B setDividerColor(int color) { dividerColor = color; return (B) this; }
    public B setContentSize(int sp) { textSizeContent = sp; return (B) this; }
    public B setOutSideCancelable(boolean cancelable) { this.cancelable = cancelable; return (B) this; }
    /** Colour of the shade behind the picker (0 = transparent). */
    public B setBackgroundId(int color) { backgroundId = color; return (B) this; }
    /** The ViewGroup the picker is added to; by default the activity's content view. */
    public B setDecorView(ViewGroup decorView) { this.decorView = decorView; return (B) this; }
    public B setGravity(int gravity) { this.gravity = gravity; return (B) this; }
    public B isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return (B) this; }
    /** Which of year, month, day, hour, minute, second have a wheel. */
    public B setType(boolean[] type) { this.type = type; return (B) this; }
    public B setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return (B) this;
    }
    public B setRangDate(Calendar startDate, Calendar endDate) { this.startDate = startDate; this.endDate = endDate; return (B) this; }
    public B setDate(Calendar date) { this.date = date; return (B) this; }
    public B setRange(int startYear, int endYear) { this.startYear = startYear; this.endYear = endYear; return (B) this; }
}
