// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.posprinterface;

import java.util.List;

/** Builds the commands of a print job; called on the service's worker thread. */
public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
