/*
 * Final class in the web activity package that declares no members.
 */
package com.lanreren.ecoa.ui.activity.web;

public final class WebHelper {
}
