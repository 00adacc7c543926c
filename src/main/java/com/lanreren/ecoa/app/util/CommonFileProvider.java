/*
 * Subclasses AndroidX FileProvider without adding or overriding any behavior.
 */
package com.lanreren.ecoa.app.util;

import androidx.core.content.FileProvider;

public final class CommonFileProvider extends FileProvider {

}
