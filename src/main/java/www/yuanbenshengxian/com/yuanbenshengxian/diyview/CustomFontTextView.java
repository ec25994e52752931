package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's font, the PingFang regular face from assets/font/pingfangregular.ttf (the
 * face the phone field of the customer screen also uses). When the font file is not packaged the
 * system font is kept.
 */
public class CustomFontTextView extends TextView {

    private static final String FONT_PATH = "font/pingfangregular.ttf";
    private static Typeface typeface;
    private static boolean fontLoaded;

    public CustomFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface font = loadFont(context.getAssets());
        if (font != null) {
            // Keeps a bold/italic style set in XML.
            Typeface current = getTypeface();
            setTypeface(font, current == null ? Typeface.NORMAL : current.getStyle());
        }
    }

    /** Loaded once and shared by every view; null when the asset is missing. */
    private static synchronized Typeface loadFont(AssetManager assets) {
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                typeface = Typeface.createFromAsset(assets, FONT_PATH);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        return typeface;
    }
}
