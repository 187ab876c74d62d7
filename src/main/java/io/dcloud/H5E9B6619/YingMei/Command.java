/*
 * Holds raw printer command byte sequences as public static arrays, plus small methods that build
 * a new array on every call from int arguments. Most sequences begin with ESC (0x1B) or FS (0x1C).
 */
package io.dcloud.H5E9B6619.YingMei;

/**
 * 打印机命令编辑类
 */
public class Command {
    /**
     * ASCII carriage return followed by line feed.
     */
    public static final byte[] a12 = {0x0d, 0x0a};

    public static byte[] addUnitSet(){
        byte[] ars = {0x1B, 0x28, 0x55, 0x01, 0x00, 0x14};
        return ars;
    }

    /**
     * The cast keeps only each int's low 8 bits, so 300 is sent as 44 and 256 as 0; callers must
     * split larger values themselves.
     */
    public static byte[] addHPosition(int l,int h){
        byte[] ars = {0x1B, 0x24, (byte) l, (byte) h};
        return ars;
    }

    /**
     * The same narrowing applies to p, so values above 255 wrap.
     */
    public static byte[] addPageFeed(int p){
        byte[] ars = {0x1B, 0x6A, (byte) p};
        return ars;
    }

    /**
     * Same layout as addVPosition except for the third byte, 0x76 instead of 0x56.
     */
    public static byte[] addRelaVPosition(int l,int h){
        byte[] ars = {0x1B, 0x28, 0x76, 0x02, 0x00, (byte) l, (byte) h};
        return ars;
    }

    public static byte[] addVPosition(int l,int h){
        byte[] ars = {0x1B, 0x28, 0x56, 0x02, 0x00, (byte) l, (byte) h};
        return ars;
    }

    /**
     * 汉字命令
     */
    // 选择汉字模式
    public static final byte[] a14 = {0x1C, 0x26};
    // 取消汉字模式
    public static final byte[] a15 = {0x1C, 0x2E};

    // 初始化打印机
    public static final byte[] a17 = {0x1B, 0x40};

    // ----------- 字体样式设置 -----------
    // 斜体ON
    public static final byte[] a18 = {0x1B, 0x34};
    // 斜体OFF
    public static final byte[] a19 = {0x1B, 0x35};
    // 粗体ON（强调）
    public static final byte[] a20 = {0x1B, 0x45};
    // 粗体OFF
    public static final byte[] a21 = {0x1B, 0x46};
    // 双重打印ON
    public static final byte[] a22 = {0x1B, 0x47};
    // 双重打印OFF
    public static final byte[] a23 = {0x1B, 0x48};

    // 下划线ON（细线）
    public static final byte[] a24 = {0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x01};
    // 下划线ON（粗线）
    public static final byte[] a25 = {0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x05};
    // 下划线OFF
    public static final byte[] a26 = {0x1B, 0x28, 0x2D, 0x03, 0x00, 0x01, 0x01, 0x00};

    // 倍宽ON
    public static final byte[] a27 = {0x1B, 0x57, 0x01};
    // 倍宽OFF
    public static final byte[] a28 = {0x1B, 0x57, 0x00};

    // 汉字倍宽ON
    public static final byte[] a29 = {0x1C, 0x57, 0x01};
    // 汉字倍宽OFF
    public static final byte[] a30 = {0x1C, 0x57, 0x00};

    // 选择汉字下划线模式
    public static final byte[] a31 = {0x1C, 0x21, 0x08};
    // 取消汉字下划线模式
    public static final byte[] a32 = {0x1C, 0x21, 0x00};

    // ----------- 其他命令 -----------
    public static final byte[] a33 = {0x0C};


    /**
     * This pair differs only in the final byte, 0x01 versus 0x00.
     */
    public static final byte[] a35 = {0x1C, 0x76, 0x01};
    public static final byte[] a36 = {0x1C, 0x76, 0x00};

    /**
     * These seven share the prefix 0x1B 0x2B and differ only in the last byte.
     */
    public static final byte[] a90 = {0x1B, 0x2B, 0x5A};
    public static final byte[] a60 = {0x1B, 0x2B, 0x3C};
    public static final byte[] a40 = {0x1B, 0x2B, 0x28};
    public static final byte[] a72 = {0x1B, 0x2B, 0x48};
    /**
     * 0xB4 is above the signed byte range, so it needs the explicit cast and is stored as -76.
     */
    public static final byte[] a180 = {0x1B, 0x2B, (byte) 0xB4};
    public static final byte[] a361 = {0x1B, 0x2B, 0x24};
    public static final byte[] a301 = {0x1B, 0x2B, 0x1E};

    public static final byte[] b1 = {0x1C, 0x21, 0x04};
    public static final byte[] b2 = {0x1C, 0x21, 0x08};

    /**
     * 0x0C is the bitwise OR of the 0x04 in b1 and the 0x08 in b2.
     */
    public static final byte[] b3 = {0x1C, 0x21, 0x0C};

    // 汉字恢复正常字体
    public static final byte[] b11 = {0x1C, 0x21, 0x00};

    /**
     * 标准模式命令
     */
    public static final byte[] b4 = {0x1B, 0x21, 0x20};
    // 选择倍高模式
    public static final byte[] b5 = {0x1B, 0x21, 0x10};
    // 选择倍宽倍高模式
    public static final byte[] b6 = {0x1B, 0x21, 0x30};
    // 字体正常
    public static final byte[] b12 = {0x1B, 0x21, 0x00};

    /**
     * left, center and right share the prefix 0x1B 0x61 and differ only in the last byte: 0, 1 and
     * 2.
     */
    public static final byte[] left = {0x1B, 0x61, 0x00};
    public static final byte[] center = {0x1B, 0x61, 0x01};
    public static final byte[] right = {0x1B, 0x61, 0x02};
}
