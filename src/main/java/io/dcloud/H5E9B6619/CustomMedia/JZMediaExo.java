/*
 * Declares a public class with no fields or methods.
 */
package io.dcloud.H5E9B6619.CustomMedia;

public class JZMediaExo {
}
