// Stand-in for Device of the qs printer SDK (com.qs.helper.printer, vendor jar that no registry serves): a Bluetooth
// device seen by BtService.
package com.qs.helper.printer;

public class Device {
    public String deviceName;
    public String deviceAddress;

    public Device(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }
}
