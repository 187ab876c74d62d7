// Stand-in for AllenVersionChecker's HttpHeaders (com.allenliu.versionchecklib.core.http): the
// headers sent with the version request, in the order put.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
