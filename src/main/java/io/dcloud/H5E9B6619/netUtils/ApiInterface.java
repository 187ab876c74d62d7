/*
 * Declares the app's HTTP calls to its back end as a Retrofit service interface, and Retrofit's
 * create builds an implementation from it at run time. Every method is a POST, and nearly all send
 * form-url-encoded fields; all except adminLogin pass the caller's token as a "token" header. Each
 * call returns an RxJava Observable of the raw ResponseBody, so no request goes out until
 * something subscribes, and the caller reads and parses the body itself. The base URL, HTTP client
 * and converters come from the Retrofit instance that creates this interface, which keeps no state
 * of its own.
 */
package io.dcloud.H5E9B6619.netUtils;

import io.dcloud.H5E9B6619.Bean.BluetoothImplements;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {

    //    登录
    @POST("/invoicings/admin/adminLogin.action")
    @FormUrlEncoded
    Observable<ResponseBody> adminLogin(@Field("account") String account, @Field("password") String pass);

    /**
     * 获取首页菜单
     */
    @FormUrlEncoded
    @POST("invoicings/sys/getSysHomeMenu.action")
    Observable<ResponseBody> getSysHomeMenu(@Header("token") String token, @Field("adminId") int adminId, @Field("sid") int sid, @Field("systemInfo") String systemInfo);

    /**
     * 获取菜单
     * rank 权限编码
     */
    @FormUrlEncoded
    @POST("invoicings/sys/getSysMenu.action")
    Observable<ResponseBody> getSysMenu(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("adminId") int adminId, @Field("rank") String rank, @Field("systemInfo") String systemInfo);


    /**
     * 管理员注册
     */
    @FormUrlEncoded
    @POST("invoicings/admin/addAdmin.action")
    Observable<ResponseBody> addAdmin(@Header("token") String token, @Field("name") String name, @Field("account") String account, @Field("password") String password, @Field("type") int type, @Field("principal") String principal);


    /***
     *  验证手机号是否已经注册
     */
    @FormUrlEncoded
    @POST("invoicings/admin/isRegister.action")
    Observable<ResponseBody> isRegister(@Header("token") String token, @Field("account") String account);


    /***
     * 获取商店下所有绑定的打印机编号
     * formdata   cid 公司  sid商店
     */
    @FormUrlEncoded
    @POST("/invoicings/print/getCloudPringCodeLists.action")
    Observable<ResponseBody> getCloudPringCodeLists(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("selectPaper") String selectPaper, @Field("isEasy") String isEasy);

    /***
     * 绑定云打印机
     * formdata   printCode打印码
     */
    @FormUrlEncoded
    @POST("/invoicings/print/bind.action")
    Observable<ResponseBody> bind(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("adminId") int adminid, @Field("printCode") String printCode);


    /***
     * 解除绑定的打印机
     * formdata   printCode打印码
     */
    @FormUrlEncoded
    @POST("/invoicings/print/unbind.action")
    Observable<ResponseBody> unbind(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("printCode") String printCode);

    /***
     * 云打印
     * formdata   printCode打印码
     */
    @FormUrlEncoded
    @POST("/invoicings/print/print.action")
    Observable<ResponseBody> print(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid,
                                   @Field("id") int id, @Field("printCode") String printCode,
                                   @Field("type") int type, @Field("title") String title, @Field("adminid") int adminid, @Field("isEasy") String isEasy, @Field("selectPaper") String selectPaper, @Field("pointSize") String pointSize);


    /**
     * 获取总仓商店列表
     */
    @FormUrlEncoded
    @POST("/invoicings/shop/getShopList.action")
    Observable<ResponseBody> getZongShopList(@Header("token") String token, @Field("cid") int cid, @Field("isgeneralwarehouse") String isgeneralwarehouse);


    /**
     * 查询套打模板
     */
    @FormUrlEncoded
    @POST("/invoicings/systemsetup/getPTemplates.action")
    Observable<ResponseBody> getPTemplates(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    /**
     * 查看模板详情
     */
    @FormUrlEncoded
    @POST("/invoicings/systemsetup/getPTemplatesByid.action")
    Observable<ResponseBody> getPTemplatesByid(@Header("token") String token, @Field("id") int id);

    /**
     * 修改模板详情
     */
    @FormUrlEncoded
    @POST("/invoicings/systemsetup/updatePTemplatesByid.action")
    Observable<ResponseBody> updatePTemplatesByid(@Header("token") String token, @Field("id") int id, @Field("printids") String printids,
                                                  @Field("templatename") String templatename, @Field("remark") String remark,
                                                  @Field("qrcode") String qrcode, @Field("qrcoderemark") String qrcoderemark, @Field("qrcodeTwo") String qrcodeTwo,
                                                  @Field("qrcoderemarkTwo") String qrcoderemarkTwo);

    /**
     * 获取商店列表
     */
    @FormUrlEncoded
    @POST("invoicings/shop/getShopList.action")
    Observable<ResponseBody> getShopList(@Header("token") String token, @Field("cid") int cid, @Field("isgeneralwarehouse") String isgeneralwarehouse);

    /**
     * 获取商店列表
     */
    @FormUrlEncoded
    @POST("invoicings/shop/getShopList.action")
    Observable<ResponseBody> getShopList(@Header("token") String token, @Field("id") String id, @Field("cid") int cid, @Field("isFilter") String isFilter, @Field("isgeneralwarehouse") String isgeneralwarehouse, @Field("page") int page, @Field("rows") int rows);

    /**
     * //获取权限
     */
    @FormUrlEncoded
    @POST("invoicings/sys/getSysMenuCategory.action")
    Observable<ResponseBody> getSysMenuCategory(@Header("token") String token, @Field("adminId") int adminId, @Field("sid") int sid, @Field("systemInfo") String systemInfo);

    /**
     * 获取用户列表
     */
    @FormUrlEncoded
    @POST("/invoicings/admin/getAdminList.action")
    Observable<ResponseBody> getAdminList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("isdel") int isdel, @Field("page") int page, @Field("rows") int rows, @Field("addition") String addition);

    /**
     * 修改用户权限
     */
    @FormUrlEncoded
    @POST("/invoicings/sys/updateSysMenu.action")
    Observable<ResponseBody> updateSysMenu(@Header("token") String token, @Field("id") int id, @Field("status") int status, @Field("roleid") String roleid);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("invoicings/admin/updateAdmin.action")
    Observable<ResponseBody> updateAdmin(@Header("token") String token, @Field("id") int id, @Field("urls") String urls);

    /**
     * 根据管理员id获取用户存储信息
     */
    @FormUrlEncoded
    @POST("invoicings/admin/getAdminId.action")
    Observable<ResponseBody> getAdminId(@Header("token") String token, @Field("id") int id);

    /**
     * 添加商店
     */
    @FormUrlEncoded
    @POST("invoicings/shop/addShop.action")
    Observable<ResponseBody> addShop(@Header("token") String token, @Field("name") String name, @Field("address") String address, @Field("phone") String phone, @Field("cid") int cid);

    /**
     * 根据公司id获取信息
     */
    @FormUrlEncoded
    @POST("invoicings/company/getCompanyId.action")
    Observable<ResponseBody> getCompanyId(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("/invoicings/admin/verification.action")
    Observable<ResponseBody> verification(@Header("token") String token, @Field("code") String code);

    /**
     * Both fields are primitive ints, so both are always written, including zero. For example,
     * isCreateBarCodeShop(token, 12, 0) posts "id=12&iscreatebarcode=0". This method has no way to
     * leave iscreatebarcode out of the form. Only a boxed parameter, like the Integer type in
     * selectInventoryList, can be omitted, by passing null.
     */
    @FormUrlEncoded
    @POST("/invoicings/shop/isCreateBarCodeShop.action")
    Observable<ResponseBody> isCreateBarCodeShop(@Header("token") String token, @Field("id") int id, @Field("iscreatebarcode") int iscreatebarcode);

    /**
     * id is always sent. Each of the three String flags is sent as given, and a null flag is left
     * out of the form rather than sent blank. For example, updateShopIsCprice(token, 5, "1", null,
     * "") posts "id=5&iscprice=1&isEasy=": isTable is absent, and isEasy is present but empty.
     * Retrofit URL-encodes the values, so a flag containing "&" or "=" still arrives as one value.
     * Form keys are matched exactly: isTable and isEasy keep their capitals, while iscprice is all
     * lower case.
     */
    @FormUrlEncoded
    @POST("/invoicings/shop/updateShopIsCprice.action")
    Observable<ResponseBody> updateShopIsCprice(@Header("token") String token, @Field("id") int id, @Field("iscprice") String iscprice, @Field("isTable") String isTable, @Field("isEasy") String isEasy);

    /**
     * 修改商店
     */
    @FormUrlEncoded
    @POST("/invoicings/shop/updateShop.action")
    Observable<ResponseBody> updateShop(@Header("token") String token, @Field("id") int id, @Field("name") String name, @Field("address") String address, @Field("phone") String phone, @Field("isopen") int isopen, @Field("isCustomerSharing") int isCustomerSharing);


    /**
     * 查询库存数量
     */
    @FormUrlEncoded
    @POST("/invoicings/stock/selectStockNum.action")
    Observable<ResponseBody> selectStockNum(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    /**
     * 获取所有商品种类
     */
    @FormUrlEncoded
    @POST("/invoicings/type_goods/getTypeList.action")
    Observable<ResponseBody> getTypeList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("mark") int mark);

    /**
     * 添加商品单位
     */
    @FormUrlEncoded
    @POST("/invoicings/typeItme/addItme.action")
    Observable<ResponseBody> addItme(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("typeGoodsId") int typeGoodsId);

    /**
     * 添加商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/addGoods.action")
    Observable<ResponseBody> addGoods(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("goodsimg") String goodsimg, @Field("goodscode") String goodscode, @Field("cprice") String cprice, @Field("lprice") String lprice, @Field("pprice") String pprice, @Field("sex") String sex, @Field("typeGoodsId") String typeGoodsId, @Field("typeItmeId") String typeItmeId, @Field("warning") String warning, @Field("gcolor") String gcolor, @Field("gsize") String gsize, @Field("iscreatebarcode") String iscreatebarcode, @Field("barcodes") String barcodes, @Field("adminid") int adminid, @Field("bank") String bank, @Field("bankid") int bankid, @Field("money") double money, @Field("paymoney") double paymoney, @Field("nomoney") double nomoney, @Field("supplierid") int supplierid, @Field("suppliername") String suppliername, @Field("goodsItems") String goodsItems, @Field("status") int status, @Field("remark") String remark, @Field("total") int total);

    /**
     * 添加商品并入库
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/addGoodsAndStock.action")
    Observable<ResponseBody> addGoodsAndStock(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("goodsimg") String goodsimg, @Field("goodscode") String goodscode, @Field("cprice") String cprice, @Field("lprice") String lprice, @Field("pprice") String pprice, @Field("sex") String sex, @Field("typeGoodsId") String typeGoodsId, @Field("typeItmeId") String typeItmeId, @Field("warning") String warning, @Field("gcolor") String gcolor, @Field("gsize") String gsize, @Field("iscreatebarcode") String iscreatebarcode, @Field("barcodes") String barcodes, @Field("adminid") int adminid, @Field("bank") String bank, @Field("bankid") int bankid, @Field("money") double money, @Field("paymoney") double paymoney, @Field("nomoney") double nomoney, @Field("supplierid") int supplierid, @Field("suppliername") String suppliername, @Field("goodsItems") String goodsItems, @Field("status") int status, @Field("remark") String remark, @Field("total") int total);

    /**
     * 根据商品id查询
     *
     * @param goodsid 商品id
     */
    @FormUrlEncoded
    @POST("/invoicings/stock/selectStock1.action")
    Observable<ResponseBody> selectStock1(@Header("token") String token, @Field("goodsid") int goodsid);

    /**
     * 查询库存列表
     */
    @FormUrlEncoded
    @POST("/invoicings/stock/selectStockList.action")
    Observable<ResponseBody> selectStockList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("typeGoodsId") String typeGoodsId, @Field("typeGoodsname") String typeGoodsname, @Field("typeItmeId") String typeItmeId, @Field("typeItmename") String typeItmename, @Field("tiaojian") String tiaojian);


    /**
     * 获取带单位的商品名称，商品条码
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getListBygoodsnameOrGoodscode.action")
    Observable<ResponseBody> getListBygoodsnameOrGoodscode(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("condition") String condition);


    /**
     * Paged query (page, rows) on the stockitem path. Its parameters come in the same order and
     * types as selectStockList's, but the two category filters go out under the keys typeGoods and
     * typeItems instead of typeGoodsId and typeItmeId. The name filters and tiaojian keep the same
     * keys as in that method. This means arguments prepared for selectStockList fit here position
     * for position, and only the keys on the wire change. Null String filters are left out of the
     * form, while cid, sid, page and rows, being ints, are always present.
     */
    @FormUrlEncoded
    @POST("/invoicings/stockitem/getWaringNum.action")
    Observable<ResponseBody> getWaringNum(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("typeGoods") String typeGoods, @Field("typeGoodsname") String typeGoodsname, @Field("typeItems") String typeItems, @Field("typeItmename") String typeItmename, @Field("tiaojian") String tiaojian);

    /**
     * Differs from getWaringNum by one trailing letter in both method name and path. It sends only
     * cid and sid, both always present because they are ints, with no paging or filter fields. The
     * two methods share the (token, int, int) opening, but getWaringNum needs seven more
     * arguments, so a call aimed at the wrong one fails to compile unless the argument count
     * happens to match.
     */
    @FormUrlEncoded
    @POST("/invoicings/stockitem/getWaringNums.action")
    Observable<ResponseBody> getWaringNums(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    /**
     * 获取标签预警列表
     */
    @FormUrlEncoded
    @POST("/invoicings/stockitem/getWarningList.action")
    Observable<ResponseBody> getWarningList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("typeGoods") String typeGoods, @Field("typeItems") String typeItems, @Field("condition") String condition);

    /**
     * 获取仓库存储商品详细
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoodsId.action")
    Observable<ResponseBody> getGoodsId(@Header("token") String token, @Field("id") int id);

    /**
     * 获取商品信息
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoodsList.action")
    Observable<ResponseBody> getGoodsList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("condition") String condition, @Field("typeGoodsId") int typeGoodsId, @Field("typeItmeId") int typeItmeId, @Field("goodscode") String goodscode, @Field("state") int state);

    /**
     * 根据查询条件获取商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoodsByIsShow.action")
    Observable<ResponseBody> getGoodsByIsShow(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("isShow") int isShow, @Field("page") int page, @Field("rows") int rows, @Field("name") String name, @Field("goodscode") String goodscode);

    /**
     * 停用商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/isNotShowById.action")
    Observable<ResponseBody> isNotShowById(@Header("token") String token, @Field("id") int id);

    /**
     * 开启使用商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/startUsingGoods.action")
    Observable<ResponseBody> startUsingGoods(@Header("token") String token, @Field("id") int id, @Field("isShow") int isShow);

    /**
     * 获取公司商品数量
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoordsCountBycid.action")
    Observable<ResponseBody> getGoordsCountBycid(@Header("token") String token, @Field("cid") int cid);

    /**
     * 根据条码获取商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoodsByBarcode.action")
    Observable<ResponseBody> getGoodsByBarcode(@Header("token") String token, @Field("barCode") String barCode, @Field("sid") int sid);

    /**
     * Takes the same argument list, in the same order and types, as getGoodsList. The differences
     * are that the fifth value is sent under the key name instead of condition, and the path is
     * getGoodsListShow. typeGoodsId, typeItmeId and state are ints, so they are always in the
     * form, while name and goodscode drop out when null. For example, getGoodsListShow(token, 1,
     * 2, 1, 20, null, 0, 0, null, 0) posts
     * "cid=1&sid=2&page=1&rows=20&typeGoodsId=0&typeItmeId=0&state=0".
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/getGoodsListShow.action")
    Observable<ResponseBody> getGoodsListShow(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("name") String name, @Field("typeGoodsId") int typeGoodsId, @Field("typeItmeId") int typeItmeId, @Field("goodscode") String goodscode, @Field("state") int state);

    /**
     * 复制商品到总仓
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/copyGoodsToZc.action")
    Observable<ResponseBody> copyGoodsToZc(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("goodsIds") String goodsIds);

    /**
     * 修改商品
     */
    @FormUrlEncoded
    @POST("/invoicings/goods/updateGoods.action")
    Observable<ResponseBody> updateGoods(@Header("token") String token, @Field("id") int id, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("goodsimg") String goodsimg, @Field("goodscode") String goodscode, @Field("cprice") String cprice, @Field("lprice") String lprice, @Field("pprice") String pprice, @Field("sex") String sex, @Field("typeGoodsId") String typeGoodsId, @Field("typeItmeId") String typeItmeId, @Field("warning") String warning, @Field("gcolor") String gcolor, @Field("gsize") String gsize, @Field("iscreatebarcode") String iscreatebarcode, @Field("adminid") int adminid);

    /**
     * 生成条码
     */
    @FormUrlEncoded
    @POST("/invoicings/stockitem/updateBarCode.action")
    Observable<ResponseBody> updateBarCode(@Header("token") String token, @Field("sid") int sid, @Field("StockItems") String StockItems, @Field("isCreate") String isCreate);

    /**
     * 删除商品种类
     */
    @FormUrlEncoded
    @POST("/invoicings/type_goods/delType.action")
    Observable<ResponseBody> delType(@Header("token") String token, @Field("id") int id);

    /**
     * 删除商品单位
     */
    @FormUrlEncoded
    @POST("/invoicings/typeItme/delItme.action")
    Observable<ResponseBody> delItme(@Header("token") String token, @Field("id") int id);

    /**
     * 添加商品种类
     */
    @FormUrlEncoded
    @POST("/invoicings/type_goods/addType.action")
    Observable<ResponseBody> addType(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name);

    //添加调拨单
    @FormUrlEncoded
    @POST("/invoicings/inventory/addTransferSlip.action")
    Observable<ResponseBody> addTransferSlip(@Header("token") String token, @Field("inventory") String inventory);


    /**
     * 查询库存调拨
     */
    @FormUrlEncoded
    @POST("/invoicings/inventory/selectInventoryList.action")
    Observable<ResponseBody> selectInventoryList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("type") Integer type, @Field("time") String time, @Field("endtime") String endtime, @Field("status") int status);

    /**
     * Fetches one record by a single int id, on the same inventory path family as addTransferSlip
     * and selectInventoryList. Because id is primitive, zero is posted as "id=0" rather than left
     * out. By contrast, selectInventoryList's type parameter is a boxed Integer and disappears
     * from its form when null. This interface caches nothing, so each subscription performs a
     * fresh request.
     */
    @FormUrlEncoded
    @POST("/invoicings/inventory/getInventory.action")
    Observable<ResponseBody> getInventory(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("/invoicings/inventory/returnTransferSlip.action")
    Observable<ResponseBody> returnTransferSlip(@Header("token") String token, @Field("inventoryId") int inventoryId, @Field("adminId") int adminId);


    /**
     * 添加采购单
     */
    @FormUrlEncoded
    @POST("/invoicings/purchase/addPurchase.action")
    Observable<ResponseBody> addPurchase(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("adminid") int adminid, @Field("bank") String bank, @Field("bankid") int bankid, @Field("supplierid") int supplierid, @Field("suppliername") String suppliername, @Field("money") double money, @Field("nomoney") double nomoney, @Field("paymoney") double paymoney, @Field("pgoods") String pgoods, @Field("total") int total, @Field("status") String status);

    /**
     * 添加采购单(请求体提交)
     */
    @POST("/invoicings/purchase/addPurchase.action")
    Observable<ResponseBody> addPurchase(@Header("token") String token, @Body RequestBody body);

    /**
     * 查询采购列表
     */
    @FormUrlEncoded
    @POST("/invoicings/purchase/getPurchaseList.action")
    Observable<ResponseBody> getPurchaseList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("time") String time, @Field("endtime") String endtime, @Field("states") int states);

    /**
     * 查询采购列表
     */
    @FormUrlEncoded
    @POST("/invoicings/purchase/getPurchaseList1.action")
    Observable<ResponseBody> getPurchaseList1(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("time") String time, @Field("endtime") String endtime, @Field("status") int status, @Field("changingstatus") String changingstatus);

    /**
     * 查询采购汇总
     */
    @FormUrlEncoded
    @POST("/invoicings/purchase/getSumPurchase.action")
    Observable<ResponseBody> getSumPurchase(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("time") String time, @Field("endtime") String endtime, @Field("state") int state, @Field("changingstatus") String changingstatus);


    //我的待办
    @FormUrlEncoded
    @POST("/invoicings/task/getBacklogTask.action")
    Observable<ResponseBody> getBacklogTask(@Header("token") String token, @Field("adminid") int adminid, @Field("page") int page, @Field("rows") int rows, @Field("time") String time, @Field("endtime") String endtime);

    //根据编号查询采购列表
    @FormUrlEncoded
    @POST("/invoicings/purchase/getPurchaseId1.action")
    Observable<ResponseBody> getPurchaseId1(@Header("token") String token, @Field("id") int id);


    //审批
    @FormUrlEncoded
    @POST("/invoicings/task/completeTask.action")
    Observable<ResponseBody> completeTask(@Header("token") String token, @Field("adminid") int adminid, @Field("id") int id, @Field("status") int status, @Field("taskId") String taskId, @Field("comment") String comment, @Field("werkstroomstatus") String werkstroomstatus);

    //根据单据编号获取某一销售单信息
    @FormUrlEncoded
    @POST("/invoicings/market/getMarketByMarketCode.action")
    Observable<ResponseBody> getMarketByMarketCode(@Header("token") String token, @Field("billsCode") String billsCode, @Field("taskId") String taskId);

    //根据单据编号获取某一采购单信息
    @FormUrlEncoded
    @POST("/invoicings/purchase/getPurchaseCode.action")
    Observable<ResponseBody> getPurchaseCode(@Header("token") String token, @Field("billsCode") String billsCode, @Field("taskId") String taskId);

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path.
     * isCreateBarCodeShop, updateShopIsCprice and updateShop on the same shop path begin with "/"
     * and resolve from the host root instead. The two forms reach the same address only when the
     * base URL's path is "/". cid and sid are ints and always sent. As with every call here,
     * nothing is sent until subscription, and the outcome is known only by parsing the raw
     * response body.
     */
    @FormUrlEncoded
    @POST("invoicings/shop/deleteShop.action")
    Observable<ResponseBody> deleteShop(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    //发送短信验证码
    @FormUrlEncoded
    @POST("/invoicings/SMSVerification/sendSMS.action")
    Observable<ResponseBody> sendSMS(@Header("token") String token, @Field("phoneNum") String phoneNum);

    //根据公司发送验证码
    @FormUrlEncoded
    @POST("invoicings/admin/sendCodeByCid.action")
    Observable<ResponseBody> sendCodeByCid(@Header("token") String token, @Field("cid") int cid);

    //删除供应商
    @FormUrlEncoded
    @POST("/invoicings/supplier/deleteSupplier.action")
    Observable<ResponseBody> deleteSupplier(@Header("token") String token, @Field("id") int id);

    //保存供应商信息
    @FormUrlEncoded
    @POST("/invoicings/supplier/addSupplier.action")
    Observable<ResponseBody> addSupplier(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("username") String username, @Field("phone") String phone, @Field("address") String address, @Field("bank") String bank, @Field("bankcode") String bankcode, @Field("remark") String remark, @Field("isdel") int isdel);

    //审核供应商
    @FormUrlEncoded
    @POST("/invoicings/supplier/isdel.action")
    Observable<ResponseBody> isdel(@Header("token") String token, @Field("id") int id, @Field("isdel") int isdel);

    //编辑供应商信息
    @FormUrlEncoded
    @POST("/invoicings/supplier/updateSupplier.action")
    Observable<ResponseBody> updateSupplier(@Header("token") String token, @Field("id") int id, @Field("name") String name, @Field("username") String username, @Field("phone") String phone, @Field("address") String address, @Field("bank") String bank, @Field("bankcode") String bankcode, @Field("remark") String remark);

    //获取供应商信息
    @FormUrlEncoded
    @POST("/invoicings/supplier/getSupplier.action")
    Observable<ResponseBody> getSupplier(@Header("token") String token, @Field("id") int id);


    //查询供应商信息
    @FormUrlEncoded
    @POST("/invoicings/supplier/getSupplierList.action")
    Observable<ResponseBody> getSupplierList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows, @Field("isdel") int isdel, @Field("name") String name, @Field("phone") String phone);

    //退回采购单
    @FormUrlEncoded
    @POST("/invoicings/purchase/returnPurchase.action")
    Observable<ResponseBody> returnPurchase(@Header("token") String token, @Field("adminId") int adminId, @Field("purchaseId") int purchaseId);

    //保存颜色类型
    @FormUrlEncoded
    @POST("/invoicings/color/addColorCategory.action")
    Observable<ResponseBody> addColorCategory(@Header("token") String token, @Field("cid") int cid, @Field("name") String name);

    //删除颜色种类
    @FormUrlEncoded
    @POST("/invoicings/color/delColorCategory.action")
    Observable<ResponseBody> delColorCategory(@Header("token") String token, @Field("cid") int cid, @Field("id") int id);

    //查询颜色类型
    @FormUrlEncoded
    @POST("/invoicings/color/getColorCategory.action")
    Observable<ResponseBody> getColorCategory(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    //保存颜色信息
    @FormUrlEncoded
    @POST("/invoicings/color/addColor.action")
    Observable<ResponseBody> addColor(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("name") String name, @Field("classifyid") int classifyid);

    //修改颜色分类
    @FormUrlEncoded
    @POST("/invoicings/color/upColorCategory.action")
    Observable<ResponseBody> upColorCategory(@Header("token") String token, @Field("cid") int cid, @Field("id") int id, @Field("name") String name);

    //保存规格类型
    @FormUrlEncoded
    @POST("/invoicings/size/addSizeCategory.action")
    Observable<ResponseBody> addSizeCategory(@Header("token") String token, @Field("cid") int cid, @Field("name") String name);

    //保存规格
    @FormUrlEncoded
    @POST("/invoicings/size/addSize.action")
    Observable<ResponseBody> addSize(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("classifyid") int classifyid, @Field("name") String name);

    //查询规格类型
    @FormUrlEncoded
    @POST("/invoicings/size/getSizeCategory.action")
    Observable<ResponseBody> getSizeCategory(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid);

    //修改规格分类
    @FormUrlEncoded
    @POST("/invoicings/size/upSizeCategory.action")
    Observable<ResponseBody> upSizeCategory(@Header("token") String token, @Field("cid") int cid, @Field("id") int id, @Field("name") String name);

    //删除规格分类
    @FormUrlEncoded
    @POST("/invoicings/size/delSizeCategory.action")
    Observable<ResponseBody> delSizeCategory(@Header("token") String token, @Field("cid") int cid, @Field("id") int id);


    //客户欠款列表
    @FormUrlEncoded
    @POST("/invoicings/debt/getDebtList.action")
    Observable<ResponseBody> getDebtList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("customerid") int customerid, @Field("page") int page, @Field("rows") int rows, @Field("time") String time, @Field("endtime") String endtime, @Field("status") int status, @Field("state") String state);

    //查询某一条欠款信息
    @FormUrlEncoded
    @POST("/invoicings/debt/getDebt.action")
    Observable<ResponseBody> getDebt(@Header("token") String token, @Field("code") String code, @Field("status") int status);


    //查询欠款总汇
    @FormUrlEncoded
    @POST("/invoicings/debt/getSumDebt.action")
    Observable<ResponseBody> getSumDebt(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("customerid") int customerid, @Field("time") String time, @Field("endtime") String endtime, @Field("status") int status, @Field("state") String state);

    //添加欠款记录
    @FormUrlEncoded
    @POST("/invoicings/debt/addDebt.action")
    Observable<ResponseBody> addDebt(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("adminid") int adminid, @Field("bankid") int bankid, @Field("customerid") int customerid, @Field("tradetypeid") int tradetypeid, @Field("status") int status, @Field("truemoney") double truemoney, @Field("surplusbalance") double surplusbalance, @Field("remark") String remark);

    //银行账户列表
    @FormUrlEncoded
    @POST("/invoicings/bank/getBankList.action")
    Observable<ResponseBody> getBankList(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("page") int page, @Field("rows") int rows);

    //轮播图片
    @FormUrlEncoded
    @POST("/invoicings/carousel/getCarouselList.action")
    Observable<ResponseBody> getCarouselList(@Header("token") String token, @Field("cid") int cid, @Field("page") int page, @Field("rows") int rows);

    //分享App
    @FormUrlEncoded
    @POST("/invoicings/share/shareOrder.action")
    Observable<ResponseBody> shareOrder(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("orderId") int orderId, @Field("orderCode") String orderCode, @Field("orderTime") String orderTime, @Field("shopName") String shopName, @Field("userId") String userId, @Field("status") int status, @Field("name") String name, @Field("getbank") String getbank, @Field("gettype") String gettype);


    //查询分享信息
    @FormUrlEncoded
    @POST("/invoicings/share/shareNum.action")
    Observable<ResponseBody> shareNum(@Header("token") String token, @Field("sid") int sid);

    //修改分享信息
    @FormUrlEncoded
    @POST("/invoicings/share/updateShareNum.action")
    Observable<ResponseBody> updateShareNum(@Header("token") String token, @Field("sid") int sid);

    //获取版本更新日志
    @POST("invoicings/systemUpdateLog/getlog.action")
    Observable<ResponseBody> UpdateVersion(@Header("token") String token);

    //提交极光推送注册id
    @FormUrlEncoded
    @POST("invoicings/Jpush/addJPushregistrationId.action")
    Observable<ResponseBody> addJPushregistrationId(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("account") String account, @Field("androidRegistrationId") String androidRegistrationId);

    //删除文件
    @FormUrlEncoded
    @POST("/invoicings/file/deleteFile.action")
    Observable<ResponseBody> deleteFile(@Header("token") String token, @Field("id") int id, @Field("objectName") String objectName);

    //上传图片
    @Multipart
    @POST("/invoicings/file/uploader.action")
    Observable<ResponseBody> upLoaderImg(@Header("token") String token, @Part MultipartBody.Part file);

    //获取全部公告
    @FormUrlEncoded
    @POST("/invoicings/notice/getAllNotice.action")
    Observable<ResponseBody> getAllNotice(@Header("token") String token, @Field("cid") int cid, @Field("sid") int sid, @Field("adminId") int adminId);

    //根据地址判断蓝牙设备
    @FormUrlEncoded
    @POST("invoicings/bluetooth/determinBluetoothByAddress.action")
    Observable<ResponseBody> getDeterminBluetoothByAddress(@Header("token") String token, @Field("cid") String cid, @Field("address") String address);

    //获取公司下的蓝牙设备
    @FormUrlEncoded
    @POST("/invoicings/bluetooth/getBluetoothByCid.action")
    Observable<ResponseBody> getMacInfos(@Header("token") String token, @Field("cid") String cid);

    //修改蓝牙设备
    @POST("/invoicings/bluetooth/updateBluetooth.action")
    Observable<ResponseBody> getUpdateBluetooth(@Header("token") String token, @Body BluetoothImplements bluetooth);

    //根据手机号获取用户信息
    @FormUrlEncoded
    @POST("invoicings/sys/user/getSysUserInfoByPhone.action")
    Observable<ResponseBody> getSysUserInfoByPhone(@Header("token") String token, @Field("phone") String phone);

    //获取未打印列表
    @FormUrlEncoded
    @POST("invoicings/Appreciation/getisNotPrintlist.action")
    Observable<ResponseBody> getisNotPrintlist(@Header("token") String token, @Field("cid") int cid, @Field("id") int id);

    //微信预支付下单
    @FormUrlEncoded
    @POST("/invoicings/prototype/app/tenpay/prepay.action")
    Observable<ResponseBody> prepayOrder(@Header("token") String token, @Field("cid") int cid, @Field("creatorId") int creatorId, @Field("sid") int sid, @Field("sids") String sids, @Field("productName") String productName, @Field("productPrice") double productPrice, @Field("orderType") String orderType, @Field("payType") String payType, @Field("productId") int productId, @Field("productPriceId") int productPriceId, @Field("mailAddress") String mailAddress, @Field("principal") String principal, @Field("isCorporation") String isCorporation, @Field("creatorName") String creatorName, @Field("storeId") String storeId, @Field("productids") String productids, @Field("presentMoney") String presentMoney);

    //支付宝下单
    @FormUrlEncoded
    @POST("/invoicings/alipay/createPayOrder.action")
    Observable<ResponseBody> prepayOrderAlipay(@Header("token") String token, @Field("cid") int cid, @Field("creatorId") int creatorId, @Field("sid") int sid, @Field("sids") String sids, @Field("productName") String productName, @Field("productPrice") double productPrice, @Field("orderType") String orderType, @Field("payType") String payType, @Field("productId") int productId, @Field("productPriceId") int productPriceId, @Field("mailAddress") String mailAddress, @Field("principal") String principal, @Field("isCorporation") String isCorporation, @Field("creatorName") String creatorName, @Field("storeId") String storeId, @Field("productids") String productids, @Field("presentMoney") String presentMoney);
}
