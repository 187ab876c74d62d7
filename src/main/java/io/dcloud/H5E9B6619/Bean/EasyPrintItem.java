/*
 * Holds a single public color name string with no checks.
 */
package io.dcloud.H5E9B6619.Bean;

public class EasyPrintItem {
    public String colorName;//颜色名称
}
