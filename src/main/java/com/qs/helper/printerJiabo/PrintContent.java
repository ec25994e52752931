/*
 * Turns order, stock and sorting records into label-printer command bytes, either from JSON layout
 * entries (position, font, key, title, time rules) or from fixed row layouts. Each static builder
 * creates a LabelCommand, runs initLable for page setup, queues text, bars, bitmaps and QR codes,
 * then appends print, sound and drawer commands and returns getCommand(). Text above font size 17
 * is drawn into a Bitmap by getBitmapSingle, while smaller wrapped text is split by getStrSubPosi
 * into at most three 24-dot rows. The static paperWidth is written by the dynamic and sort
 * builders and read by both getStrSubPosi overloads, so splitting and QR placement depend on the
 * last value stored. The instance method getBitmap loads a custom image through Glide and reports
 * it, or null, through a callback.
 */
package com.qs.helper.printerJiabo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.PrintConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.StockListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.DirectBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortPrintBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;

/**
 * Instances only carry callbacks for getBitmap; every label builder is static and shares state
 * with the others only through paperWidth.
 */
public class PrintContent {

    /**
     * Holds the listener from the latest getBitmap call, and is used there only to report null
     * when no image load was started.
     */
    public BitmapLableInterface bitmapLable;
    /**
     * Parsed from the record's paper width, with 50 used when parsing fails. Builders compare it
     * against 50 and 55 to choose wrap limits, QR clamps and dash lengths. Because it is static
     * and shared, a builder that does not set it, such as getLabelRoutineBitmap, uses whatever
     * value an earlier call left.
     */
    public static int paperWidth;
    public static String TAG = "PrintContent";


    private WriteListener writeListener;

    public PrintContent() {

    }

    //获取打印标签的Bitmap
    public void getBitmap(DirectBean.DataBeanX.DataBean bean, final BitmapLableInterface bitmapInterface){
        // This field is overwritten on every call. Glide targets still pending from an earlier
        // call report to the listener passed to that call.
        bitmapLable = bitmapInterface;

        // All four lists start empty, so a config string that is null or "" leaves an empty list
        // instead of null for the scan below.
        List<PrintConfigBean> conConfigList = new ArrayList<>();
        List<PrintConfigBean> conCusConfigList = new ArrayList<>();
        List<PrintConfigBean> lineConfigList = new ArrayList<>();
        List<PrintConfigBean> qrSyConfigList = new ArrayList<>();

        //isProcess = 0 ,显示常规配置
        if("0".equals(bean.getIsProcess())){
            //常规配置参数
            if(bean.getConConfig()!=null && !bean.getConConfig().isEmpty()){
                // JSON.parseArray maps each array element onto a PrintConfigBean. Malformed JSON
                // throws out of getBitmap, and then no callback is made.
                conConfigList = JSON.parseArray( bean.getConConfig(),PrintConfigBean.class);
            }
            //展示自定义配置参数
            if(bean.getConCusConfig()!=null && !bean.getConCusConfig().isEmpty()){
                conCusConfigList = JSON.parseArray( bean.getConCusConfig(),PrintConfigBean.class);
            }
            //展示线配置参数
            if(bean.getLineConfig()!=null && !bean.getLineConfig().isEmpty()){
                lineConfigList = JSON.parseArray( bean.getLineConfig(),PrintConfigBean.class);
            }
            //显示二维码配置参数
            if(bean.getQrSyConfig()!=null && !bean.getQrSyConfig().isEmpty()){
                qrSyConfigList = JSON.parseArray( bean.getQrSyConfig(),PrintConfigBean.class);
            }

        }
        else{
            //加工配置全部为空时，使用常规配置
            if("".equals(bean.getConProcessConfig())
                    && "".equals(bean.getConProcessCusConfig())
                    && "".equals(bean.getLineProcessConfig())
                    && "".equals(bean.getQrSyProcessConfig()) ){
                //常规配置参数
                if(bean.getConConfig()!=null && !bean.getConConfig().isEmpty()){
                    // This path runs only when all four processing strings equal "". A null
                    // processing string fails that test, so the processing branch is used instead,
                    // and it skips each null or empty string on its own.
                    conConfigList = JSON.parseArray( bean.getConConfig(),PrintConfigBean.class);
                }
                //展示自定义配置参数
                if(bean.getConCusConfig()!=null && !bean.getConCusConfig().isEmpty()){
                    conCusConfigList = JSON.parseArray( bean.getConCusConfig(),PrintConfigBean.class);
                }
                //展示线配置参数
                if(bean.getLineConfig()!=null && !bean.getLineConfig().isEmpty()){
                    lineConfigList = JSON.parseArray( bean.getLineConfig(),PrintConfigBean.class);
                }
                //显示二维码配置参数
                if(bean.getQrSyConfig()!=null && !bean.getQrSyConfig().isEmpty()){
                    qrSyConfigList = JSON.parseArray( bean.getQrSyConfig(),PrintConfigBean.class);
                }
            }else{
                //加工常规配置参数
                if(bean.getConProcessConfig()!=null && !bean.getConProcessConfig().isEmpty()){
                    // At least one processing config is non-empty here, and only the processing
                    // strings are read. A conventional string is not used to fill a processing
                    // config that is missing.
                    conConfigList = JSON.parseArray( bean.getConProcessConfig(),PrintConfigBean.class);
                }
                //展示自定义配置参数
                if(bean.getConProcessCusConfig()!=null && !bean.getConProcessCusConfig().isEmpty()){
                    conCusConfigList = JSON.parseArray( bean.getConProcessCusConfig(),PrintConfigBean.class);
                }
                //展示线配置参数
                if(bean.getLineProcessConfig()!=null && !bean.getLineProcessConfig().isEmpty()){
                    lineConfigList = JSON.parseArray( bean.getLineProcessConfig(),PrintConfigBean.class);
                }
                //显示二维码配置参数
                if(bean.getQrSyProcessConfig()!=null && !bean.getQrSyProcessConfig().isEmpty()){
                    qrSyConfigList = JSON.parseArray( bean.getQrSyProcessConfig(),PrintConfigBean.class);
                }
            }


        }

        // Set when at least one Glide load was started. In that case the caller hears from Glide
        // later. Otherwise it is called with null right away, so it always gets at least one
        // answer.
        boolean result = false;
        if (conCusConfigList != null && !conCusConfigList.isEmpty()) {
            for (int i = 0; i < conCusConfigList.size(); i++) {
                final PrintConfigBean cusConfig = conCusConfigList.get(i);
                // Each cusImg entry with non-empty text starts its own load, so two such entries
                // mean two callbacks, one per finished load.
                if ("cusImg".equals(cusConfig.getKey())) {
                    if(cusConfig.getText() != null && !TextUtils.isEmpty(cusConfig.getText())){
                        // The entry's text is passed to Glide as the image source. The application
                        // context ties the request to the app rather than to a screen, and the
                        // result arrives asynchronously.
                        Glide.with(AppContext.getAppContext()).asBitmap().load(cusConfig.getText())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (bitmapInterface != null) {
                                            bitmapInterface.getBitmap(resource);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        // A failed load still calls back, with null, so each
                                        // started load gives exactly one answer, either success or
                                        // failure.
                                        super.onLoadFailed(errorDrawable);
                                        if (bitmapInterface != null) {
                                            bitmapInterface.getBitmap(null);
                                        }
                                    }

                                });
                        result = true;
                    }
                }
            }
        }

        // No load was started, because there was no cusImg entry or its text was empty. The
        // listener is told at once with null.
        if(!result){
            if(bitmapLable != null){
                bitmapLable.getBitmap(null);
            }
        }

    }

    /**
     * 打印带格式的标签（动态打印）,生鲜标签
     * @param dataBean  打印的对象
     * @param quantity 打印的分拣量 和 备货量
     *
     */
    public static Vector<Byte> getLabelDynamic(DirectBean.DataBeanX.DataBean dataBean, String quantity) {

        // Every command below is queued in this object in call order, and getCommand at the end
        // turns the queue into bytes.
        LabelCommand tsc = new LabelCommand();

        // Page size, gap, direction and the buffer clear must come before any drawing command, so
        // this runs first.
        initLable(tsc);

        try {
            // For example "60" selects the wider-paper rules (over 55) in getStrSubPosi. A null or
            // non-numeric width falls back to 50.
            paperWidth = Integer.parseInt(dataBean.getPaperWidth());
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            paperWidth =50;
        }

        //常规配置参数
        if (dataBean.conConfigList != null && !"".equals(dataBean.conConfigList)) {

            // These hold values across iterations only as scratch. Each entry overwrites them
            // before use.
            int x = 0;
            int y = 0;
            int fontSize = 0;
            String str = null;
            for (int i = 0; i < dataBean.conConfigList.size(); i++) {
                try {
                    PrintConfigBean configBean = dataBean.conConfigList.get(i);
                    // The inner cast truncates before scaling. For example left "40px" gives
                    // 40*1.25=50, and top "30.7px" gives 30*1.4=42. A missing "px" suffix parses
                    // the same way, but a null or non-numeric value throws and the outer catch
                    // ends the loop.
                    x = (int) ((int) Double.parseDouble(configBean.getLeft().replace("px", "")) * 1.25);
                    y = (int) ((int) Double.parseDouble(configBean.getTop().replace("px", "")) * 1.4);
                    // A font value above 17 later sends the text through getBitmapSingle, and
                    // anything else uses the printer's built-in font.
                    fontSize = (int) Double.parseDouble(configBean.getFont().replace("px", ""));

                    // The default value is looked up by the entry key. Time rules, quantity titles
                    // and buyer alias below can replace it.
                    str = dataBean.map.get(configBean.getKey());

                    String titleStr = "";

                    //是否显示标题  true 文本前显示标题；false 不显示
                    if(configBean.isIsShowTitle()){
                        // A non-empty custom title wins over the plain title, and a colon is
                        // appended either way. A null custom title throws here, and the loop stops
                        // at the outer catch.
                        boolean replaceCusTitle = configBean.getCusTitle().isEmpty();
                        titleStr = replaceCusTitle?configBean.getTitle()+":":configBean.getCusTitle()+":";
                    }

                    //时间类标签
                    boolean isTime = configBean.isIsTime();
                    // Time entries ignore the map value unless the rule is neither "now" nor
                    // "nowexpir", or the key is not expiryDate under "nowexpir".
                    if(isTime){

                        //当前时间
                        if("now".equals(configBean.getTimeSet())){

                            boolean isExpirationDate = false;
                            // These two keys print only the date. Every other key shows date plus
                            // hours and minutes.
                            if("prodctdate".equals(configBean.getKey()) || "expiryDate".equals(configBean.getKey())){
                                isExpirationDate = true;
                            }

                            //获取设置的时间
                            int timeAddNum = configBean.getTimeAddNum();
                            // The device clock plus timeAddNum days. For example a value of 2 on a
                            // production-date key prints the date two days from now.
                            Date date = DateTime.addDays(new Date(System.currentTimeMillis()),timeAddNum);
                            String showStr = DateTime.convertDateTime(date,"yy-MM-dd HH:mm");
                            String expirationDateStr =  DateTime.convertDateTime(date,"yyyy-MM-dd");
                            // Only one of the two formatted strings is kept, chosen by the key
                            // check above.
                            str = isExpirationDate?expirationDateStr:showStr;

                        }
                        //当前加保质期
                        else if("nowexpir".equals(configBean.getTimeSet()) ){

                            //过期日期
                            if("expiryDate".equals(configBean.getKey())){
                                int expiration = 0;
                                if(dataBean.getExpiration()!=null && !TextUtils.isEmpty(dataBean.getExpiration())){
                                    // The record's shelf-life days are added to now. An empty
                                    // value adds 0, so today's date is printed, and a non-numeric
                                    // value throws, which ends the whole loop.
                                    expiration = Integer.valueOf(dataBean.getExpiration());
                                }

                                Date date = DateTime.addDays(new Date(System.currentTimeMillis()),expiration);
                                //获取日期
                                str = DateTime.convertDateTime(date,"yyyy-MM-dd");

                            }else{
                                // Under "nowexpir" only expiryDate is computed. Other keys print
                                // their mapped value.
                                str = dataBean.map.get(configBean.getKey());
                            }

                        }
                        //其他时间设置
                        else{
                            str = dataBean.map.get(configBean.getKey());
                        }


                    }

                    // The check is done on the built title text, not the key. Any entry whose
                    // title contains this word prints the passed quantity plus the record's unit
                    // instead of its mapped value.
                    if(titleStr.contains("分拣量")){
                        str = quantity+dataBean.getUnit();
                    }

                    // When an alias is present, the buyer-name entry prints the map's buyerAlias
                    // value instead.
                    if("buyerName".equals(configBean.getKey()) && dataBean.getBuyerAlias() != null && !TextUtils.isEmpty(dataBean.getBuyerAlias())){
                        str = dataBean.map.get("buyerAlias");
                    }

                    // String concatenation turns a null value into the text "null". The empty
                    // check below therefore skips only entries whose title and value are both
                    // empty.
                    str = titleStr+str;

                    if(TextUtils.isEmpty(str)){
                        continue;
                    }

                    // Large fonts are drawn into a bitmap with getBitmapSingle, because the
                    // built-in printer font is used here only at size 1x.
                    if(fontSize > 17 ){
                        //把字符串转换成bitmap
                        Bitmap bitmap = getBitmapSingle(str, configBean.isIsBold(), configBean.getWordBreak(), fontSize, x);
                        // The bitmap's own pixel width is passed as the width argument. The bitmap
                        // is at most 450 wide, as capped in getBitmapSingle.
                        tsc.addBitmap(x, y, bitmap.getWidth(), bitmap);
                    }else if("yes".equals(configBean.getWordBreak())){
                        //超出一行时换行打印，每行高24
                        try {
                            // The index of the first character that would pass the width limit for
                            // this x. If none passes, it is the last index, and -1 for an empty
                            // string.
                            int splitIndex = getStrSubPosi(str, x);
                            // Index plus one equal to the length means nothing overflowed, so the
                            // whole string goes on one row.
                            if (splitIndex + 1 == str.length()) {
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                            } else {
                                // Row one takes the characters before the overflow index. The
                                // remainder is measured again from the same x, so that a third row
                                // can be split off.
                                String str1 = str.substring(0, splitIndex);
                                String str2 = str.substring(splitIndex);
                                int splitIndex2 = getStrSubPosi(str2, x);
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str1);
                                // Rows are 24 dots apart. The third row gets everything left,
                                // however long, so text longer than three rows runs past the row
                                // width.
                                if (splitIndex2 + 1 == str2.length()) {
                                    tsc.addText(x, y+24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2);
                                } else {
                                    tsc.addText(x, y+24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2.substring(0, splitIndex2));
                                    tsc.addText(x, y+48, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2.substring(splitIndex2));
                                }
                            }
                        }catch (Exception e){
                            // Any exception during splitting falls back to a single unwrapped row
                            // at the same position, so the entry is still printed.
                            Log.e(TAG,Log.getStackTraceString(e));
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                        }
                    }else {
                        //原始方式
                        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                    }
                }catch (Exception e){
                    // One bad entry stops all later conventional entries. Line, QR and custom
                    // sections still run, and the label is still printed.
                    Log.e(TAG, Log.getStackTraceString(e));
                    break;
                }
            }
        }

        //展示线配置参数
        if (dataBean.lineConfigList != null && !"".equals(dataBean.lineConfigList)) {
            // Line entries use the same 1.25 and 1.4 scaling as text, with no offset added.
            int x = 0;
            int y = 0;
            for (int j = 0; j < dataBean.lineConfigList.size(); j++) {
                try {
                    PrintConfigBean lineConfigBean = dataBean.lineConfigList.get(j);
                    // intValue truncates, for example "99.9px" gives 99 and then 123 after
                    // scaling.
                    x = new Double(Double.parseDouble(lineConfigBean.getLeft().replace("px", ""))).intValue();
                    y = new Double(Double.parseDouble(lineConfigBean.getTop().replace("px", ""))).intValue();
                    x = (int) (x * 1.25);
                    y = (int) (y * 1.4);

                    // Keys other than the two line types are silently ignored.
                    if ("fullLine".equals(lineConfigBean.getKey())) {
                        // A solid bar 360 dots wide and 2 dots thick, whatever the paper width.
                        tsc.addBar(x, y, 360, 2);
                    } else if ("dottedLine".equals(lineConfigBean.getKey())) {
                        //虚线
                        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                "-------------------------------");
                    }
                }catch (Exception e){
                    // A bad line entry stops the remaining line entries but not the later
                    // sections.
                    Log.e(TAG, Log.getStackTraceString(e));
                    break;
                }
            }
        }
        //溯源二维码
        if (dataBean.qrSyConfigList != null && !"".equals(dataBean.qrSyConfigList)) {
            int x = 0;
            int y = 0;
            // The try covers the whole loop, so one unparsable QR entry skips every QR entry after
            // it.
            try {
                for (int j = 0; j < dataBean.qrSyConfigList.size(); j++) {
                    PrintConfigBean qrConfigBean = dataBean.qrSyConfigList.get(j);
                    x = new Double(Double.parseDouble(qrConfigBean.getLeft().replace("px", ""))).intValue();
                    y = new Double(Double.parseDouble(qrConfigBean.getTop().replace("px", ""))).intValue();
                    // Fixed offsets are added after scaling. For example left 100 and top 150 give
                    // x=185 and y=230.
                    x = (int) (x * 1.25 + 60);
                    y = (int) (y * 1.4 + 20);

                    // Clamps keep the code on the label. In the example above y=230 becomes 220
                    // when paperWidth is over 50, or 210 otherwise, and x is capped at 320 or 285.
                    if(paperWidth > 50){
                        x = x >= 320? 320:x;
                        y = y > 220? 220:y;
                    }else{
                        x = x >= 285? 285:x;
                        y = y > 210? 210:y;
                    }

                    // The record's guid is appended to a fixed trace path. A null guid becomes the
                    // text "null".
                    String guid = dataBean.getGuid();
                    String qrsyUrl = "https://trace.example/sy/getSyQrParam/"+guid;

                    // The code uses error correction level H and cell width 3, and is not rotated.
                    tsc.addQRCode(x, y, LabelCommand.EEC.LEVEL_H, 3, LabelCommand.ROTATION.ROTATION_0, qrsyUrl );
                }
            }catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
        //展示自定义配置参数
        if (dataBean.conCusConfigList != null && !"".equals(dataBean.conCusConfigList)) {
            int x = 0;
            int y = 0;
            int fontSize = 0;
            String str = null;
            boolean isSetLogo = false;
            for (int k = 0; k < dataBean.conCusConfigList.size(); k++) {
                try {
                    PrintConfigBean cusConfigBean = dataBean.conCusConfigList.get(k);
                    // The font is parsed before the key test, so a cusImg entry without a valid
                    // font value throws and ends the custom loop.
                    fontSize = (int) Double.parseDouble(cusConfigBean.getFont().replace("px", ""));
                    x = (int) Double.parseDouble(cusConfigBean.getLeft().replace("px", ""));
                    y = (int) Double.parseDouble(cusConfigBean.getTop().replace("px", ""));
                    x = (int) (x * 1.25);
                    y = (int) (y * 1.4);

                    // Custom text uses the entry's own text rather than a map value, and has no
                    // title, time or empty-value handling.
                    if ("cusText".equals(cusConfigBean.getKey())) {
                        str = cusConfigBean.getText();
                        if (fontSize > 17) {
                            //把字符串转换成bitmap
                            Bitmap bitmap = getBitmapSingle(str, cusConfigBean.isIsBold(),
                                    cusConfigBean.getWordBreak(), fontSize, x);
                            tsc.addBitmap(x, y, bitmap.getWidth(), bitmap);
                        } else if ("yes".equals(cusConfigBean.getWordBreak())) {
                            try {
                                int splitIndex = getStrSubPosi(str, x);

                                //换行用，不循环
                                if (splitIndex + 1 == str.length()) {
                                    tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                            LabelCommand.FONTMUL.MUL_1, str);
                                } else {
                                    String str1 = str.substring(0, splitIndex);
                                    String str2 = str.substring(splitIndex);
                                    int splitIndex2 = getStrSubPosi(str2, x);
                                    tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                            LabelCommand.FONTMUL.MUL_1, str1);
                                    if (splitIndex2 + 1 == str2.length()) {
                                        tsc.addText(x, y + 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2);
                                    } else {
                                        tsc.addText(x, y + 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2.substring(0, splitIndex2));
                                        tsc.addText(x, y + 48, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2.substring(splitIndex2));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                        LabelCommand.FONTMUL.MUL_1, str);
                            }
                        } else {
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                    LabelCommand.FONTMUL.MUL_1, str);
                        }
                    } else if ("cusImg".equals(cusConfigBean.getKey())) {
                        // Logo bitmaps come from the record, not from this entry. However many
                        // cusImg entries exist, they are drawn only for the first one.
                        if(!isSetLogo){
                            if (dataBean.logoBitmapList != null) {
                                if (dataBean.logoBitmapList.size() != 0) {
                                    for (int i = 0; i < dataBean.logoBitmapList.size(); i++) {
                                        // Every list bitmap goes at the first cusImg entry's
                                        // scaled position with width 35, so several list bitmaps
                                        // overlap at one spot.
                                        tsc.addBitmap(x, y, LabelCommand.BITMAP_MODE.OVERWRITE, 35, dataBean.logoBitmapList.get(i));
                                    }
                                }

                            }

                            if(dataBean.logoBitmapMap!=null && !dataBean.logoBitmapMap.isEmpty()){
                                try {

                                    //key 格式为 "x_y"
                                    for (Map.Entry<String, Bitmap> entry : dataBean.logoBitmapMap.entrySet()) {

                                        String key = entry.getKey();
                                        // The map key carries the position. For example "12_40"
                                        // draws at x=12, y=40, used as is without the 1.25 and 1.4
                                        // scaling.
                                        int x1 = Integer.valueOf(key.split("_")[0]);
                                        int y1 = Integer.valueOf(key.split("_")[1]);
                                        Bitmap imgBit = entry.getValue();

                                        // Map bitmaps are placed with width 28 in overwrite mode.
                                        tsc.addBitmap(x1, y1, LabelCommand.BITMAP_MODE.OVERWRITE, 28, imgBit);
                                    }
                                }catch (Exception e){
                                    // One bad key or bitmap skips the remaining map entries. The
                                    // flag below is still set, so no later cusImg retries.
                                    Log.e(TAG, "打印图片出问题");
                                }
                            }

                            // Set even when no bitmap was drawn, so later cusImg entries never
                            // draw logos.
                            isSetLogo = true;

                        }

                    }
                }catch (Exception e){
                    // An error in one custom entry ends the custom loop. Print commands are still
                    // appended below.
                    Log.e(TAG, Log.getStackTraceString(e));
                    break;
                }
            }
        }

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        // The drawer command comes after the print and beep commands, in the same order as in
        // every other builder.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // The queued commands are returned as bytes. Sending them to the printer is left to the
        // caller.
        return tsc.getCommand();
    }



    /**
     * 打印带格式的标签（动态打印）,生鲜标签
     * @param dataBean  打印的对象
     * @param quantity 打印的分拣量 和 备货量
     * @param printNum 打印数量
     */
    public static Vector<Byte> getLabelDynamicSort(SortPrintBean.DataBean dataBean, String quantity,int printNum) {

        // The same flow as getLabelDynamic for sorting records, with a copy count and different
        // offsets for lines and QR codes.
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);

        try {
            // The same fallback rule as the other builders: a null or non-numeric width stores 50
            // in the shared field.
            paperWidth = Integer.parseInt(dataBean.getPaperWidth());
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            paperWidth =50;
        }

        //常规配置参数
        if (dataBean.conConfigList != null && !"".equals(dataBean.conConfigList)) {

            int x = 0;
            int y = 0;
            int fontSize = 0;
            String str = null;
            for (int i = 0; i < dataBean.conConfigList.size(); i++) {
                try {
                    PrintConfigBean configBean = dataBean.conConfigList.get(i);
                    // Offsets are truncated to int before scaling. The unrounded products are kept
                    // in scaledX and scaledY only for logging.
                    int left = (int) Double.parseDouble(configBean.getLeft().replace("px", ""));
                    int top = (int) Double.parseDouble(configBean.getTop().replace("px", ""));
                    fontSize = (int) Double.parseDouble(configBean.getFont().replace("px", ""));
                    // For example left 40 gives 50.0, and top 30 gives 42.0, truncated to 42.
                    double scaledX = left * 1.25;
                    x = (int) scaledX;
                    double scaledY = top * 1.4;
                    y = (int) scaledY;

                    // The default value is looked up by key. The time rules and the pick-weight
                    // key below may replace it.
                    str = dataBean.map.get(configBean.getKey());
                    String titleStr = "";

                    //是否显示标题  true 文本前显示标题；false 不显示
                    if(configBean.isIsShowTitle()){
                        boolean replaceCusTitle = configBean.getCusTitle().isEmpty();
                        titleStr = replaceCusTitle?configBean.getTitle()+":":configBean.getCusTitle()+":";
                    }

                    //时间类标签
                    boolean isTime = configBean.isIsTime();
                    if(isTime){

                        //当前时间
                        if("now".equals(configBean.getTimeSet())){

                            boolean isExpirationDate = false;
                            if("prodctdate".equals(configBean.getKey()) || "expiryDate".equals(configBean.getKey())){
                                isExpirationDate = true;
                            }

                            //获取设置的时间
                            int timeAddNum = configBean.getTimeAddNum();
                            Date date = DateTime.addDays(new Date(System.currentTimeMillis()),timeAddNum);
                            String showStr = DateTime.convertDateTime(date,"yy-MM-dd HH:mm");
                            String expirationDateStr =  DateTime.convertDateTime(date,"yyyy-MM-dd");
                            str = isExpirationDate?expirationDateStr:showStr;

                        }
                        //当前加保质期
                        else if("nowexpir".equals(configBean.getTimeSet()) ){

                            //过期日期
                            if("expiryDate".equals(configBean.getKey())){
                                int expiration = 0;
                                if(dataBean.getExpiration()!=null && !TextUtils.isEmpty(dataBean.getExpiration())){
                                    expiration = Integer.valueOf(dataBean.getExpiration());
                                }

                                Date date = DateTime.addDays(new Date(System.currentTimeMillis()),expiration);
                                //获取日期
                                str = DateTime.convertDateTime(date,"yyyy-MM-dd");

                            }else{
                                str = dataBean.map.get(configBean.getKey());
                            }

                        }
                        //其他时间设置
                        else{
                            str = dataBean.map.get(configBean.getKey());
                        }
                    }

                    // Unlike the order builder, the key is checked here, not the title. This entry
                    // prints the passed quantity with the sorting unit.
                    if("pickWeightUnit".equals(configBean.getKey()) ){
                        str = quantity+dataBean.getSortingTypeUnit();
                    }

                    // As in the order builder, a null value turns into the text "null", so only an
                    // empty title with an empty value is skipped.
                    str = titleStr+str;


                    if(TextUtils.isEmpty(str)){
                        continue;
                    }

                    if(fontSize > 17 ){
                        //把字符串转换成bitmap
                        Bitmap bitmap = getBitmapSingle(str, configBean.isIsBold(), configBean.getWordBreak(), fontSize, x);
                        tsc.addBitmap(x, y, bitmap.getWidth(), bitmap);

                        // Diagnostic logging only. These lines do not change the queued commands.
                        Log.e(TAG, "bitmap.getWidth="+bitmap.getWidth());
                        Log.e(TAG, "bitmap.getWidth px2dip="+ DensityUtil.px2dip(AppContext.getAppContext(),bitmap.getWidth()));
                        Log.e(TAG, "bitmap.getHeight="+bitmap.getHeight());
                        Log.e(TAG, "str="+str);
                        Log.e(TAG, "left * wTimes + normalX="+scaledX+"20");
                        Log.e(TAG, "(top * hTimes) + 20="+scaledY+"20");

                    }else if("yes".equals(configBean.getWordBreak())){
                        //超出一行时换行打印，每行高24
                        try {
                            int splitIndex = getStrSubPosi(str, x);
                            if (splitIndex + 1 == str.length()) {
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                            } else {
                                String str1 = str.substring(0, splitIndex);
                                String str2 = str.substring(splitIndex);
                                int splitIndex2 = getStrSubPosi(str2, x);
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str1);
                                if (splitIndex2 + 1 == str2.length()) {
                                    tsc.addText(x, y+24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2);
                                } else {
                                    tsc.addText(x, y+24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2.substring(0, splitIndex2));
                                    tsc.addText(x, y+48, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str2.substring(splitIndex2));
                                }
                            }
                        }catch (Exception e){
                            Log.e(TAG,Log.getStackTraceString(e));
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                        }
                    }else {
                        //原始方式
                        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, str);
                    }
                }catch (Exception e){
                    Log.e(TAG, Log.getStackTraceString(e));
                    // A bad conventional entry stops the rest of the conventional entries. Later
                    // sections still run.
                    break;
                }
            }
        }

        //展示线配置参数
        if (dataBean.lineConfigList != null && !"".equals(dataBean.lineConfigList)) {
            int x = 0;
            int y = 0;
            for (int j = 0; j < dataBean.lineConfigList.size(); j++) {
                try {
                    PrintConfigBean lineConfigBean = dataBean.lineConfigList.get(j);
                    x = (int) Double.parseDouble(lineConfigBean.getLeft().replace("px", ""));
                    y = (int) Double.parseDouble(lineConfigBean.getTop().replace("px", ""));
                    x = (int) (x * 1.25);
                    // Lines are raised by 10 dots after scaling. For example top 100 gives
                    // 140-10=130.
                    y = (int) (y * 1.4 - 10);

                    if ("fullLine".equals(lineConfigBean.getKey())) {
                        tsc.addBar(x, y, 360, 2);
                    } else if ("dottedLine".equals(lineConfigBean.getKey())) {
                        //虚线
                        if(paperWidth>55){
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1,
                                    LabelCommand.FONTMUL.MUL_1,
                                    "-----------------------------------------");
                        }else{
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1,
                                    LabelCommand.FONTMUL.MUL_1,
                                    "-------------------------------");
                        }

                    }
                }catch (Exception e){
                    Log.e(TAG, Log.getStackTraceString(e));
                    break;
                }
            }
        }
        //溯源二维码
        if (dataBean.qrSyConfigList != null && !"".equals(dataBean.qrSyConfigList)) {
            int x = 0;
            int y = 0;
            try {
                for (int j = 0; j < dataBean.qrSyConfigList.size(); j++) {
                    PrintConfigBean qrConfigBean = dataBean.qrSyConfigList.get(j);
                    int left = (int) Double.parseDouble(qrConfigBean.getLeft().replace("px", ""));
                    y = (int) Double.parseDouble(qrConfigBean.getTop().replace("px", ""));
                    double scaledX = left * 1.25;
                    y = (int) (y * 1.4);

                    //按原始左边距加偏移量
                    if(paperWidth > 55){
                        // The offset depends on the raw left value. For example with paper 60 and
                        // left 250, 312.5+50 gives 362, which is clamped to 320. With paper 50 and
                        // left 10, 12.5+5 gives 17.
                        scaledX = left < 20? scaledX+10:(left > 200? scaledX + 50:scaledX + 30);
                    }else {
                        scaledX = left < 20? scaledX+5:(left > 200? scaledX + 40:scaledX + 20);
                    }
                    x = (int) scaledX;

                    // The clamp tests over 50 while the offsets above test over 55. A width of 52
                    // therefore uses the narrow offsets and the wide clamp of 320 and 220.
                    if(paperWidth > 50){
                        x = x >= 320? 320:x;
                        y = y > 220? 220:y;
                    }else{
                        x = x >= 285? 285:x;
                        y = y > 210? 210:y;
                    }

                    String guid = dataBean.getGuid();
                    String qrsyUrl = "https://trace.example/sy/getSyQrParam/"+guid;
                    // The code points at the record's guid, with the same level, cell size and
                    // rotation as in the order builder.
                    tsc.addQRCode(x, y, LabelCommand.EEC.LEVEL_H, 3, LabelCommand.ROTATION.ROTATION_0, qrsyUrl );
                }
            }catch (Exception e){
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }

        //展示自定义配置参数
        if (dataBean.conCusConfigList != null && !"".equals(dataBean.conCusConfigList)) {
            int x = 0;
            int y = 0;
            int fontSize = 0;
            String str = null;
            boolean isSetLogo = false;
            for (int k = 0; k < dataBean.conCusConfigList.size(); k++) {
                try {
                    PrintConfigBean cusConfigBean = dataBean.conCusConfigList.get(k);
                    int left = (int) Double.parseDouble(cusConfigBean.getLeft().replace("px", ""));
                    int top = (int) Double.parseDouble(cusConfigBean.getTop().replace("px", ""));
                    double scaledX = left * 1.25;
                    x = (int) scaledX;
                    double scaledY = top * 1.4;
                    y = (int) scaledY;

                    if ("cusText".equals(cusConfigBean.getKey())) {
                        // Only text entries parse a font here, so cusImg entries need no font
                        // value in this builder.
                        fontSize = (int) Double.parseDouble(cusConfigBean.getFont().replace("px", ""));
                        str = cusConfigBean.getText();
                        if (fontSize > 17) {
                            //把字符串转换成bitmap
                            Bitmap bitmap = getBitmapSingle(str, cusConfigBean.isIsBold(),
                                    cusConfigBean.getWordBreak(), fontSize, x);
                            tsc.addBitmap(x, y, bitmap.getWidth(), bitmap);

                            Log.e(TAG, "bitmap.getWidth="+bitmap.getWidth());
                            Log.e(TAG, "bitmap.getWidth px2dip="+ DensityUtil.px2dip(AppContext.getAppContext(),bitmap.getWidth()));
                            Log.e(TAG, "bitmap.getHeight="+bitmap.getHeight());
                            Log.e(TAG, "str="+str);
                            Log.e(TAG, "left * wTimes + normalX="+scaledX+"20");
                            Log.e(TAG, "(top * hTimes) + 20="+scaledY+"20");

                        } else if ("yes".equals(cusConfigBean.getWordBreak())) {
                            try {
                                int splitIndex = getStrSubPosi(str, x);

                                //换行用，不循环
                                if (splitIndex + 1 == str.length()) {
                                    tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                            LabelCommand.FONTMUL.MUL_1, str);
                                } else {
                                    String str1 = str.substring(0, splitIndex);
                                    String str2 = str.substring(splitIndex);
                                    int splitIndex2 = getStrSubPosi(str2, x);
                                    tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                            LabelCommand.FONTMUL.MUL_1, str1);
                                    if (splitIndex2 + 1 == str2.length()) {
                                        tsc.addText(x, y + 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2);
                                    } else {
                                        tsc.addText(x, y + 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2.substring(0, splitIndex2));
                                        tsc.addText(x, y + 48, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                                LabelCommand.FONTMUL.MUL_1, str2.substring(splitIndex2));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                        LabelCommand.FONTMUL.MUL_1, str);
                            }
                        } else {
                            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                    LabelCommand.FONTMUL.MUL_1, str);
                        }
                    } else if ("cusImg".equals(cusConfigBean.getKey())) {
                        if(!isSetLogo){
                            // Only positioned map bitmaps are drawn here, and no list bitmaps are
                            // used. Positions come from the "x_y" keys, not from the entry.
                            if(dataBean.logoBitmapMap!=null && !dataBean.logoBitmapMap.isEmpty()){
                                try {
                                    //key 格式为 "x_y"
                                    for (Map.Entry<String, Bitmap> entry : dataBean.logoBitmapMap.entrySet()) {
                                        String key = entry.getKey();
                                        int x1 = Integer.parseInt(key.split("_")[0]);
                                        int y1 = Integer.parseInt(key.split("_")[1]);
                                        Bitmap imgBit = entry.getValue();
                                        // Each bitmap is placed with its own pixel width, unlike
                                        // the fixed width of 28 in the order builder.
                                        tsc.addBitmap(x1, y1, LabelCommand.BITMAP_MODE.OVERWRITE, imgBit.getWidth(), imgBit);
                                    }
                                }catch (Exception e){
                                    Log.e(TAG, "打印图片出问题");
                                }
                            }
                            // Set after the first cusImg entry even if the map was empty or
                            // drawing failed, so logos are tried only once.
                            isSetLogo = true;
                        }

                    }
                }catch (Exception e){
                    Log.e(TAG, Log.getStackTraceString(e));
                    // An error ends the custom loop. Print, beep and drawer commands are still
                    // appended.
                    break;
                }
            }
        }

        // 打印标签
        tsc.addPrint(1, printNum);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /*
     * 常规标签
     * */
    public static Vector<Byte> getLabelRoutineSort(SortPrintBean.DataBean dataBean,String sortCount,int printNum) {
        // A fixed layout, with rows every 30 dots from y=20 to y=260 and a QR code in the corner.
        // Config entries are ignored.
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);

        try {
            // The width is read only to pick the QR corner below. A bad value stores 50.
            paperWidth = Integer.valueOf(dataBean.getPaperWidth());
        }catch (Exception e){
            Log.e(TAG, Log.getStackTraceString(e));
            paperWidth = 50;
        }

        // Text is printed in the 1x built-in font with no wrapping, so long values can run off the
        // label.
        tsc.addText(6, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆客户编号："+dataBean.getBuyerCode());

        tsc.addText(6, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------");

        tsc.addText(6, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆车牌号："+(dataBean.getCarCode()==null?"":dataBean.getCarCode()));

        String addr = "";
        try {
            // The address is read from the record's JSON. A null string, invalid JSON or a missing
            // addr key all leave addr empty, because the exception is swallowed.
            JSONObject json = new JSONObject(dataBean.getAddrJson());
            addr = json.getString("addr");
        }catch (Exception json){

        }

        String buyerName = "";
        // With an address the customer prints as name(addr), and without one as the name alone.
        if(!TextUtils.isEmpty(addr)){
            buyerName = dataBean.getBuyerName()+"("+addr+")";
        }else{
            buyerName = dataBean.getBuyerName();
        }
        tsc.addText(6, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆客户："+buyerName);

        tsc.addText(6, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆"+dataBean.getPdtName());

        // When a sale spec mark exists, the order line shows sale weight, sale unit and the mark.
        // Otherwise it shows order weight and base unit.
        if(!TextUtils.isEmpty(dataBean.getSaleSpecMark())){
            tsc.addText(6, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆下单量："+dataBean.getSaleWeight()+dataBean.getSaleUnit()+"("+dataBean.getSaleSpecMark()+")");
        }else{
            tsc.addText(6, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆下单量："+dataBean.getOrderWeight()+dataBean.getUnit());
        }


        tsc.addText(6, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆分拣量："+sortCount+dataBean.getSortingTypeUnit());

        // The timestamp uses the device clock and default locale. It is taken here but printed on
        // the last row, below the remark.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tsc.addText(6, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆备注："+(dataBean.getPdtRemark()!=null?dataBean.getPdtRemark():""));


        tsc.addText(6, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, time);


        int qrX = 0;
        int qrY = 0;
        // Over 55 the code sits at (320,220), and otherwise at (285,210). These match the clamp
        // limits used by the dynamic builders.
        if(paperWidth > 55){
            qrX = 320;
            qrY = 220;
        }else{
            qrX = 285;
            qrY = 210;
        }

        String guid = dataBean.getGuid();
        String qrsyUrl = "https://trace.example/sy/getSyQrParam/"+guid;

        // The guid is appended to the trace path exactly as in the dynamic builders.
        tsc.addQRCode(qrX, qrY, LabelCommand.EEC.LEVEL_H, 3, LabelCommand.ROTATION.ROTATION_0, qrsyUrl );

        // 打印标签
        tsc.addPrint(1, printNum);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * Like getLabelRoutineSort, but the customer and product rows are drawn as size-18 bitmaps.
     * Rows are spaced 32 dots apart, with 45 after each bitmap row, and the car number moves down
     * to the second-to-last row.
     */
    public static Vector<Byte> getLabelRoutineSortBitMap(SortPrintBean.DataBean dataBean,String sortCount,int printNum) {
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);


        try {
            paperWidth = Integer.parseInt(dataBean.getPaperWidth());
        }catch (Exception e){
            Log.e(TAG, Log.getStackTraceString(e));
            paperWidth = 50;
        }

        tsc.addText(6, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"◆客户编号："+dataBean.getBuyerCode());

        tsc.addText(6, 52, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备注："+(dataBean.getPdtRemark()!=null?dataBean.getPdtRemark():""));

        String addr = "";
        try {
            JSONObject json = new JSONObject(dataBean.getAddrJson());
            addr = json.getString("addr");
        }catch (Exception json){

        }

        String buyerName = "";
        if(!TextUtils.isEmpty(addr)){
            buyerName = dataBean.getBuyerName()+"("+addr+")";
        }else{
            buyerName = dataBean.getBuyerName();
        }
        boolean isFontBold = false;
        // wordBreak "false" keeps the text on one bitmap row. Text wider than the 450-pixel cap is
        // cut off at the bitmap edge.
        Bitmap buyerBitmap =  getBitmapSingle("客户："+buyerName , isFontBold, "false", 18, 6);
        tsc.addBitmap(6, 84,  buyerBitmap.getWidth(), buyerBitmap);

        // A non-empty spec is appended in parentheses after the product name. Both branches draw
        // at the same position with the bold flag set.
        if(dataBean.getSpec() != null && !TextUtils.isEmpty(dataBean.getSpec())){
            isFontBold = true;
            Bitmap pdtNameBitmap =  getBitmapSingle(dataBean.getPdtName()+"("+dataBean.getSpec()+")" , isFontBold, "false", 18, 6);
            tsc.addBitmap(6, 129,  pdtNameBitmap.getWidth(), pdtNameBitmap);
        }else{
            isFontBold = true;
            Bitmap pdtNameBitmap =  getBitmapSingle(dataBean.getPdtName() , isFontBold, "false", 18, 6);
            tsc.addBitmap(6, 129,  pdtNameBitmap.getWidth(), pdtNameBitmap);
        }


        if(!TextUtils.isEmpty(dataBean.getSaleSpecMark())){
            tsc.addText(6, 174, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"下单量："+dataBean.getSaleWeight()+dataBean.getSaleUnit()+"("+dataBean.getSaleSpecMark()+")");
        }else{
            tsc.addText(6, 174, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"下单量："+dataBean.getOrderWeight()+dataBean.getUnit());
        }

        tsc.addText(6, 206, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"分拣量："+sortCount+dataBean.getSortingTypeUnit());

        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The timestamp was taken just above but prints on the following row, after the car
        // number.
        tsc.addText(6, 238, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"车牌号："+(dataBean.getCarCode()!=null?dataBean.getCarCode():""));

        tsc.addText(6, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, time);

        // The QR corner follows the same width rule as getLabelRoutineSort.
        int qrX = 0;
        int qrY = 0;
        if(paperWidth > 55){
            qrX = 320;
            qrY = 220;
        }else{
            qrX = 285;
            qrY = 210;
        }

        String guid = dataBean.getGuid();
        String qrsyUrl = "https://trace.example/sy/getSyQrParam/"+guid;

        tsc.addQRCode(qrX, qrY, LabelCommand.EEC.LEVEL_H, 3, LabelCommand.ROTATION.ROTATION_0, qrsyUrl );

        // 打印标签
        tsc.addPrint(1, printNum);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * 得到每行文本能显示的最大数选择换行
     *
     * @param str     文本内容
     * @param offsetX 偏移的距离（单位：像素);
     * @return 换行处的字符下标，不需要换行时为最后一个字符的下标
     */
    public static int getStrSubPosi(String str, int offsetX) {
        // The fixed width of one full-width character in this overload. A half-width character
        // counts 12.
        int maxWidth = 24;
        int strSubPosition = -1; //最后一个合适的文本的位置
        int curPrintWidth = 0; //当前字符串宽度
        String tmpStr;
        int kinds;//字符类型，2 按整宽计算，其余按半宽计算
        // For example with offsetX 50 and paperWidth 50 the limit is 350. Fifteen full-width
        // characters reach 360 at index 14, so 14 is returned and row one keeps indexes 0 to 13.
        for (int i = 0; i < str.length(); i++) {
            int startIndex = i;
            int endIndex = i + 1;
            tmpStr = str.substring(startIndex, endIndex);
            kinds = StringUtils.getKinds(tmpStr);
            // The kinds 0, 1 and 3 count half width, 2 counts full width, and any other kind adds
            // nothing to the running width.
            if (0 == kinds || 1 == kinds) {
                curPrintWidth = curPrintWidth + (maxWidth / 2);
            } else if (2 == kinds) {
                curPrintWidth = curPrintWidth + maxWidth;
            } else if (3 == kinds) {
                curPrintWidth = curPrintWidth + (maxWidth / 2);
            }
            // The limit is 460 minus the x offset on paper over 55, and 400 minus the offset
            // otherwise. Because paperWidth is static, the last builder's width decides it.
            if (paperWidth > 55) {
                if (curPrintWidth > (460 - offsetX)) {
                    strSubPosition = startIndex;
                    return strSubPosition;
                }
            } else if (curPrintWidth > (400 - offsetX)) {
                strSubPosition = startIndex;
                return strSubPosition;
            }
            // The loop records each index that still fits. Running to the end returns the last
            // index, and an empty string returns -1.
            strSubPosition = startIndex;


        }
        // Callers compare this value plus one to the string length to decide whether wrapping is
        // needed.
        return strSubPosition;
    }

    /**
     * 得到真实每行文本能显示的最大数选择换行
     *
     * @param str      文本内容
     * @param offsetX  偏移的距离（单位：像素);
     * @param maxWidth 单个整宽字符的宽度
     * @return 换行处的字符下标，不需要换行时为最后一个字符的下标
     */
    public static int getStrSubPosi(String str, int offsetX, int maxWidth) {
        // The same scan with a caller-given full character width. getBitmapSingle passes twice the
        // font size, so font 20 counts 40 per full-width character.
        int strSubPosition = -1; //最后一个合适的文本的位置
        int curPrintWidth = 0; //当前字符串宽度
        String tmpStr;
        int kinds;//字符类型，2 按整宽计算，其余按半宽计算
        for (int i = 0; i < str.length(); i++) {
            int startIndex = i;
            int endIndex = i + 1;
            tmpStr = str.substring(startIndex, endIndex);
            kinds = StringUtils.getKinds(tmpStr);
            if (0 == kinds || 1 == kinds) {
                curPrintWidth = curPrintWidth + (maxWidth / 2);
            } else if (2 == kinds) {
                curPrintWidth = curPrintWidth + maxWidth;
            } else if (3 == kinds) {
                curPrintWidth = curPrintWidth + (maxWidth / 2);
            }
            if (paperWidth > 55) {
                if (curPrintWidth > (460 - offsetX)) {
                    strSubPosition = startIndex;
                    return strSubPosition;
                }
            } else if (curPrintWidth > (380 - offsetX)) {
                strSubPosition = startIndex;
                return strSubPosition;
            }

            strSubPosition = startIndex;


        }
        // This gives the same result as the other overload on full or empty scans: the last index,
        // or -1 for an empty string.
        return strSubPosition;
    }

    /**
     * 打印常规标签
     *
     * @param dataBean
     */
    public static Vector<Byte> getLabelRoutine(StockListBean.DataBean dataBean) {
        // A fixed stock label with a dashed frame around the product name, the weight, and the
        // print time. It does not read or set paperWidth.
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);

        tsc.addText(6, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------");
        tsc.addText(6, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆商品名称：" + dataBean.getPdtName());
        tsc.addText(6, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------");

        // The 140 row is left empty between the weight and the time.
        tsc.addText(6, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆备货量：" + dataBean.getWeight());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tsc.addText(6, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆打印时间：" + time);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * The stock label with the product name drawn as a size-20 bitmap. getBitmapSingle reads
     * paperWidth for its width check, and this method never sets that field.
     */
    public static Vector<Byte> getLabelRoutineBitmap(StockListBean.DataBean dataBean) {
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);

        // The name is drawn on one row, so text wider than 450 pixels is cut off at the bitmap
        // edge.
        Bitmap storePdtNameBitmap = getBitmapSingle(dataBean.getPdtName(), true, "false", 20, 6);
        tsc.addBitmap(6, 50, storePdtNameBitmap.getWidth(), storePdtNameBitmap);
        tsc.addText(6, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备货量：" + dataBean.getRealWeightTwo()+dataBean.getRealWeightUnit());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tsc.addText(6, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆打印时间：" + time);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * The order label for preparing goods, with the passed quantity and unit on the
     * prepared-weight row.
     */
    public static Vector<Byte> getLabelRoutine(DirectBean.DataBeanX.DataBean dataBean, String quantity) {
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);


        tsc.addText(6, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------");
        tsc.addText(6, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆商品名称：" + dataBean.getPdtName());

        tsc.addText(6, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "-------------------------------");

        // A non-empty buyer alias replaces the buyer name on the customer row.
        if(dataBean.getBuyerAlias()!= null && !TextUtils.isEmpty(dataBean.getBuyerAlias())){
            tsc.addText(6, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆客户名称：" + dataBean.getBuyerAlias());
        }else{
            tsc.addText(6, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆客户名称：" + dataBean.getBuyerName());
        }

        tsc.addText(6, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆下单量：" + dataBean.getWeight());

        tsc.addText(6, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆备货量：" + quantity + dataBean.getUnit());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        tsc.addText(6, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆打印时间：" + time);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    /**
     * The same content as the order label above, with the product and customer rows drawn as
     * size-20 bitmaps and the other rows moved up.
     */
    public static Vector<Byte> getLabelRoutineBitmap(DirectBean.DataBeanX.DataBean dataBean, String quantity) {
        LabelCommand tsc = new LabelCommand();

        initLable(tsc);

        // Product name bitmap at size 20 with the bold flag, on one row starting at x 6.
        Bitmap pdtNameBitmap = getBitmapSingle(dataBean.getPdtName(), true, "false", 20, 6);

        tsc.addBitmap(6, 20, pdtNameBitmap.getWidth(), pdtNameBitmap);



        // The alias is preferred when present, and both branches draw the customer row at the same
        // spot with the same style.
        if(dataBean.getBuyerAlias()!= null && !TextUtils.isEmpty(dataBean.getBuyerAlias())){

            boolean isFontBold = false;
            Bitmap buyerNameBitmap = getBitmapSingle("客户：" + dataBean.getBuyerAlias(), isFontBold, "false", 20, 6);
            tsc.addBitmap(6, 70, buyerNameBitmap.getWidth(), buyerNameBitmap);
        }else{

            boolean isFontBold = false;
            Bitmap buyerNameBitmap = getBitmapSingle("客户："+ dataBean.getBuyerName(), isFontBold, "false", 20, 6);
            tsc.addBitmap(6, 70, buyerNameBitmap.getWidth(), buyerNameBitmap);
        }


        // Plain text rows follow the two bitmap rows, starting 60 dots below the customer row.
        tsc.addText(6, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "下单量：" + dataBean.getWeight());

        tsc.addText(6, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "备货量：" + quantity + dataBean.getUnit());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        tsc.addText(6, 220, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "◆打印时间：" + time);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(0, 1);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        return tsc.getCommand();
    }

    //预设置标签指令
    public static void initLable(LabelCommand tsc) {
        // 标签尺寸 设置宽60mm 、高40mm
        tsc.addSize(60, 40);

        // 设置标签缝隙的高度为3mm
        tsc.addGap(3);

        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);

        // 开启打印机状态回传
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        // 起始点偏移
        tsc.addReference(0, 0);

        // 设置打印浓度
        tsc.addDensity(LabelCommand.DENSITY.DNESITY0);

        // 设置打印速度
        tsc.addSpeed(LabelCommand.SPEED.SPEED2);

        // 设置撕离打印响应模式
        tsc.addTear(EscCommand.ENABLE.ON);

        // 清除打印缓冲区
        tsc.addCls();
    }

    /**
     * 把字符串转成bitmap
     */
    public static Bitmap getBitmapSingle(String str, boolean isFontBold, String wordBreak, int fontSize, int offsetX) {
        // The row height is twice the font size, for example 40 for font 20, before any doubling
        // for a second row.
        int proHeight = fontSize * 2;
        int pageWidth = 450;

        // Twice the font size is used both as the paint text size and as the full-width character
        // width in the split scan.
        int maxWidth = fontSize * 2;
        // The split uses the 380/460 limits from the three-argument overload with the shared
        // paperWidth.
        int splitIndex = getStrSubPosi(str, offsetX, maxWidth);

        //需要换行时高度加倍
        if("yes".equals(wordBreak) && splitIndex+1 != str.length()){
            // The height doubles only when wrapping is requested and the scan found an overflow,
            // for example from 40 to 80 for font 20.
            proHeight = proHeight*2;
        }

        // Short text shrinks the bitmap. For example 5 characters at font 20 give a width of
        // 5*40=200, and longer text keeps 450.
        if (str.length() * maxWidth <= pageWidth) {
            pageWidth = str.length() * maxWidth;
        }

        // RGB_565 has no alpha, so the white fill below defines the background that the printer
        // leaves blank.
        Bitmap bm = Bitmap.createBitmap(pageWidth, proHeight, Bitmap.Config.RGB_565);
        Log.d(TAG, "bitmap11=" + (bm.getByteCount() / 1024) + "kb");
        Log.d(TAG, "bitmapWith=" + pageWidth);
        Log.d(TAG, "bitmapHeight=" + proHeight);
        Canvas canvas = new Canvas(bm);
        canvas.save();
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        Paint paint = new Paint();
        //将Bitmap颜色变成黑白色
        ColorMatrix cm = new ColorMatrix();
        // Zero saturation makes the paint draw in grayscale. Combined with black text on white,
        // this gives the one-color image the printer needs.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        paint.setAntiAlias(true); // 去锯齿

        // The size is set again in pixels equal to the width used by the split scan, so measured
        // and drawn widths line up.
        paint.setTextSize(maxWidth);
        paint.setAntiAlias(true); // 去锯齿

        Typeface curTypeface;
        Typeface fontBold = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        // The font file is loaded from app assets on every call. A missing asset throws out of
        // this method and out of the calling builder's entry.
        Typeface fontNormal = Typeface.createFromAsset(AppContext.getAppContext().getAssets(), "font/FZFSJW.TTF");

        curTypeface = isFontBold ? fontBold : fontNormal;
        paint.setTypeface(curTypeface);

        // Only the literal "yes" wraps. Any other value, including "false" or null, draws a single
        // row.
        if(TextUtils.equals(wordBreak, "yes")){
            if (str.length() == splitIndex+1 ){
                // The baseline is set 3 pixels above the bottom so descenders stay inside the
                // bitmap. For font 20 the baseline is 37.
                canvas.drawText(str, 0, proHeight-3, paint);
            }else{
                String str1 = str.substring(0, splitIndex);
                String str2 = str.substring(splitIndex);
                // With two rows, for font 20 the height is 80 and the baselines are 37 and 77. The
                // second row gets all remaining text, even past the bitmap edge.
                canvas.drawText(str1, 0, proHeight/2-3, paint);
                canvas.drawText(str2, 0, proHeight-3, paint);
            }
        }else{
            canvas.drawText(str, 0, proHeight-3, paint);
        }

        canvas.restore();
        // A new bitmap is made on each call and handed to the caller, which passes it to
        // addBitmap.
        return bm;
    }

    /**
     * Receives the loaded image, or null when loading failed or no image was configured. It may be
     * called more than once per getBitmap call.
     */
    public interface BitmapLableInterface {
        void getBitmap(Bitmap bitmap);
    }

    /**
     * Replaces any previously stored listener.
     */
    public void setWriteListener(WriteListener writeListener) {
        this.writeListener = writeListener;
    }

    public interface WriteListener {
        void finishWrite(long usetime);
    }
}
