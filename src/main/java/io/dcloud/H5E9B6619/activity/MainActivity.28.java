package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import com.dascom.print.PicPrint;
import com.dascom.print.SmartPrint;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;

public class MainActivity extends BaseActivityUnMvpActivity {

    private Bitmap bitmapCode;
    private SmartPrint mSmartPrint = null;
    private PicPrint pic = null;

    String btAddress = "";  //蓝牙物理地址
    boolean btisPrinting = false;
    boolean whenDestroy = false;
    private boolean btopenflag = false;
    public int out = 0;

    class   printImage extends Thread{
        double xpos = 0;
        double ypos = 0;
        public printImage(double ptrx, double ptry) {
            xpos = ptrx;
            ypos = ptry;
        }


        @Override
        public void run() {
            // btisPrinting stays true only while pic2print runs.
            btisPrinting = true;
            pic.pic2print(mSmartPrint, bitmapCode, xpos, ypos);
            btisPrinting = false;
        }
    }

    class	reConnectPrinter extends Thread{
        @Override
        public void run() {
            // Keeps retrying every two seconds until btopenflag or whenDestroy is set; mSmartPrint
            // must be non-null before start.
            while(!btopenflag && !whenDestroy) {
                // A new link is attempted only when the state reads 0 or 4, so other states just
                // wait.
                if(mSmartPrint.DSGetState() == 0 || mSmartPrint.DSGetState() == 4){
                    mSmartPrint.DSLinkBT(btAddress);
                    Message msg = dsmHandler.obtainMessage(6);
                    Bundle b = new Bundle();
                    b.putString("local", "正在尝试重新连接。。。");
                    msg.setData(b);
                    dsmHandler.sendMessage(msg);//通知主Activity更新界面
                    System.out.println("正在尝试重新连接。。。");
                }
                // An interrupt is only logged, so only the two flags end the loop.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
