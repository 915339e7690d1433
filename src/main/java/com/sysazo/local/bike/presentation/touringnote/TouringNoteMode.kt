/*
 * Chooses which touring note page and title the web view fragment shows.
 */
package com.sysazo.local.bike.presentation.touringnote

enum class TouringNoteMode { SELF, PUBLIC }
