/*
 * Printer command languages; label printing here requires TSC.
 */
package com.qs.helper.printerJiabo;

public enum PrinterCommand {
    ESC, TSC, CPCL
}
