/*
 * A JPush common service subclass that inherits all its behaviour unchanged.
 */
package com.solbetia.push.jiguang;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
