/*
 * Serializable date pick: the year is an int, and the month and day are kept as text.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

public class ChooseTimeBean implements Serializable {
    public int year;//2019
    public String month;//月
    public String days;//日
}
