/*
 * Plain holder of one item's cprice, quantity, colorid and sizeid values.
 */
package io.dcloud.H5E9B6619.Bean;

public class PushGoodItem {
    public double cprice;
    public int quantity;
    public int colorid;
    public int sizeid;

}
