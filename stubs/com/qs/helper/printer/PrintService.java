// Stand-in for PrintService of the qs printer SDK (vendor jar that no registry serves): the shared printer settings the
// app reads and sets (paper full flag, image width in bytes: 48 = 384 dots for 58 mm paper, 72 for 80 mm).
package com.qs.helper.printer;

public class PrintService {
    public static boolean isFUll = false;
    public static int imageWidth = 48;
}
