/*
 * Serializable holder linking a color id and size id pair to its barcode text.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

public class BarCodeHandBean implements Serializable {
    public int colorid;
    public int sizeid;
    public String color;
    public String barcode;
}
