/*
 * Declares a serializable class with no fields or methods.
 */
package com.sysazo.components.texttospeech;

import java.io.Serializable;

public final class TtsPlaceholder implements Serializable {
}
