// Stand-in for the Gprinter SDK (com.tools.command), which no registry here serves.
package com.tools.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/** Collects TSPL label commands, each ending in CR LF, text in GB2312. */
public class LabelCommand {
    public enum FONTMUL {
        MUL_1, MUL_2
    }

    public enum ROTATION {
        ROTATION_0
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE
    }

    public enum FOOT {
        F5
    }

    public enum RESPONSE_MODE {
        OFF
    }

    public enum MIRROR {
        NORMAL
    }

    public enum DIRECTION {
        BACKWARD
    }

    private final Vector<Byte> command = new Vector<>();

    /** SIZE w mm,h mm */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    /** GAP n mm,0 mm */
    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    /** DIRECTION 1,0: printed upside down, not mirrored. */
    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION 1,0");
    }

    /** SET RESPONSE OFF */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE OFF");
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    public void addCls() {
        add("CLS");
    }

    /** TEXT x,y,"TSS24.BF2",0,xm,ym,"text": the 24-dot simplified Chinese font. */
    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"TSS24.BF2\",0," + (xMul.ordinal() + 1) + "," + (yMul.ordinal() + 1) + ",\"" + text + "\"");
    }

    /** PRINT sets,copies */
    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** CASHDRAWER 1,t1,t2: pin 5. */
    public void addCashdrwer(FOOT foot, int t1, int t2) {
        add("CASHDRAWER 1," + t1 + "," + t2);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(String line) {
        byte[] bytes;
        try {
            bytes = (line + "\r\n").getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            bytes = (line + "\r\n").getBytes();
        }
        for (byte b : bytes) {
            command.add(b);
        }
    }
}
