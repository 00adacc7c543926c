/*
 * Holds app-wide user state in UnPeekLiveData that accepts null. The init block seeds userInfo
 * from NonceProvider and userInfoData with an empty UserInfoData.
 */
package com.lanreren.ecoa.app.event

import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.data.model.UserInfo
import com.lanreren.ecoa.data.model.UserInfoData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.update.NonceProvider

class AppViewModel : BaseViewModel() {

	var userInfo: UnPeekLiveData<UserInfo> = UnPeekLiveData.Builder<UserInfo>().setAllowNullValue(true).create()
	var userInfoData: UnPeekLiveData<UserInfoData> = UnPeekLiveData.Builder<UserInfoData>().setAllowNullValue(true).create()

	init {
		userInfo.setValue(NonceProvider.getUserInfo())
		userInfoData.setValue(UserInfoData())
	}
}
