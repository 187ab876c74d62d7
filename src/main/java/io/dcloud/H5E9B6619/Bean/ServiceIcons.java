/*
 * Holds one choosable entry; list starts as an empty ArrayList, so it is non-null until
 * reassigned.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.ArrayList;
import java.util.List;

public class ServiceIcons {
    public String name;
    public String productCode;
    public String productNum;
    public boolean ifChoose;
    public List<String> list = new ArrayList<>();

    public ServiceIcons(){};
}
