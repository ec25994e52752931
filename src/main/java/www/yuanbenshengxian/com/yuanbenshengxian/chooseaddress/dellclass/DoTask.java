/*
 * Runs a cascading three-wheel area picker. onCreate builds the screen in code and searches from
 * the country. Each reply goes through fill into its own wheel, and then the first entry's
 * children are searched for the wheel below, so one call fills all three wheels. Turning a wheel
 * restarts the cascade below it. items.get(i) lists wheel i's entries in display order, which sure
 * relies on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Area picker: three wheels (province, city, district) filled level by level from AMap's district search. 确定 returns
 * RESULT_OK with the extras province, city, district and cityCode (the administrative code of the chosen district,
 * or of the city when it has no districts).
 */
public class DoTask extends AppCompatActivity {
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int DISTRICT = 2;

    /** The AMap level of the keywords whose children fill each wheel. */
    private static final String[] PARENT_LEVELS = {DistrictSearchQuery.KEYWORDS_COUNTRY,
            DistrictSearchQuery.KEYWORDS_PROVINCE, DistrictSearchQuery.KEYWORDS_CITY};

    private final NumberPicker[] pickers = new NumberPicker[3];
    private final List<List<DistrictItem>> items = new ArrayList<>();
    /** The latest request number for each wheel; replies carrying an older number are ignored. */
    private final int[] requests = new int[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        LinearLayout wheels = new LinearLayout(this);
        for (int i = 0; i < pickers.length; i++) {
            final int level = i;
            items.add(new ArrayList<DistrictItem>());
            pickers[i] = new NumberPicker(this);
            // Stops the wheel's text field from taking focus, so tapping a wheel does not open the
            // keyboard.
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The district wheel is the lowest, so a change there starts no search.
                    if (level < DISTRICT) {
                        // newVal is also the index into this level's items, because fill keeps the
                        // displayed names in list order.
                        search(items.get(level).get(newVal).getAdcode(), level + 1);
                    }
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        root.addView(sure);
        setContentView(root);
        // Starts the cascade at the top level; the other wheels stay blank until the replies
        // arrive.
        search("中国", PROVINCE);
    }

    /** Loads the children of keywords into the wheel of level, then the first child's children into the wheels below. */
    private void search(String keywords, final int level) {
        // Bumping this level and every level below it makes any reply still pending for them
        // stale. Example: the province wheel changes twice quickly; the first city search gets
        // number n and the second gets n+1, so the first reply is dropped.
        for (int i = level; i < requests.length; i++) {
            requests[i]++;
        }
        final int request = requests[level];
        DistrictSearch search = new DistrictSearch(this);
        // Looks keywords up at this wheel's parent level and asks for its sub-districts, at most
        // 50 per page.
        search.setQuery(new DistrictSearchQuery(keywords, PARENT_LEVELS[level], 0, true, 50));
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult result) {
                if (request != requests[level]) {
                    return;
                }
                List<DistrictItem> children = new ArrayList<>();
                // On an error the message is shown and children stays empty, so the fill call
                // below clears this wheel and every lower one.
                if (result != null && result.getAMapException() != null
                        && result.getAMapException().getErrorCode() != AMapException.CODE_AMAP_SUCCESS) {
                    Toast.makeText(DoTask.this, result.getAMapException().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else if (result != null && result.getDistrict() != null && !result.getDistrict().isEmpty()
                        && result.getDistrict().get(0).getSubDistrict() != null) {
                    // Only the first matched district's sub-districts are used.
                    children.addAll(result.getDistrict().get(0).getSubDistrict());
                }
                fill(level, children);
                // The setValue(0) calls in fill do not fire the change listener, so the next level
                // is loaded here for the first entry; an empty level stops the cascade.
                if (level < DISTRICT && !children.isEmpty()) {
                    search(children.get(0).getAdcode(), level + 1);
                }
            }
        });
        search.searchDistrictAnsy();
    }

    /** Shows children in the wheel of level and empties the wheels below it. */
    private void fill(int level, List<DistrictItem> children) {
        for (int i = level; i < pickers.length; i++) {
            // Wheels below level are emptied because their entries belonged to the previous
            // parent.
            List<DistrictItem> list = i == level ? children : new ArrayList<DistrictItem>();
            items.set(i, list);
            // At least one name, since a NumberPicker range always holds one value; an empty level
            // shows a single blank entry.
            String[] names = new String[Math.max(1, list.size())];
            names[0] = "";
            for (int j = 0; j < list.size(); j++) {
                names[j] = list.get(j).getName();
            }
            // Cleared before the range changes, so the picker never checks a new max value against
            // a shorter old names array.
            pickers[i].setDisplayedValues(null);
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(names.length - 1);
            pickers[i].setDisplayedValues(names);
            pickers[i].setValue(0);
        }
    }

    private void sure() {
        // A province and a city are required, but a city with no districts is accepted. Example:
        // with an empty district wheel, district comes back as an empty string and cityCode is the
        // city's adcode.
        if (items.get(PROVINCE).isEmpty() || items.get(CITY).isEmpty()) {
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        DistrictItem province = items.get(PROVINCE).get(pickers[PROVINCE].getValue());
        DistrictItem city = items.get(CITY).get(pickers[CITY].getValue());
        DistrictItem district = items.get(DISTRICT).isEmpty() ? null : items.get(DISTRICT).get(pickers[DISTRICT].getValue());
        Intent data = new Intent();
        data.putExtra("province", province.getName());
        data.putExtra("city", city.getName());
        data.putExtra("district", district == null ? "" : district.getName());
        data.putExtra("cityCode", district == null ? city.getAdcode() : district.getAdcode());
        setResult(RESULT_OK, data);
        finish();
    }
}
