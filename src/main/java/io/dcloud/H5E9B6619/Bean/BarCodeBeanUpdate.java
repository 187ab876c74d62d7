/*
 * Pairs a numeric id with a barcode string, both public and unchecked.
 */
package io.dcloud.H5E9B6619.Bean;

public class BarCodeBeanUpdate {
    public int id ;
    public String barcode;
}
