/*
 * Minimal holder of a public int id and a public name.
 */
package io.dcloud.H5E9B6619.Bean;

public class ShopEntity {
    public int id;
    public String name;

    public ShopEntity(){}

}
