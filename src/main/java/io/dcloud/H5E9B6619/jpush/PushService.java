/*
 * Subclasses the JPush JCommonService without adding any behaviour.
 */
package io.dcloud.H5E9B6619.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
