/*
 * Helpers for creating temp files and for splitting a file name at its last dot.
 */
package io

import java.io.File

fun createTempFile2(prefix: String = "tmp", suffix: String? = null, directory: File? = null): java.io.File {
    return java.io.File.createTempFile(prefix, suffix, directory)
}

val File.extension: String
    get() = name.substringAfterLast('.', missingDelimiterValue = "")

/**
 * For "a.tar.gz" this gives "a.tar"; a name with no dot comes back whole.
 */
val File.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")
