/*
 * Holds one stock-taking row in which every value is a string, quantity and volume included, so
 * callers parse numbers themselves. Only quantity has a setter; the other four fields have getters
 * only.
 */
package io.dcloud.H5E9B6619.Bean;

/** One row of a stock-taking list. */
public class Inventory {
    private String date;
    private String itemCode;
    private String itemDesc;
    private String quantity;
    private String volume;

    public String getDate() {
        return date;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getVolume() {
        return volume;
    }
}
