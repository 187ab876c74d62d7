// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.posprinterface;

/** Result of a printer task, called on the main thread. */
public interface UiExecute {
    void onsucess();

    void onfailed();
}
