/*
 * Adds no behavior to FileProvider; it exists only as a separately named provider class.
 */
package com.quameza.houselease.common.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
