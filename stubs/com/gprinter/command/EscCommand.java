// Stand-in for EscCommand of the Gprinter SDK (vendor jar, no registry serves it): this app uses only its ENABLE switch
// (LabelCommand.addTear).
package com.gprinter.command;

public class EscCommand {
    public enum ENABLE {
        OFF, ON
    }
}
