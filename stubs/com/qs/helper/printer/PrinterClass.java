// Stand-in for PrinterClass of the qs printer SDK (vendor jar that no registry serves): the printer interface and the
// ESC/POS commands this app sends. States/events go to the state handler as what=1, arg1 = one of the codes below;
// bytes read from the printer as what=2, arg1 = length, obj = byte[].
package com.qs.helper.printer;

import android.graphics.Bitmap;

import java.util.List;

public interface PrinterClass {
    int STATE_NONE = 0;
    int STATE_CONNECTING = 2;
    int STATE_CONNECTED = 3;
    int LOSE_CONNECT = 4;
    int FAILED_CONNECT = 5;
    int SUCCESS_CONNECT = 6;
    int MESSAGE_STATE_CHANGE = 1;
    int MESSAGE_READ = 2;
    int MESSAGE_DEVICE_FOUND = 1;

    byte[] CMD_INIT_PRINTER = {0x1B, 0x40};
    byte[] CMD_ALIGN_LEFT = {0x1B, 0x61, 0x00};
    byte[] CMD_ALIGN_MIDDLE = {0x1B, 0x61, 0x01};
    byte[] CMD_Blod_ON = {0x1B, 0x45, 0x01};
    byte[] CMD_BLOD_OFF = {0x1B, 0x45, 0x00};
    byte[] CMD_FONTSIZE_NORMAL = {0x1D, 0x21, 0x00};

    boolean IsOpen();

    void scan();

    List<Device> getDeviceList();

    boolean connect(String address);

    boolean write(byte[] data);

    boolean printText(String text);

    boolean printImage(Bitmap bitmap);

    int getState();
}
