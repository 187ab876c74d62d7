// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bound service holding one Bluetooth printer connection. Tasks run one at a time on a worker
 * thread; their results come back on the main thread.
 */
public class PosprinterService extends Service {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.closeSocket();
        binder.worker.shutdown();
        super.onDestroy();
    }

    private static class MyBinder extends Binder implements IMyBinder {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final Handler main = new Handler(Looper.getMainLooper());
        private BluetoothSocket socket;

        @Override
        public void connectBtPort(final String address, final UiExecute execute) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    closeSocket();
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    try {
                        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                            throw new IOException("no such Bluetooth device: " + address);
                        }
                        BluetoothSocket s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
                        adapter.cancelDiscovery();
                        s.connect();
                        socket = s;
                        report(execute, true);
                    } catch (IOException | SecurityException e) {
                        report(execute, false);
                    }
                }
            });
        }

        @Override
        public void disconnectCurrentPort(final UiExecute execute) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    report(execute, closeSocket());
                }
            });
        }

        @Override
        public void writeDataByYouself(final UiExecute execute, final ProcessData processData) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    List<byte[]> commands = processData.processDataBeforeSend();
                    if (socket == null || commands == null || commands.isEmpty()) {
                        report(execute, false);
                        return;
                    }
                    try {
                        for (byte[] command : commands) {
                            socket.getOutputStream().write(command);
                        }
                        socket.getOutputStream().flush();
                        report(execute, true);
                    } catch (IOException e) {
                        report(execute, false);
                    }
                }
            });
        }

        @Override
        public byte[] readBuffer() {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            BluetoothSocket s = socket;
            if (s != null) {
                try {
                    InputStream in = s.getInputStream();
                    byte[] buf = new byte[1024];
                    while (in.available() > 0) {
                        int n = in.read(buf, 0, Math.min(buf.length, in.available()));
                        if (n <= 0) {
                            break;
                        }
                        received.write(buf, 0, n);
                    }
                } catch (IOException ignored) {
                    // what arrived before the error is still returned
                }
            }
            return received.toByteArray();
        }

        private boolean closeSocket() {
            BluetoothSocket s = socket;
            socket = null;
            if (s == null) {
                return true;
            }
            try {
                s.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private void report(final UiExecute execute, final boolean ok) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        execute.onsucess();
                    } else {
                        execute.onfailed();
                    }
                }
            });
        }
    }
}
