package io.dcloud.H5E9B6619.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.Utils;
import java.util.Vector;

public class MainActivity extends BaseActivityUnMvpActivity {

    /**
     * Index into the connection manager array. Slot 0 is the one used for printing.
     */
    private int id = 0;

    // Lays out a receipt label from a print record and sends it to the connected printer.
    private void jiaboPrintRecord(PrintRecord printRecord) {
        int height = Utils.getJiaBoRecord(printRecord);
        LabelCommand tsc = new LabelCommand();
        // A gap of 0 treats the media as continuous, with no label gap to detect.
        tsc.addGap(0);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL); //设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.OFF);
        tsc.addReference(0, 0);//设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);//撕纸模式开启
        tsc.addCls();
        BitmapFactory.decodeResource(getResources(), R.drawable.little_logo);
        String title = printRecord.title;
        if (!TextUtils.isEmpty(title)) {
            // The x offset shrinks as the title grows, so the double-size title starts further
            // left: 3 chars at 210, 5 at 165, 6 or more at 120. Titles of any other length print
            // no title line.
            if (title.length() == 3) {
                tsc.addText(210, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            } else if (title.length() == 5) {
                tsc.addText(165, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            } else if (title.length() >= 6) {
                tsc.addText(120, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        title);
            }
        }

        // Body rows step down 25 from y 285. Inserting a row means shifting every later y by 25.
        tsc.addText(0, 285, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "客户：" + printRecord.getCustomer());

        tsc.addText(0, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "制单人：" + printRecord.getAdmin());
        tsc.addText(0, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "单号：" + printRecord.getNumers());
        tsc.addText(0, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "业务日期：" + printRecord.getTableDate());
        tsc.addText(0, 385, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "总欠款：");
        // Amounts sit at x 310 to form a right-hand column beside their labels on the same y.
        tsc.addText(310, 410, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getDebt());
        tsc.addText(0, 435, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        // Only the exact title 客户结账单 labels the amount as received. Any other title, including
        // null, labels it as paid.
        if ("客户结账单".equals(title)) {
            tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "本次收款：");
        } else {
            tsc.addText(0, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    "本次付款：");
        }
        tsc.addText(310, 460, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getCollectMoney());

        tsc.addText(0, 485, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 510, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "尚欠款：");
        tsc.addText(310, 510, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "RMB " + printRecord.getUndebt());
        tsc.addText(0, 535, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "- - - - - - - - - - - - - - - - - - - - - - - -");
        tsc.addText(0, 560, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "打印时间：" + Utils.getTime());
        tsc.addText(0, 585, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "店铺名称：" + printRecord.getShop());
        tsc.addText(0, 610, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "联系方式：" + printRecord.getPhone());
        tsc.addText(0, 635, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "联系地址：" + printRecord.getAddress());
        // len tracks the last row used. It moves to 695 only when a second footer line exists, and
        // it feeds only the logs.
        int len = 635;
        // The footer is split on the full-width full stop. Only the first two segments are
        // printed, indented at 100 and 140, and any further segments are dropped.
        if (!TextUtils.isEmpty(printRecord.bottomDetail)) {
            String detail = printRecord.bottomDetail;
            String[] split = detail.split("。");
            tsc.addText(100, 670, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    split[0]);
            if (split.length > 1) {
                tsc.addText(140, 695, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        split[1]);
                len = 695;
            }
        }

        Log.e("TAG",len+" 长度 ");
        Utils.mLogError("==-->height print " + len);
        // The label length comes from the record: height is scaled by 0.125 and padded by 20, so a
        // height of 800 gives 100 + 20 = 120. The width is fixed at 60.
        tsc.addSize(60, (int) (height * 0.125) + 20);
        Utils.mLogError("==-->height print " + 0);

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // getCommand must come after every add call, since it collects only the commands queued so
        // far.
        Vector<Byte> datas = tsc.getCommand();
        // The whole command is built before the connection check. If slot id holds no manager,
        // nothing is sent and the method returns quietly.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Utils.mLogError("==-->height print " + 5);
            return;
        }

        Utils.mLogError("==-->height print " + 6);
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
}
