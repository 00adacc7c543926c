/*
 * Lazy shortcuts that read App's companion fields once, then cache them.
 */
@file:JvmName("AppKt")

package com.lanreren.ecoa.app

val appContext by lazy {
    App.instance
}

val appViewModel by lazy {
    App.appViewModelInstance
}

val eventViewModel by lazy {
    App.eventViewModelInstance
}
