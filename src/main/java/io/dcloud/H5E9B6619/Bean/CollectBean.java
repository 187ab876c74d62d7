/*
 * Wraps one collection-mode string; toString prints it quoted, and a null shows as the text null.
 */
package io.dcloud.H5E9B6619.Bean;

public class CollectBean {
    @Override
    public String toString() {
        return "CollectBean{" +
                "collectMode='" + collectMode + '\'' +
                '}';
    }

    public String collectMode;//现金
}
