/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package com.lanreren.ecoa.app.jpush;

import cn.jpush.android.service.JCommonService;

public final class UserService extends JCommonService {

}
