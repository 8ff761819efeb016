/*
 * Adds nothing to the support library FileProvider; all its behaviour is inherited from it.
 */
package com.velnerel.autoparts.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
