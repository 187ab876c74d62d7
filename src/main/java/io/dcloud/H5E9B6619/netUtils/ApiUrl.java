/*
 * Holds the backend's relative endpoint paths as string constants, one per server action, each
 * shaped invoicings/<module>/<action>.action and grouped loosely by module: admin, shop, goods,
 * purchase, inventory, print, supplier, color, size, stock, debt, task and others. Paths appear
 * both with and without a leading slash, so whatever joins one to a base address must handle both
 * forms. The class has no methods or mutable state; it is purely a table of names.
 */
package io.dcloud.H5E9B6619.netUtils;

/**
 * Because every field is a static final String initialised from a literal, Java inlines the value
 * into each class that reads it, so editing a path requires recompiling those callers, not just
 * this class.
 */
public class ApiUrl {
    public static final String prepayOrder="/invoicings/prototype/app/tenpay/prepay.action";

    public static final String verification="/invoicings/admin/verification.action";
    public static final String adminLogin="/invoicings/admin/adminLogin.action";
    /**
     * getAdminId, isRegister, sendCodeByCid and updateAdmin omit the leading slash that
     * verification and adminLogin carry, though all sit in the same admin module.
     */
    public static final String getAdminId="invoicings/admin/getAdminId.action";
    public static final String isRegister="invoicings/admin/isRegister.action";
    public static final String sendCodeByCid="invoicings/admin/sendCodeByCid.action";

    public static final String updateAdmin="invoicings/admin/updateAdmin.action";
    /**
     * The module segment here is Jpush with a capital J; keep its case exactly as written, since
     * the action is addressed by this literal text.
     */
    public static final String addJPushregistrationId="invoicings/Jpush/addJPushregistrationId.action";
    //--------alipay url------------
    public static final String prepayOrderAlipay="/invoicings/alipay/createPayOrder.action";

    /**
     * getSysMenuCategory, getSysMenu, getSysHomeMenu and updateSysMenu are the four sys menu
     * actions in this class; only updateSysMenu carries a leading slash.
     */
    public static final String getSysMenuCategory="invoicings/sys/getSysMenuCategory.action";
    //公司信息
    public static final String getCompanyId="invoicings/company/getCompanyId.action";
    public static final String UpdateVersion="invoicings/systemUpdateLog/getlog.action";
    //添加管理员
    public static final String addAdmin="invoicings/admin/addAdmin.action";
    /**
     * The constant name MacInfos differs from the action it targets, getBluetoothByCid, so look it
     * up by constant name; updateBluetooth and determinBluetoothByAddress are the other bluetooth
     * actions.
     */
    public static final String MacInfos="/invoicings/bluetooth/getBluetoothByCid.action";
    //更新系统蓝牙信息到后台
    public static final String updateBluetooth="/invoicings/bluetooth/updateBluetooth.action";
    //获取服务器登录用户信息
    public static final String getSysUserInfoByPhone="invoicings/sys/user/getSysUserInfoByPhone.action";
    //添加账号
    public static final String addShop="invoicings/shop/addShop.action";
    //管理下的记录
    public static final String getAdminList="/invoicings/admin/getAdminList.action";
    public static final String getSysMenu="invoicings/sys/getSysMenu.action";
    public static final String getSysHomeMenu="invoicings/sys/getSysHomeMenu.action";
    //删除展店
    public static final String deleteShop="invoicings/shop/deleteShop.action";
    /**
     * getShopList and getZongShopList below target the same shop/getShopList action and differ
     * only in the leading slash; they are separate constants, so moving the action means editing
     * both.
     */
    public static final String getShopList="invoicings/shop/getShopList.action";
    //更新展店
    public static final String updateShop="/invoicings/shop/updateShop.action";
    public static final String updateShopIsCprice="/invoicings/shop/updateShopIsCprice.action";
    /**
     * uploaderImg and deleteFile are the two file-module actions.
     */
    public static final String uploaderImg="/invoicings/file/uploader.action";
    /**
     * getGoodsListShow, getListBygoodsnameOrGoodscode, getGoodsByIsShow and getGoodsList are
     * distinct read actions of the goods module; the goods group continues further down with
     * copyGoodsToZc, addGoodsAndStock, getGoodsId, isNotShowById, getGoodsByBarcode, updateGoods,
     * startUsingGoods, addGoods and getGoordsCountBycid.
     */
    public static final String getGoodsListShow="/invoicings/goods/getGoodsListShow.action";
    public static final String getListBygoodsnameOrGoodscode="/invoicings/goods/getListBygoodsnameOrGoodscode.action";
    public static final String getGoodsByIsShow="/invoicings/goods/getGoodsByIsShow.action";
    public static final String getGoodsList="/invoicings/goods/getGoodsList.action";
    /**
     * shareOrder, shareNum and updateShareNum make up the share module.
     */
    public static final String shareOrder="/invoicings/share/shareOrder.action";
    public static final String sendSMS="/invoicings/SMSVerification/sendSMS.action";
    //黑店添加到正常店铺
    public static final String copyGoodsToZc="/invoicings/goods/copyGoodsToZc.action";
    //添加多件货物
    public static final String addGoodsAndStock="/invoicings/goods/addGoodsAndStock.action";
    /**
     * The trailing 1 in getPurchaseId1, getPurchaseList1 and selectStock1 is part of the server
     * action name, so each is a different action from any unsuffixed one such as getPurchaseList.
     */
    public static final String getPurchaseId1="/invoicings/purchase/getPurchaseId1.action";
    //生成进货单
    public static final String addPurchase="/invoicings/purchase/addPurchase.action";
    /**
     * print, unbind, bind and getCloudPringCodeLists are the print module's actions.
     */
    public static final String print="/invoicings/print/print.action";
    public static final String unbind="/invoicings/print/unbind.action";
    public static final String bind="/invoicings/print/bind.action";
    //获取进货单
    public static final String getPurchaseCode="/invoicings/purchase/getPurchaseCode.action";

    public static final String getGoodsId="/invoicings/goods/getGoodsId.action";
    public static final String getPurchaseList="/invoicings/purchase/getPurchaseList.action";
    public static final String getPurchaseList1="/invoicings/purchase/getPurchaseList1.action";
    /**
     * selectInventoryList and getInventory read from the inventory module, which also takes the
     * addTransferSlip and returnTransferSlip actions below; returnPurchase, by contrast, belongs
     * to purchase.
     */
    public static final String selectInventoryList="/invoicings/inventory/selectInventoryList.action";
    public static final String getInventory="/invoicings/inventory/getInventory.action";
    //调拨单移库
    public static final String addTransferSlip="/invoicings/inventory/addTransferSlip.action";
    //退货单
    public static final String returnTransferSlip="/invoicings/inventory/returnTransferSlip.action";
    //返厂单
    public static final String returnPurchase="/invoicings/purchase/returnPurchase.action";
    //删除货物
    public static final String isNotShowById="/invoicings/goods/isNotShowById.action";
    //查找货物详情
    public static final String getGoodsByBarcode="/invoicings/goods/getGoodsByBarcode.action";
    //更新货物
    public static final String updateGoods="/invoicings/goods/updateGoods.action";
    //获取商品类型
    public static final String getTypeList="/invoicings/type_goods/getTypeList.action";
    //添加商品类型
    public static final String addType="/invoicings/type_goods/addType.action";
    //删除商品类型
    public static final String delType="/invoicings/type_goods/delType.action";
    //添加货物属性
    public static final String addItme="/invoicings/typeItme/addItme.action";
    //删除货物属性
    public static final String delItme="/invoicings/typeItme/delItme.action";
    /**
     * getWarningList, getWaringNum, getWaringNums and updateBarCode share the stockitem module;
     * each constant name matches its action segment letter for letter.
     */
    public static final String getWarningList="/invoicings/stockitem/getWarningList.action";
    public static final String getBankList="/invoicings/bank/getBankList.action";
    public static final String getSumPurchase="/invoicings/purchase/getSumPurchase.action";
    public static final String getCloudPringCodeLists="/invoicings/print/getCloudPringCodeLists.action";
    public static final String getSizeCategory="/invoicings/size/getSizeCategory.action";
    /**
     * The supplier module has six actions here; isdel and deleteSupplier are separate server
     * actions, both kept.
     */
    public static final String getSupplier="/invoicings/supplier/getSupplier.action";
    public static final String getSupplierList="/invoicings/supplier/getSupplierList.action";
    public static final String isdel="/invoicings/supplier/isdel.action";
    public static final String addSupplier="/invoicings/supplier/addSupplier.action";
    public static final String updateSupplier="/invoicings/supplier/updateSupplier.action";
    public static final String deleteSupplier="/invoicings/supplier/deleteSupplier.action";
    public static final String getWaringNum="/invoicings/stockitem/getWaringNum.action";
    public static final String getWaringNums="/invoicings/stockitem/getWaringNums.action";

    //增值业务查询有的未连接蓝牙的云打印机
    public static final String getisNotPrintlist="invoicings/Appreciation/getisNotPrintlist.action";
    //增值业务定时查询有的未连接蓝牙的云打印机的连接状态
    public static final String determinBluetoothByAddress="invoicings/bluetooth/determinBluetoothByAddress.action";
    //存储颜色和尺寸
    // 获取颜色分类
    public static final String getColorCategory="/invoicings/color/getColorCategory.action";
    // 添加颜色分类
    public static final String addColorCategory="/invoicings/color/addColorCategory.action";
    //修改颜色分类
    public static final String upColorCategory="/invoicings/color/upColorCategory.action";
    //删除颜色分类
    public static final String delColorCategory="/invoicings/color/delColorCategory.action";
    //添加颜色
    public static final String addColor="/invoicings/color/addColor.action";
    // 添加尺码分类
    public static final String addSizeCategory="/invoicings/size/addSizeCategory.action";
    //修改尺码分类
    public static final String upSizeCategory="/invoicings/size/upSizeCategory.action";
    //删除尺码分类
    public static final String delSizeCategory="/invoicings/size/delSizeCategory.action";
    //添加尺码
    public static final String addSize="/invoicings/size/addSize.action";
    //库存统计
    public static final String selectStock1="/invoicings/stock/selectStock1.action";
    /**
     * selectStock1, selectStockList and selectStockNum form the stock module; getSumDebt,
     * getDebtList, addDebt and getDebt below form the debt module.
     */
    public static final String selectStockList="/invoicings/stock/selectStockList.action";
    public static final String getSumDebt="/invoicings/debt/getSumDebt.action";
    public static final String getDebtList="/invoicings/debt/getDebtList.action";
    public static final String addDebt="/invoicings/debt/addDebt.action";
    public static final String getDebt="/invoicings/debt/getDebt.action";
    public static final String getMarketByMarketCode="/invoicings/market/getMarketByMarketCode.action";
    public static final String shareNum="/invoicings/share/shareNum.action";
    public static final String updateShareNum="/invoicings/share/updateShareNum.action";
    public static final String startUsingGoods="/invoicings/goods/startUsingGoods.action";
    /**
     * completeTask and getBacklogTask are the task module's actions.
     */
    public static final String completeTask="/invoicings/task/completeTask.action";
    public static final String getBacklogTask="/invoicings/task/getBacklogTask.action";
    public static final String getCarouselList="/invoicings/carousel/getCarouselList.action";
    /**
     * getPTemplates, updatePTemplatesByid and getPTemplatesByid all belong to the systemsetup
     * module.
     */
    public static final String getPTemplates="/invoicings/systemsetup/getPTemplates.action";
    public static final String updatePTemplatesByid="/invoicings/systemsetup/updatePTemplatesByid.action";
    public static final String deleteFile="/invoicings/file/deleteFile.action";
    public static final String getPTemplatesByid="/invoicings/systemsetup/getPTemplatesByid.action";
    /**
     * getAllNotice is the only notice-module action listed here.
     */
    public static final String getAllNotice="/invoicings/notice/getAllNotice.action";
    public static final String updateBarCode="/invoicings/stockitem/updateBarCode.action";
    public static final String selectStockNum="/invoicings/stock/selectStockNum.action";
    public static final String addGoods="/invoicings/goods/addGoods.action";
    public static final String updateSysMenu="/invoicings/sys/updateSysMenu.action";
    public static final String getZongShopList="/invoicings/shop/getShopList.action";
    /**
     * isCreateBarCodeShop is a shop action, alongside addShop, deleteShop, updateShop,
     * updateShopIsCprice and the two getShopList constants.
     */
    public static final String isCreateBarCodeShop="/invoicings/shop/isCreateBarCodeShop.action";

    public static final String getGoordsCountBycid="/invoicings/goods/getGoordsCountBycid.action";

}
