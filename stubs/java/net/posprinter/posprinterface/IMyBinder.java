// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.posprinterface;

/** What PosprinterService's binder offers. */
public interface IMyBinder {
    /** Opens an RFCOMM connection to the printer with this Bluetooth address. */
    void connectBtPort(String address, UiExecute execute);

    void disconnectCurrentPort(UiExecute execute);

    /** Sends the commands processData builds; an empty or null list fails. */
    void writeDataByYouself(UiExecute execute, ProcessData processData);

    /** The bytes the printer has sent back so far, taken from the buffer (empty when none). */
    byte[] readBuffer();
}
