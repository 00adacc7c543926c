/*
 * Runs as a content provider so that Android creates it when the process starts, before the
 * application's own onCreate. It stores the application in a companion property for code that has
 * no context, and it registers the connectivity receiver that feeds NetworkStateManager. The data
 * methods are empty stubs that answer null or 0.
 */
package com.lanreren.common.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import com.lanreren.common.network.manager.NetworkStateReceive

/**
 * 随应用启动的 ContentProvider：保存 Application，并注册网络变化监听
 */
class Ktx : ContentProvider() {

    companion object {
        /**
         * Set only in onCreate; reading it before the provider is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        val application = context!!.applicationContext as Application
        app = application
        @Suppress("DEPRECATION")
        application.registerReceiver(
            NetworkStateReceive(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Returning true reports the provider as loaded.
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0
}
