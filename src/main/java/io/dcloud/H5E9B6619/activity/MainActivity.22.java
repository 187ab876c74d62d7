package io.dcloud.H5E9B6619.activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import com.google.gson.Gson;

import io.dcloud.H5E9B6619.Bean.BankMarketBean;
import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import io.dcloud.H5E9B6619.utils.Utils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class MainActivity extends BaseActivityUnMvpActivity {

    BluetoothAdapter smallXprinterBluetoothAdapter;

    public List<BankMarketBean> bankMarketBeanList = new ArrayList<>();
    public List<CollectBean> collectBeanList = new ArrayList<>();
    public int refuse = 0;
    public int out = 0;

    /**
     * Builds the TSPL command list for one sales label on the 105 mm printer. The list is ordered
     * SIZE, GAP, CLS, every TEXT, then PRINT, so later entries draw over a cleared buffer. The
     * footer rows are added by getPrintPublicDataXs.
     */
    private List<byte[]> xp460bEasyAllXs(PrinterBean printerBean, String str, String printerName) {
        Utils.mLogError("==-->xp460bAll start");
        ArrayList<byte[]> allPrintData = new ArrayList<>();
        // The charset is set statically before any text command is built, so every TEXT entry
        // below is encoded as GBK.
        DataForSendToPrinterTSC.setCharsetName("gbk");
        EasyGoodBean easyGoodBean = new Gson().fromJson(str, EasyGoodBean.class);
        // The label height must be known before the SIZE command is emitted. It depends on the
        // goods and on collectBeanList, so that list has to be filled before this call.
        int heightSeu = Utils.getHeightEasy(printerBean, easyGoodBean.getPgoods(), collectBeanList, printerName);

        // The height is scaled by 0.125, so a heightSeu of 2400 gives a 300 mm label.
        allPrintData.add(DataForSendToPrinterTSC.sizeBymm(105, heightSeu * 0.125));//标签尺寸。
        allPrintData.add(DataForSendToPrinterTSC.gapBymm(0, 0));//间距
        allPrintData.add(DataForSendToPrinterTSC.cls());

        // This is the title's y position. It drops to 0 when there is no title, so a name printed
        // alone sits at the top edge.
        int saveTime = 70;
        String headStrs = printerBean.title;
        if (TextUtils.isEmpty(headStrs)) {
            headStrs = "";
            saveTime = 0;
        }

        if (!TextUtils.isEmpty(printerBean.name))
            headStrs = printerBean.name + headStrs;

        int saveXxs = 0;
        // This centres the double-width header using 50 dots per character. Ten characters give x
        // = 440 - 250 + 5 = 195. At 18 or more characters (900 >= 880) x stays 0.
        if (headStrs.length() * 50 < 880) {
            saveXxs = 440 - (headStrs.length() * 50) / 2 + 5;
        }
        allPrintData.add(DataForSendToPrinterTSC.text(saveXxs, saveTime, "TSS24.BF2", 0, 2, 2, headStrs));
        if (TextUtils.isEmpty(printerBean.customerPhone)) {
            allPrintData.add(DataForSendToPrinterTSC.text(5, 190, "TSS24.BF2", 0, 1, 2, "客  户：" + printerBean.suppliername));
        } else {
            allPrintData.add(DataForSendToPrinterTSC.text(5, 190, "TSS24.BF2", 0, 1, 2, "客  户：" + printerBean.suppliername + " " + printerBean.customerPhone));
        }

        allPrintData.add(DataForSendToPrinterTSC.text(5, 250, "TSS24.BF2", 0, 1, 1, "销售员：" + printerBean.adminName));
        allPrintData.add(DataForSendToPrinterTSC.text(455, 250, "TSS24.BF2", 0, 1, 1, "制 单 员：" + printerBean.makeAdmin));

        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 16))
                allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));
            else
                allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));

        } else
            allPrintData.add(DataForSendToPrinterTSC.text(5, 280, "TSS24.BF2", 0, 1, 1, "单  号：" + printerBean.purchasecode));

        // The business date is printed when there is no sellTem, or when sellTem enables option
        // 17.
        if (!Utils.isObjectEmpty(sellTem)) {
            if (Utils.getIsSellPrint(sellTem, 17))
                allPrintData.add(DataForSendToPrinterTSC.text(455, 280, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));
        } else
            allPrintData.add(DataForSendToPrinterTSC.text(455, 280, "TSS24.BF2", 0, 1, 1, "业务日期：" + printerBean.time));

        // The goods table starts at y 310. Each later row adds 30 to indeXs, and the footer
        // continues from the final value.
        int indeXs = 310 + 0;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));
        Utils.mLogError("==-->是否有值 " + Utils.getIsCaiGouPrint(caiGouTem, 14) + " " + Utils.getIsCaiGouPrint(caiGouTem, 15));
        for (int i = 0; i < easyGoodBean.getPgoods().size(); i++) {
            EasyGoodBean.PgoodsDTO pgoodsDTO = easyGoodBean.getPgoods().get(i);

            List<String> sizeList = new ArrayList<>();
            List<String> colorList = new ArrayList<>();
            // This collects the distinct sizes and colours in first-seen order. They define the
            // table's columns and rows.
            for (int j = 0; j < pgoodsDTO.getGoodsItem().size(); j++) {
                EasyGoodBean.PgoodsDTO.GoodsItemDTO goodsItemDTO = pgoodsDTO.getGoodsItem().get(j);
                if (!sizeList.contains(goodsItemDTO.getSize()))
                    sizeList.add(goodsItemDTO.getSize());
                if (!colorList.contains(goodsItemDTO.getColor()))
                    colorList.add(goodsItemDTO.getColor());

                // In exchange mode, negative quantities add to refuse and the rest add to out.
                // These are instance fields, cleared only after the footer prints them, so they
                // accumulate until then.
                if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
                    // intValue drops any fractional part of the quantity.
                    int quantity2 = Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    if (quantity2 < 0) {
                        refuse += Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    } else {
                        out += Integer.valueOf(goodsItemDTO.getQuantity().intValue());
                    }
                }
            }

            // Every item's colour is in colorList, so allNum ends up as the sum of all item
            // quantities for this product.
            int allNum = 0;
            for (int j = 0; j < colorList.size(); j++) {
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> saveColorList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (ite.getColor().equals((colorList.get(j)))) {
                        saveColorList.add(ite);
                        allNum = allNum + ite.getQuantity().intValue();

                    }
                }
            }

            indeXs = indeXs + 30;

            // Name and code are cut to 9 characters so they fit before the next column at x 355
            // and 635.
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "商品:" + (pgoodsDTO.getGoodsname().length() > 9 ? pgoodsDTO.getGoodsname().substring(0, 9) : pgoodsDTO.getGoodsname())));
            allPrintData.add(DataForSendToPrinterTSC.text(355, indeXs, "TSS24.BF2", 0, 1, 1, "货号:" + (pgoodsDTO.getGoodscode().length() > 9 ? pgoodsDTO.getGoodscode().substring(0, 9) : pgoodsDTO.getGoodscode())));
            allPrintData.add(DataForSendToPrinterTSC.text(635, indeXs, "TSS24.BF2", 0, 1, 1, "总量:" + allNum));

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "规格"));


            // At most 9 size columns fit. Their x positions run 75, 140, ... up to 595, which
            // stays left of the quantity column at 635.
            for (int j = 0; j < sizeList.size(); j++) {
                if (j >= 9) {
                    break;
                }

                String s = sizeList.get(j);
                String saveSize = sizeList.get(j);
                if (s.length() > 3)
                    saveSize = s.substring(0, 3);
                if (j == 0) {
                    saveSizeX = 75;
                    allPrintData.add(DataForSendToPrinterTSC.text(75, indeXs, "TSS24.BF2", 0, 1, 1, saveSize));
                } else {
                    saveSizeX = saveSizeX + 65;
                    allPrintData.add(DataForSendToPrinterTSC.text(saveSizeX, indeXs, "TSS24.BF2", 0, 1, 1, saveSize));

                }


            }

            allPrintData.add(DataForSendToPrinterTSC.text(660, indeXs, "TSS24.BF2", 0, 1, 1, "数量"));
            allPrintData.add(DataForSendToPrinterTSC.text(710, indeXs, "TSS24.BF2", 0, 1, 1, "单价"));
            allPrintData.add(DataForSendToPrinterTSC.text(755, indeXs, "TSS24.BF2", 0, 1, 1, "小计"));


            for (int y = 0; y < colorList.size(); y++) {
                String s = colorList.get(y);
                if (s.length() > 3) {
                    s = s.substring(0, 3);
                }
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, s));
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> saveColorList = new ArrayList<>();
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (colorList.get(y).equals((ite.getColor()))) {
                        saveColorList.add(ite);
                    }
                }
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ii : saveColorList) {

                    // Starting at 10 and adding 65 before each column makes cell x equal the
                    // header x: 75 for the first size, 595 for the ninth.
                    int saveX2 = 10;
                    for (int j = 0; j < sizeList.size(); j++) {
                        if (j >= 9)
                            break;
                        String s1 = sizeList.get(j);
                        saveX2 = saveX2 + 65;
                        if (ii.getSize().equals(s1))
                            allPrintData.add(DataForSendToPrinterTSC.text(saveX2 + 0, indeXs, "TSS24.BF2", 0, 1, 1, ii.getQuantity() + ""));
                    }
                }

                // The subtotal uses BigDecimal built from the price's string form, so 12.5 × 3
                // prints as 37.5 without binary rounding digits.
                BigDecimal bigDecimal = new BigDecimal(0);
                List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> cc = new ArrayList<>();
                int allNum2 = 0;
                for (EasyGoodBean.PgoodsDTO.GoodsItemDTO ite : pgoodsDTO.getGoodsItem()) {
                    if (ite.getColor().equals((colorList.get(y)))) {
                        cc.add(ite);

                        BigDecimal b23 = new BigDecimal(ite.getCprice() + "");
                        BigDecimal bigDecimal1 = b23.multiply(BigDecimal.valueOf(ite.getQuantity().intValue()));
                        bigDecimal = bigDecimal.add(bigDecimal1);

                        allNum2 = allNum2 + ite.getQuantity().intValue();

                    }
                }
                allPrintData.add(DataForSendToPrinterTSC.text(635, indeXs, "TSS24.BF2", 0, 1, 1, allNum2 + ""));
                // Every colour row shows the price of the product's first item, not a per-colour
                // price.
                allPrintData.add(DataForSendToPrinterTSC.text(685, indeXs, "TSS24.BF2", 0, 1, 1, pgoodsDTO.getGoodsItem().get(0).getCprice() + ""));
                allPrintData.add(DataForSendToPrinterTSC.text(755, indeXs, "TSS24.BF2", 0, 1, 1, bigDecimal + ""));
            }

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -"));

        }
        // These layout fields are cleared so the next label starts from fresh column positions.
        saveX = 0;
        saveY = 0;
        saveSizeX = 0;

        // The footer result is cast back to ArrayList so PRINT can be appended. PRINT must come
        // last so that all text is in the buffer first.
        ArrayList<byte[]> qrcodeImage = (ArrayList<byte[]>) getPrintPublicDataXs(allPrintData, printerBean, indeXs);
        qrcodeImage.add(DataForSendToPrinterTSC.print(1));//打印
        Utils.mLogError("==-->xp460bAll end");
        return qrcodeImage;
    }

    private int saveSizeX;
    private int saveX;
    private int saveY;

    /**
     * Appends the footer rows below y = indeXs and then passes the list to getQRcodeImage. Each
     * row advances the y position by 30 to 50 dots. In exchange mode it also resets the out/refuse
     * counters.
     */
    private List<byte[]> getPrintPublicDataXs(ArrayList<byte[]> allPrintData, PrinterBean printerBean, int indeXs) {

        if (!TextUtils.isEmpty(printerBean.exchange) && printerBean.exchange.equals("1")) {
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 2, 2, "换出:" + out));
            allPrintData.add(DataForSendToPrinterTSC.text(275, indeXs, "TSS24.BF2", 0, 2, 2, "退货:" + refuse));
            allPrintData.add(DataForSendToPrinterTSC.text(505, indeXs, "TSS24.BF2", 0, 2, 2, "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));
            refuse = 0;
            out = 0;
        } else {

            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 2, 2, "合计:" + printerBean.adjustmentNum));

            allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 2, 2,
                    "总额:" + Utils.fromateDoubleLone(printerBean.totalmoney, 2)));

        }
        indeXs = indeXs + 45;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));

        // With one or two dynamic fields, they share one row at x 5 and x 455. When only one field
        // exists, get(1) throws and the catch simply skips the right cell.
        if (printerBean.dynamicFiled != null && printerBean.dynamicFiled.size() > 0) {
            if (printerBean.dynamicFiled.size() <= 2) {
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(0))) {
                        indeXs = indeXs + 30;
                        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, printerBean.dynamicFiled.get(0)));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(printerBean.dynamicFiled.get(1))) {
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 2, printerBean.dynamicFiled.get(1)));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                // More than two fields are printed two per row. Rows after the first advance 50
                // instead of 30 to leave room for the double-height text.
                List<List<String>> lists = Utils.partList(printerBean.dynamicFiled, 2);
                for (int i = 0; i < lists.size(); i++) {

                    List<String> tg = lists.get(i);
                    try {
                        if (!TextUtils.isEmpty(tg.get(0))) {
                            if (i == 0) {
                                indeXs = indeXs + 30;
                                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(0)));
                            } else {
                                indeXs = indeXs + 50;
                                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(0)));
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(tg.get(1))) {
                            allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 2, tg.get(1)));
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        }

        indeXs = indeXs + 45;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"));


        // The payment line lists every bank name separated by spaces. It is printed only when at
        // least one payment method exists.
        if (bankMarketBeanList.size() > 0) {
            StringBuffer s = new StringBuffer();
            for (int j = 0; j < bankMarketBeanList.size(); j++) {
                s.append(" " + bankMarketBeanList.get(j).bankname);
                s.append(" ");
            }
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "支付方式:" + s.toString()));


        }

        // bottomDetail is printed only alongside the payment line, at its right-hand x 455.
        if (bankMarketBeanList.size() > 0) {
            if (!TextUtils.isEmpty(printerBean.bottomDetail)) {
                if (!TextUtils.isEmpty(printerBean.qrcode) && !TextUtils.isEmpty(printerBean.wetTwoCode)) {//都有时候
                    allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                } else if (!TextUtils.isEmpty(printerBean.qrcode) || !TextUtils.isEmpty(printerBean.wetTwoCode)) {//有一个值的时候
                    // This is the case where only qrcode is set and it has no remark. Here
                    // bottomDetail is pushed 160 dots lower, and every following row moves down
                    // with it.
                    if (TextUtils.isEmpty(printerBean.qrcoderemark) && TextUtils.isEmpty(printerBean.wetTwoCode)) {
                        indeXs = indeXs + 160;
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                    } else {
                        allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                    }
                } else {
                    allPrintData.add(DataForSendToPrinterTSC.text(455, indeXs, "TSS24.BF2", 0, 1, 1, printerBean.bottomDetail));
                }
            }
        }


        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "打印时间：" + Utils.getTime()));

        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, " "));

        if (!TextUtils.isEmpty(printerBean.way)) {
            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收货地址: " + printerBean.way));
        }

        if (!TextUtils.isEmpty(printerBean.billRemark)) {//备注信息
            // The remark is split into pieces of 58. The first piece shares the label's row at x
            // 125, and each further piece takes a new row at the same x.
            String[] s = SubByteString.getSubedStrings(printerBean.billRemark, 58);


            indeXs = indeXs + 30;
            allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "备    注: "));
            for (int i = 0; i < s.length; i++) {
                if (i == 0)
                    allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, s[i]));
                else {
                    indeXs = indeXs + 30;
                    allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, s[i]));
                }
            }

        }

        if (collectBeanList.size() > 0) {
            // A single account goes on the label's row. Several accounts start on that row and
            // then stack below it at x 125.
            if (collectBeanList.size() == 1) {
                for (int i = 0; i < 1; i++) {

                    indeXs = indeXs + 30;
                    allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收款账号: " + collectBeanList.get(i).collectMode));


                }

            } else {
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "收款账号: "));
                for (int i = 0; i < collectBeanList.size(); i++) {
                    if (i == 0)
                        allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, collectBeanList.get(i).collectMode));
                    else {
                        indeXs = indeXs + 30;
                        allPrintData.add(DataForSendToPrinterTSC.text(125, indeXs, "TSS24.BF2", 0, 1, 1, collectBeanList.get(i).collectMode));
                    }
                }
            }
        }


        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "联系方式：" + printerBean.phone));

        indeXs = indeXs + 30;
        allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, "联系地址：" + printerBean.address));

        if (!TextUtils.isEmpty(printerBean.printRemark) && !TextUtils.isEmpty(printerBean.printRemark)) {

            // The tip text is wrapped by getListStr at 34, one row each.
            List<String> listStr = Utils.getListStr("温馨提示：" + printerBean.printRemark, 34);

            for (int i = 0; i < listStr.size(); i++) {
                String s = listStr.get(i);
                indeXs = indeXs + 30;
                allPrintData.add(DataForSendToPrinterTSC.text(5, indeXs, "TSS24.BF2", 0, 1, 1, s));
            }
        }


        // getQRcodeImage receives the final y so it can place its content below the last row.
        return (ArrayList<byte[]>) getQRcodeImage(allPrintData, printerBean, indeXs);
    }


    private CaiGouTem caiGouTem = null;
    private SellTem sellTem = null;

    protected void setbluetoothXp460b() {
        // 蓝牙连接
        smallXprinterBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!smallXprinterBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 identifies this enable request in the activity's result callback. The
            // device list is shown directly only when Bluetooth is already on.
            startActivityForResult(enableIntent, 1);
        } else {

            showblueboothlist();
        }

    }



}
