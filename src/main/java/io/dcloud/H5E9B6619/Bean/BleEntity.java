/*
 * Plain record of a name, an address, a paired flag and detail text.
 */
package io.dcloud.H5E9B6619.Bean;

public class BleEntity {
    public String name;
    public String address;
    public boolean isPair; //是否配对
    public String detail;
}
