/*
 * Declares a JCommonService subclass that adds no behavior of its own.
 */
package com.evvetra.dianjian.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
