package io.dcloud.H5E9B6619.Bean;

/**
 * One payment account printed on a slip (the bank or cash account the money went to).
 */
public class BankMarketBean {
    public String bankname;
}
