/*
 * Declares an empty public class with no fields and no methods.
 */
package io.dcloud.H5E9B6619.Bean;

public class NBean {
}
