package app.drive.text

/**
 * Text size of a drive-screen button; each value picks the button typography of the same size
 * from DriveTheme.typographies.
 */
enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE,
}
