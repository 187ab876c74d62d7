/*
 * Every method hands its call to request, so threading and failure reporting are identical across
 * all of them. Most methods pass their arguments through unchanged and in order, with the token
 * first; adminLogin alone sends no token. The rest reshape their input first. The three menu calls
 * append SYSTEM_INFO, and getShopList appends fixed paging. addJPushregistrationId and both prepay
 * calls unpack an object into fields, while addPurchase and upLoaderImg wrap their data in request
 * bodies. Nothing is returned; results arrive only through the CallBack.
 */
package io.dcloud.H5E9B6619.netUtils;

import java.io.File;

import io.dcloud.H5E9B6619.Bean.PayOrder;
import io.dcloud.H5E9B6619.Bean.PushInform;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * One method per server call: sends the call of the same name in ApiInterface on an IO thread and
 * hands the raw reply body to CallBack.SuccessOk on the main thread, or a failure message to
 * CallBack.ErrorOk.
 */
public class CommUtils {

    /**
     * Sent as systemInfo by the menu calls; the callers do not pass it.
     */
    private static final String SYSTEM_INFO = "android";

    /**
     * Paging of the calls whose callers want the whole list (as getAdminList's callers ask for).
     */
    private static final int FIRST_PAGE = 1;
    /**
     * getShopList is the only user of these two: it always asks for page 1 with rows 1000 and
     * never for a later page.
     */
    private static final int ALL_ROWS = 1000;

    /**
     * map runs on the IO thread chosen by subscribeOn, so ResponseBody.string() reads the whole
     * reply into memory and closes the body there, off the main thread. observeOn then moves both
     * callbacks to the main thread, where they may touch views.
     */
    private static void request(Observable<ResponseBody> call, final CallBack callBack) {
        // A failure without a message falls back to toString(); for example, a bare
        // NullPointerException reports "java.lang.NullPointerException". An exception thrown by
        // SuccessOk itself is caught by RxJava's lambda observer and passed to ErrorOk, so one
        // call can reach both callbacks.
        call.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::SuccessOk, e -> callBack.ErrorOk(e.getMessage() == null ? e.toString() : e.getMessage()));
    }

    /**
     * SYSTEM_INFO is added after sid; the caller supplies only the token, adminId and sid.
     */
    public static void getSysHomeMenu(String token, int adminId, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSysHomeMenu(token, adminId, sid, SYSTEM_INFO), callBack);
    }

    /**
     * Takes the same arguments as getSysHomeMenu and adds the same SYSTEM_INFO; only the server
     * call differs.
     */
    public static void getSysMenuCategory(String token, int adminId, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSysMenuCategory(token, adminId, sid, SYSTEM_INFO), callBack);
    }

    /**
     * Some callers pass the admin id as id, others the company id, so it goes out as both cid and
     * adminId; the server knows the signed-in admin by the token.
     */
    public static void getSysMenu(String token, int id, int sid, String rank, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSysMenu(token, id, sid, id, rank, SYSTEM_INFO), callBack);
    }

    /**
     * id arrives as a String and cid as an int; the two flag strings go out unchanged, ahead of
     * the fixed paging.
     */
    public static void getShopList(String token, String id, int cid, String isFilter, String isgeneralwarehouse, CallBack callBack) {
        request(ServerUrl.getApiInterface().getShopList(token, id, cid, isFilter, isgeneralwarehouse, FIRST_PAGE, ALL_ROWS), callBack);
    }

    /**
     * Only four fields of pushInform are sent, in the order cid, sid, account,
     * androidRegistrationId. A null pushInform throws NullPointerException here on the caller's
     * thread, before any request is made, so ErrorOk never hears of it.
     */
    public static void addJPushregistrationId(String token, PushInform pushInform, CallBack callBack) {
        request(ServerUrl.getApiInterface().addJPushregistrationId(token, pushInform.cid, pushInform.sid, pushInform.account, pushInform.androidRegistrationId), callBack);
    }

    /**
     * @param json the purchase as JSON, sent as the request body
     */
    public static void addPurchase(String token, String json, CallBack callBack) {
        // The JSON is sent as the raw body, not as form fields. The charset in the media type
        // makes non-ASCII text, such as Chinese names, go out as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        request(ServerUrl.getApiInterface().addPurchase(token, body), callBack);
    }

    /**
     * Seventeen PayOrder fields go out in this fixed order. presentMoney is the only one
     * converted, through String.valueOf; the others pass as they are.
     */
    public static void prepayOrder(String token, PayOrder o, CallBack callBack) {
        request(ServerUrl.getApiInterface().prepayOrder(token, o.cid, o.creatorId, o.sid, o.sids, o.productName, o.productPrice, o.orderType, o.payType, o.prodectId, o.productPriceId, o.mailAddress, o.principal, o.isCorporation, o.creatorName, o.storeId, o.productids, String.valueOf(o.presentMoney)), callBack);
    }

    /**
     * Sends the same seventeen fields in the same order as prepayOrder, and only the server call
     * differs, so a change to one list belongs in both.
     */
    public static void prepayOrderAlipay(String token, PayOrder o, CallBack callBack) {
        request(ServerUrl.getApiInterface().prepayOrderAlipay(token, o.cid, o.creatorId, o.sid, o.sids, o.productName, o.productPrice, o.orderType, o.payType, o.prodectId, o.productPriceId, o.mailAddress, o.principal, o.isCorporation, o.creatorName, o.storeId, o.productids, String.valueOf(o.presentMoney)), callBack);
    }

    /**
     * Uploads the file as the multipart part "file".
     */
    public static void upLoaderImg(String token, File file, CallBack callBack) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        request(ServerUrl.getApiInterface().upLoaderImg(token, part), callBack);
    }

    public static void addAdmin(String token, String name, String account, String password, int type, String principal, CallBack callBack) {
        request(ServerUrl.getApiInterface().addAdmin(token, name, account, password, type, principal), callBack);
    }

    /**
     * name comes before classifyid here, while addSize takes classifyid before name.
     */
    public static void addColor(String token, int cid, int sid, String name, int classifyid, CallBack callBack) {
        request(ServerUrl.getApiInterface().addColor(token, cid, sid, name, classifyid), callBack);
    }

    /**
     * Color and size categories are added with cid only, while getColorCategory and
     * getSizeCategory also take sid.
     */
    public static void addColorCategory(String token, int cid, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().addColorCategory(token, cid, name), callBack);
    }

    /**
     * truemoney and surplusbalance are doubles and pass through as they are, with no rounding
     * here.
     */
    public static void addDebt(String token, int cid, int sid, int adminid, int bankid, int customerid, int tradetypeid, int status, double truemoney, double surplusbalance, String remark, CallBack callBack) {
        request(ServerUrl.getApiInterface().addDebt(token, cid, sid, adminid, bankid, customerid, tradetypeid, status, truemoney, surplusbalance, remark), callBack);
    }

    /**
     * Twenty-eight fields follow the token in this order. The three prices are Strings, while
     * money, paymoney and nomoney are doubles. Because many neighbouring parameters are Strings, a
     * swapped argument still compiles.
     */
    public static void addGoods(String token, int cid, int sid, String name, String goodsimg, String goodscode, String cprice, String lprice, String pprice, String sex, String typeGoodsId, String typeItmeId, String warning, String gcolor, String gsize, String iscreatebarcode, String barcodes, int adminid, String bank, int bankid, double money, double paymoney, double nomoney, int supplierid, String suppliername, String goodsItems, int status, String remark, int total, CallBack callBack) {
        request(ServerUrl.getApiInterface().addGoods(token, cid, sid, name, goodsimg, goodscode, cprice, lprice, pprice, sex, typeGoodsId, typeItmeId, warning, gcolor, gsize, iscreatebarcode, barcodes, adminid, bank, bankid, money, paymoney, nomoney, supplierid, suppliername, goodsItems, status, remark, total), callBack);
    }

    /**
     * Takes and forwards exactly the parameter list of addGoods; only the server call differs.
     */
    public static void addGoodsAndStock(String token, int cid, int sid, String name, String goodsimg, String goodscode, String cprice, String lprice, String pprice, String sex, String typeGoodsId, String typeItmeId, String warning, String gcolor, String gsize, String iscreatebarcode, String barcodes, int adminid, String bank, int bankid, double money, double paymoney, double nomoney, int supplierid, String suppliername, String goodsItems, int status, String remark, int total, CallBack callBack) {
        request(ServerUrl.getApiInterface().addGoodsAndStock(token, cid, sid, name, goodsimg, goodscode, cprice, lprice, pprice, sex, typeGoodsId, typeItmeId, warning, gcolor, gsize, iscreatebarcode, barcodes, adminid, bank, bankid, money, paymoney, nomoney, supplierid, suppliername, goodsItems, status, remark, total), callBack);
    }

    /**
     * classifyid comes before name, the opposite of addColor.
     */
    public static void addSize(String token, int cid, int sid, int classifyid, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().addSize(token, cid, sid, classifyid, name), callBack);
    }

    public static void addSizeCategory(String token, int cid, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().addSizeCategory(token, cid, name), callBack);
    }

    /**
     * isdel is sent when a supplier is created. updateSupplier takes the same text fields but not
     * cid, sid or isdel.
     */
    public static void addSupplier(String token, int cid, int sid, String name, String username, String phone, String address, String bank, String bankcode, String remark, int isdel, CallBack callBack) {
        request(ServerUrl.getApiInterface().addSupplier(token, cid, sid, name, username, phone, address, bank, bankcode, remark, isdel), callBack);
    }

    /**
     * The whole slip travels as the single inventory string.
     */
    public static void addTransferSlip(String token, String inventory, CallBack callBack) {
        request(ServerUrl.getApiInterface().addTransferSlip(token, inventory), callBack);
    }

    public static void adminLogin(String account, String pass, CallBack callBack) {
        request(ServerUrl.getApiInterface().adminLogin(account, pass), callBack);
    }

    /**
     * bind also sends adminid, which unbind does not take.
     */
    public static void bind(String token, int cid, int sid, int adminid, String printCode, CallBack callBack) {
        request(ServerUrl.getApiInterface().bind(token, cid, sid, adminid, printCode), callBack);
    }

    /**
     * id is an int and taskId a String; likewise status is an int while werkstroomstatus goes out
     * as a String.
     */
    public static void completeTask(String token, int adminid, int id, int status, String taskId, String comment, String werkstroomstatus, CallBack callBack) {
        request(ServerUrl.getApiInterface().completeTask(token, adminid, id, status, taskId, comment, werkstroomstatus), callBack);
    }

    public static void copyGoodsToZc(String token, int cid, int sid, String goodsIds, CallBack callBack) {
        request(ServerUrl.getApiInterface().copyGoodsToZc(token, cid, sid, goodsIds), callBack);
    }

    /**
     * Category deletes send cid together with the id, while delItme and delType send the id alone.
     */
    public static void delColorCategory(String token, int cid, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().delColorCategory(token, cid, id), callBack);
    }

    public static void delItme(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().delItme(token, id), callBack);
    }

    public static void delSizeCategory(String token, int cid, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().delSizeCategory(token, cid, id), callBack);
    }

    public static void delType(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().delType(token, id), callBack);
    }

    public static void deleteFile(String token, int id, String objectName, CallBack callBack) {
        request(ServerUrl.getApiInterface().deleteFile(token, id, objectName), callBack);
    }

    public static void deleteShop(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().deleteShop(token, cid, sid), callBack);
    }

    public static void deleteSupplier(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().deleteSupplier(token, id), callBack);
    }

    public static void getAdminId(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getAdminId(token, id), callBack);
    }

    /**
     * page and rows come from the caller here, unlike getShopList, which fixes them.
     */
    public static void getAdminList(String token, int cid, int sid, String name, int isdel, int page, int rows, String addition, CallBack callBack) {
        request(ServerUrl.getApiInterface().getAdminList(token, cid, sid, name, isdel, page, rows, addition), callBack);
    }

    public static void getAllNotice(String token, int cid, int sid, int adminId, CallBack callBack) {
        request(ServerUrl.getApiInterface().getAllNotice(token, cid, sid, adminId), callBack);
    }

    public static void getBacklogTask(String token, int adminid, int page, int rows, String time, String endtime, CallBack callBack) {
        request(ServerUrl.getApiInterface().getBacklogTask(token, adminid, page, rows, time, endtime), callBack);
    }

    public static void getBankList(String token, int cid, int sid, int page, int rows, CallBack callBack) {
        request(ServerUrl.getApiInterface().getBankList(token, cid, sid, page, rows), callBack);
    }

    public static void getCarouselList(String token, int cid, int page, int rows, CallBack callBack) {
        request(ServerUrl.getApiInterface().getCarouselList(token, cid, page, rows), callBack);
    }

    /**
     * Mind the order: here selectPaper comes before isEasy, while print takes isEasy first.
     */
    public static void getCloudPringCodeLists(String token, int cid, int sid, String selectPaper, String isEasy, CallBack callBack) {
        request(ServerUrl.getApiInterface().getCloudPringCodeLists(token, cid, sid, selectPaper, isEasy), callBack);
    }

    public static void getColorCategory(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getColorCategory(token, cid, sid), callBack);
    }

    public static void getCompanyId(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getCompanyId(token, id), callBack);
    }

    /**
     * Looks up by the code String with an int status; no cid or sid is sent.
     */
    public static void getDebt(String token, String code, int status, CallBack callBack) {
        request(ServerUrl.getApiInterface().getDebt(token, code, status), callBack);
    }

    /**
     * Sends both an int status and a String state, the same pair that getSumDebt takes.
     */
    public static void getDebtList(String token, int cid, int sid, int customerid, int page, int rows, String time, String endtime, int status, String state, CallBack callBack) {
        request(ServerUrl.getApiInterface().getDebtList(token, cid, sid, customerid, page, rows, time, endtime, status, state), callBack);
    }

    /**
     * Sends only the barcode and sid, with no cid.
     */
    public static void getGoodsByBarcode(String token, String barCode, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getGoodsByBarcode(token, barCode, sid), callBack);
    }

    public static void getGoodsByIsShow(String token, int cid, int sid, int isShow, int page, int rows, String name, String goodscode, CallBack callBack) {
        request(ServerUrl.getApiInterface().getGoodsByIsShow(token, cid, sid, isShow, page, rows, name, goodscode), callBack);
    }

    public static void getGoodsId(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getGoodsId(token, id), callBack);
    }

    /**
     * typeGoodsId and typeItmeId are ints here, whereas selectStockList takes them as Strings.
     */
    public static void getGoodsListShow(String token, int cid, int sid, int page, int rows, String name, int typeGoodsId, int typeItmeId, String goodscode, int state, CallBack callBack) {
        request(ServerUrl.getApiInterface().getGoodsListShow(token, cid, sid, page, rows, name, typeGoodsId, typeItmeId, goodscode, state), callBack);
    }

    public static void getGoordsCountBycid(String token, int cid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getGoordsCountBycid(token, cid), callBack);
    }

    public static void getInventory(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getInventory(token, id), callBack);
    }

    public static void getListBygoodsnameOrGoodscode(String token, int cid, int sid, int page, int rows, String condition, CallBack callBack) {
        request(ServerUrl.getApiInterface().getListBygoodsnameOrGoodscode(token, cid, sid, page, rows, condition), callBack);
    }

    public static void getMarketByMarketCode(String token, String billsCode, String taskId, CallBack callBack) {
        request(ServerUrl.getApiInterface().getMarketByMarketCode(token, billsCode, taskId), callBack);
    }

    public static void getPTemplatesByid(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getPTemplatesByid(token, id), callBack);
    }

    public static void getPurchaseCode(String token, String billsCode, String taskId, CallBack callBack) {
        request(ServerUrl.getApiInterface().getPurchaseCode(token, billsCode, taskId), callBack);
    }

    public static void getPurchaseId1(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getPurchaseId1(token, id), callBack);
    }

    /**
     * status is an int and changingstatus a String; getSumPurchase takes the same pair but names
     * the int state.
     */
    public static void getPurchaseList1(String token, int cid, int sid, int page, int rows, String time, String endtime, int status, String changingstatus, CallBack callBack) {
        request(ServerUrl.getApiInterface().getPurchaseList1(token, cid, sid, page, rows, time, endtime, status, changingstatus), callBack);
    }

    public static void getSizeCategory(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSizeCategory(token, cid, sid), callBack);
    }

    public static void getSumDebt(String token, int cid, int sid, int customerid, String time, String endtime, int status, String state, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSumDebt(token, cid, sid, customerid, time, endtime, status, state), callBack);
    }

    public static void getSumPurchase(String token, int cid, int sid, int page, int rows, String time, String endtime, int state, String changingstatus, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSumPurchase(token, cid, sid, page, rows, time, endtime, state, changingstatus), callBack);
    }

    public static void getSupplier(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSupplier(token, id), callBack);
    }

    public static void getSupplierList(String token, int cid, int sid, int page, int rows, int isdel, String name, String phone, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSupplierList(token, cid, sid, page, rows, isdel, name, phone), callBack);
    }

    public static void getSysUserInfoByPhone(String token, String phone, CallBack callBack) {
        request(ServerUrl.getApiInterface().getSysUserInfoByPhone(token, phone), callBack);
    }

    public static void getTypeList(String token, int cid, int sid, int mark, CallBack callBack) {
        request(ServerUrl.getApiInterface().getTypeList(token, cid, sid, mark), callBack);
    }

    public static void getWaringNums(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getWaringNums(token, cid, sid), callBack);
    }

    /**
     * typeGoods, typeItems and condition are Strings and follow the paging values.
     */
    public static void getWarningList(String token, int cid, int sid, int page, int rows, String typeGoods, String typeItems, String condition, CallBack callBack) {
        request(ServerUrl.getApiInterface().getWarningList(token, cid, sid, page, rows, typeGoods, typeItems, condition), callBack);
    }

    public static void getZongShopList(String token, int cid, String isgeneralwarehouse, CallBack callBack) {
        request(ServerUrl.getApiInterface().getZongShopList(token, cid, isgeneralwarehouse), callBack);
    }

    public static void getisNotPrintlist(String token, int cid, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().getisNotPrintlist(token, cid, id), callBack);
    }

    public static void isCreateBarCodeShop(String token, int id, int iscreatebarcode, CallBack callBack) {
        request(ServerUrl.getApiInterface().isCreateBarCodeShop(token, id, iscreatebarcode), callBack);
    }

    public static void isNotShowById(String token, int id, CallBack callBack) {
        request(ServerUrl.getApiInterface().isNotShowById(token, id), callBack);
    }

    public static void isRegister(String token, String account, CallBack callBack) {
        request(ServerUrl.getApiInterface().isRegister(token, account), callBack);
    }

    public static void isdel(String token, int id, int isdel, CallBack callBack) {
        request(ServerUrl.getApiInterface().isdel(token, id, isdel), callBack);
    }

    public static void print(String token, int cid, int sid, int id, String printCode, int type, String title, int adminid, String isEasy, String selectPaper, String pointSize, CallBack callBack) {
        request(ServerUrl.getApiInterface().print(token, cid, sid, id, printCode, type, title, adminid, isEasy, selectPaper, pointSize), callBack);
    }

    /**
     * adminId comes before purchaseId here, while returnTransferSlip puts adminId after the
     * inventory id.
     */
    public static void returnPurchase(String token, int adminId, int purchaseId, CallBack callBack) {
        request(ServerUrl.getApiInterface().returnPurchase(token, adminId, purchaseId), callBack);
    }

    /**
     * inventoryId comes first and adminId second, the reverse of returnPurchase.
     */
    public static void returnTransferSlip(String token, int inventoryId, int adminId, CallBack callBack) {
        request(ServerUrl.getApiInterface().returnTransferSlip(token, inventoryId, adminId), callBack);
    }

    /**
     * type is the only boxed parameter in this class, so a caller may pass null; it is forwarded
     * as it is.
     */
    public static void selectInventoryList(String token, int cid, int sid, int page, int rows, Integer type, String time, String endtime, int status, CallBack callBack) {
        request(ServerUrl.getApiInterface().selectInventoryList(token, cid, sid, page, rows, type, time, endtime, status), callBack);
    }

    public static void selectStock1(String token, int goodsid, CallBack callBack) {
        request(ServerUrl.getApiInterface().selectStock1(token, goodsid), callBack);
    }

    public static void sendCodeByCid(String token, int cid, CallBack callBack) {
        request(ServerUrl.getApiInterface().sendCodeByCid(token, cid), callBack);
    }

    public static void sendSMS(String token, String phoneNum, CallBack callBack) {
        request(ServerUrl.getApiInterface().sendSMS(token, phoneNum), callBack);
    }

    public static void shareNum(String token, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().shareNum(token, sid), callBack);
    }

    /**
     * Twelve values follow the token; userId is a String while orderId is an int.
     */
    public static void shareOrder(String token, int cid, int sid, int orderId, String orderCode, String orderTime, String shopName, String userId, int status, String name, String getbank, String gettype, CallBack callBack) {
        request(ServerUrl.getApiInterface().shareOrder(token, cid, sid, orderId, orderCode, orderTime, shopName, userId, status, name, getbank, gettype), callBack);
    }

    /**
     * Sends an isShow value with the id, while isNotShowById sends the id alone.
     */
    public static void startUsingGoods(String token, int id, int isShow, CallBack callBack) {
        request(ServerUrl.getApiInterface().startUsingGoods(token, id, isShow), callBack);
    }

    public static void unbind(String token, int cid, int sid, String printCode, CallBack callBack) {
        request(ServerUrl.getApiInterface().unbind(token, cid, sid, printCode), callBack);
    }

    public static void upColorCategory(String token, int cid, int id, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().upColorCategory(token, cid, id, name), callBack);
    }

    public static void upSizeCategory(String token, int cid, int id, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().upSizeCategory(token, cid, id, name), callBack);
    }

    public static void updateAdmin(String token, int id, String urls, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateAdmin(token, id, urls), callBack);
    }

    /**
     * StockItems and isCreate are Strings, whereas isCreateBarCodeShop sends an int
     * iscreatebarcode.
     */
    public static void updateBarCode(String token, int sid, String StockItems, String isCreate, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateBarCode(token, sid, StockItems, isCreate), callBack);
    }

    /**
     * Shares the addGoods fields up to iscreatebarcode, led by the goods id and ending with
     * adminid. barcodes and the supplier and payment fields are not sent.
     */
    public static void updateGoods(String token, int id, int cid, int sid, String name, String goodsimg, String goodscode, String cprice, String lprice, String pprice, String sex, String typeGoodsId, String typeItmeId, String warning, String gcolor, String gsize, String iscreatebarcode, int adminid, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateGoods(token, id, cid, sid, name, goodsimg, goodscode, cprice, lprice, pprice, sex, typeGoodsId, typeItmeId, warning, gcolor, gsize, iscreatebarcode, adminid), callBack);
    }

    /**
     * Eight values follow the token: the int id, then seven Strings, among them the two pairs of
     * QR code and remark.
     */
    public static void updatePTemplatesByid(String token, int id, String printids, String templatename, String remark, String qrcode, String qrcoderemark, String qrcodeTwo, String qrcoderemarkTwo, CallBack callBack) {
        request(ServerUrl.getApiInterface().updatePTemplatesByid(token, id, printids, templatename, remark, qrcode, qrcoderemark, qrcodeTwo, qrcoderemarkTwo), callBack);
    }

    public static void updateShareNum(String token, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateShareNum(token, sid), callBack);
    }

    /**
     * isopen and isCustomerSharing are ints; addShop sends neither of them and takes cid last.
     */
    public static void updateShop(String token, int id, String name, String address, String phone, int isopen, int isCustomerSharing, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateShop(token, id, name, address, phone, isopen, isCustomerSharing), callBack);
    }

    /**
     * All three flags go out as Strings.
     */
    public static void updateShopIsCprice(String token, int id, String iscprice, String isTable, String isEasy, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateShopIsCprice(token, id, iscprice, isTable, isEasy), callBack);
    }

    public static void updateSupplier(String token, int id, String name, String username, String phone, String address, String bank, String bankcode, String remark, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateSupplier(token, id, name, username, phone, address, bank, bankcode, remark), callBack);
    }

    /**
     * roleid is a String while id and status are ints.
     */
    public static void updateSysMenu(String token, int id, int status, String roleid, CallBack callBack) {
        request(ServerUrl.getApiInterface().updateSysMenu(token, id, status, roleid), callBack);
    }

    public static void verification(String token, String code, CallBack callBack) {
        request(ServerUrl.getApiInterface().verification(token, code), callBack);
    }

    public static void addType(String token, int cid, int sid, String name, CallBack callBack) {
        request(ServerUrl.getApiInterface().addType(token, cid, sid, name), callBack);
    }

    /**
     * typeGoodsId comes last, after name; addType takes no such value.
     */
    public static void addItme(String token, int cid, int sid, String name, int typeGoodsId, CallBack callBack) {
        request(ServerUrl.getApiInterface().addItme(token, cid, sid, name, typeGoodsId), callBack);
    }

    public static void addShop(String token, String name, String address, String phone, int cid, CallBack callBack) {
        request(ServerUrl.getApiInterface().addShop(token, name, address, phone, cid), callBack);
    }

    /**
     * Besides the ids, the type names go along as Strings, with the free condition tiaojian last.
     */
    public static void selectStockList(String token, int cid, int sid, int page, int rows, String typeGoodsId, String typeGoodsname, String typeItmeId, String typeItmename, String tiaojian, CallBack callBack) {
        request(ServerUrl.getApiInterface().selectStockList(token, cid, sid, page, rows, typeGoodsId, typeGoodsname, typeItmeId, typeItmename, tiaojian), callBack);
    }

    public static void selectStockNum(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().selectStockNum(token, cid, sid), callBack);
    }

    /**
     * Lists templates by cid and sid, while getPTemplatesByid fetches a single one by id.
     */
    public static void getPTemplates(String token, int cid, int sid, CallBack callBack) {
        request(ServerUrl.getApiInterface().getPTemplates(token, cid, sid), callBack);
    }
}
