/*
 * Pairs an item name with its code as two public strings.
 */
package io.dcloud.H5E9B6619.Bean;

public class GoodItemNameAndCode {
    public String itemName;//名称
    public String itemCode;//编码
}
