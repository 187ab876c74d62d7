/*
 * Holds a single print code string, such as "80xp" per its note.
 */
package io.dcloud.H5E9B6619.Bean;

public class CloudPrintBean {
    public String printCode;//80xp
}
