/*
 * Helpers that read and write a whole file as text or bytes; each call opens its own stream and
 * closes it through use.
 */
package io

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

fun File.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(FileInputStream(this), charset).use { it.readText() }

/**
 * Truncates any existing content before writing.
 */
fun File.writeBytes(array: ByteArray) =
    FileOutputStream(this).use { it.write(array) }

fun File.writeText(text: String, charset: Charset = Charsets.UTF_8) =
    writeBytes(text.toByteArray(charset))
