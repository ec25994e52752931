// Stand-in for LabelCommand of the Gprinter SDK (vendor jar, no registry serves it): only the members this app calls.
// Each add* appends one TSC/TSPL text command (ending in CR LF) to the byte list that getCommand returns; text is sent
// in GBK, bitmaps as 1-bit rows (bit 1 = white, 0 = printed dot).
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private static final Charset GBK = Charset.forName("GBK");
    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION {FORWARD, BACKWARD}

    public enum MIRROR {NORMAL, MIRROR}

    public enum RESPONSE_MODE {OFF, ON, BATCH}

    public enum DENSITY {DNESITY0, DNESITY1, DNESITY2, DNESITY3, DNESITY4, DNESITY5, DNESITY6, DNESITY7, DNESITY8}

    public enum SPEED {SPEED1, SPEED2, SPEED3, SPEED4}

    public enum FONTTYPE {
        FONT_1("1"), FONT_2("2"), FONT_3("3"), SIMPLIFIED_CHINESE("TSS24.BF2");
        final String name;

        FONTTYPE(String name) {
            this.name = name;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        final int degrees;

        ROTATION(int degrees) {
            this.degrees = degrees;
        }
    }

    public enum FONTMUL {MUL_1, MUL_2, MUL_3, MUL_4}

    public enum EEC {LEVEL_L, LEVEL_M, LEVEL_Q, LEVEL_H}

    public enum BITMAP_MODE {OVERWRITE, OR, XOR}

    public enum FOOT {F2, F5}

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(GBK)) command.add(b);
    }

    private static String quote(String s) {
        return "\"" + (s == null ? "" : s.replace("\"", "\\[\"]")) + "\"";
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.name());
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.ordinal());
    }

    public void addSpeed(SPEED speed) {
        add("SPEED " + (speed.ordinal() + 1));
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        add("TEXT " + x + "," + y + "," + quote(font.name) + "," + rotation.degrees + "," + (xScale.ordinal() + 1) + ","
                + (yScale.ordinal() + 1) + "," + quote(text));
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height);
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.degrees + "," + quote(data));
    }

    public void addBitmap(int x, int y, int nWidth, Bitmap bitmap) {
        addBitmap(x, y, BITMAP_MODE.OVERWRITE, nWidth, bitmap);
    }

    /** The bitmap is scaled to nWidth dots wide (height in proportion) and thresholded to black and white. */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int nWidth, Bitmap bitmap) {
        if (bitmap == null || nWidth <= 0 || bitmap.getWidth() == 0) return;
        int height = Math.max(1, bitmap.getHeight() * nWidth / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, nWidth, height, true);
        int widthBytes = (nWidth + 7) / 8;
        byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode.ordinal() + ",").getBytes(GBK);
        for (byte b : head) command.add(b);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes; col++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int px = col * 8 + bit;
                    if (px < nWidth && isDark(scaled.getPixel(px, row))) bits &= ~(0x80 >> bit);
                }
                command.add((byte) bits);
            }
        }
        command.add((byte) '\r');
        command.add((byte) '\n');
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) return false;
        return (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100 < 128;
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    public void addCashdrwer(FOOT foot, int onTime, int offTime) {
        add("CASHDRAWER " + foot.ordinal() + "," + onTime + "," + offTime);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
