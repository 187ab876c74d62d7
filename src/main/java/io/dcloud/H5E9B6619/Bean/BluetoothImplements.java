/*
 * Public-field record with an Integer id, naming and batch strings, creation and update dates and
 * users, a validity flag and two BigDecimal prices. The Integer, Date and BigDecimal fields start
 * null, not 0, so readers must check them before unboxing or doing arithmetic.
 */
package io.dcloud.H5E9B6619.Bean;

import java.math.BigDecimal;
import java.util.Date;

public class BluetoothImplements {
    public Integer id;
    public String implementsNum;
    public String implementsName;
    public Date saleCompanyDate;
    public String userCode;
    public String productId;
    public String batch;
    public Date createDate;
    public Date updateDate;
    public String createBy;
    public String updateBy;
    public String createName;
    public String updateName;
    public String validFlag;
    public BigDecimal price;
    public BigDecimal priceBatchCost;
    public String appCompanyId;
}
