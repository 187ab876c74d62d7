// Stand-in for AgentWeb's DownloadingService (com.just.agentweb.download): a running download, handed
// to onBindService when it starts and to onUnbindService when it ends.
package com.just.agentweb.download;

public abstract class DownloadingService {
}
