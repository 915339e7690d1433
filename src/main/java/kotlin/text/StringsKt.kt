/*
 * Short-named String, CharSequence and StringBuilder helpers, each forwarding to one Kotlin text
 * function. Some take the string as an ordinary parameter instead of a receiver. Several fix an
 * argument the standard call leaves open: case sensitivity, delimiter, missing-delimiter result or
 * end index.
 */
package kotlin.text

import replacement.ReplacementText

// Bit 2 of defaultMask means the start index is left at its default (0).
public fun CharSequence.A(c: Char, startIndex: Int, defaultMask: Int): Int =
    indexOf(c, if ((defaultMask and 2) != 0) 0 else startIndex, false)

// Bit 2 of defaultMask means the start index is left at its default (0).
public fun B(string: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex, false)

// Bit 2 of defaultMask means the start index is left at its default (the last index).
public fun CharSequence.C(c: Char, startIndex: Int, defaultMask: Int): Int =
    lastIndexOf(c, if ((defaultMask and 2) != 0) lastIndex else startIndex, false)

public fun String.D(string: String): Int =
    lastIndexOf(string)

public fun String.E(): Sequence<String> =
    lineSequence()

public fun String.F(): List<String> =
    lines()

/**
 * Pads on the left with zeros: G(3, "7") gives "007", and longer strings are returned unchanged.
 */
public fun G(length: Int, string: String): String =
    string.padStart(length, '0')

public fun String.H(): String =
    prependIndent()

/**
 * Case-insensitively compares length chars at offset with the start of "Infinity"; for example,
 * I(1, 8, "-infinity") is true.
 */
public fun I(offset: Int, length: Int, string: String): Boolean =
    string.regionMatches(offset, "Infinity", 0, length, true)

public fun String.J(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int,
): Boolean = regionMatches(thisOffset, other, otherOffset, length)

public fun String.K(prefix: String): String =
    removePrefix(prefix)

public fun String.L(suffix: String): String =
    removeSuffix(suffix)

/**
 * Strips quotes only when both ends have one: "\"a\"" gives "a", while "\"a" is unchanged.
 */
public fun String.M(): String = removeSurrounding("\"")

public fun N(n: Int, string: String): String = string.repeat(n)

public fun String.O(oldChar: Char, newChar: Char): String =
    replace(oldChar, newChar)

public fun String.P(
    oldValue: String,
    newValue: String,
): String = replace(oldValue, newValue)

/**
 * Only the first occurrence is replaced, whereas P replaces all.
 */
public fun String.Q(
    oldValue: String,
    newValue: String,
): String = replaceFirst(oldValue, newValue)

public fun CharSequence.R(
    startIndex: Int,
    endIndex: Int,
    replacement: ReplacementText,
): CharSequence = replaceRange(startIndex, endIndex, replacement)

public fun String.S(): CharSequence = (this as CharSequence).reversed()

/**
 * Splits on any listed char, and adjacent delimiters yield empty strings: "a,,b" gives "a", "",
 * "b".
 */
public fun CharSequence.T(delimiters: CharArray): List<String> =
    split(*delimiters)

// Bit 4 of defaultMask means the limit is left at its default (0).
public fun CharSequence.U(
    delimiters: Array<String>,
    limit: Int,
    defaultMask: Int,
): List<String> = split(*delimiters, limit = if ((defaultMask and 4) != 0) 0 else limit)

public fun V(
    startIndex: Int,
    string: String,
    prefix: String,
): Boolean = string.startsWith(prefix, startIndex, true)

public fun String.W(prefix: String): Boolean =
    startsWith(prefix, true)

public fun X(c: Char, string: String): Boolean = string.startsWith(c)

public fun Y(
    startIndex: Int,
    string: String,
    prefix: String,
): Boolean = string.startsWith(prefix, startIndex)

public fun String.Z(prefix: String): Boolean = startsWith(prefix)

/**
 * Returns the whole string if there is no '$': "Outer$Inner" gives "Inner".
 */
public fun String.a0(): String = substringAfter('$')

public fun String.b0(delimiter: String): String = substringAfter(delimiter)

/**
 * Returns an empty string when there is no dot: "a.b.png" gives "png", and "file" gives "".
 */
public fun String.c0(): String = substringAfterLast('.', "")

public fun d0(delimiter: Char, string: String): String = string.substringAfterLast(delimiter)

public fun e0(delimiter: Char, string: String): String = string.substringBefore(delimiter)

public fun String.f0(delimiter: String): String = substringBefore(delimiter)

/**
 * Returns an empty string when there is no dot: "a.b.png" gives "a.b".
 */
public fun String.g0(): String = substringBeforeLast(".", "")

public fun h0(delimiter: Char, string: String): String = string.substringBeforeLast(delimiter)

/**
 * With no dot, the whole string comes back: "file" gives "file".
 */
public fun String.i0(): String = substringBeforeLast(".")

public fun String.j0(): String = trimMargin()

public fun StringBuilder.m(vararg values: String) {
    append(*values)
}

@SinceKotlin("1.4")
public fun CharArray.n(startIndex: Int): String =
    concatToString(startIndex, 8)

public fun String.o(other: CharSequence): Boolean =
    contains(other, true)

public fun CharSequence.p(char: Char): Boolean =
    contains(char)

public fun CharSequence.q(other: CharSequence): Boolean =
    contains(other)

/**
 * An empty string stays empty.
 */
public fun String.r(): String = drop(1)

public fun String.s(suffix: String): Boolean = endsWith(suffix, true)

public fun t(c: Char, string: String): Boolean = string.endsWith(c)

/**
 * Case-sensitive, so ".XML" does not match.
 */
public fun CharSequence.u(): Boolean = endsWith(".xml")

public fun String.v(suffix: String): Boolean = endsWith(suffix)

/**
 * Ignores case, and two nulls are equal.
 */
public fun String?.w(other: String?): Boolean = equals(other, true)

public fun String.x(other: String): Boolean = equals(other, false)

/**
 * An empty string gives the empty range 0..-1.
 */
public fun String.y(): IntRange = indices

/**
 * An empty builder gives -1.
 */
public fun StringBuilder.z(): Int = lastIndex
