package app.bike.button

/**
 * The size of a drive button's label: each picks the button typography of the same size
 * (buttonSmallTypography, buttonMediumTypography, buttonLargeTypography).
 */
enum class IconTint {
    Small,
    Medium,
    Large,
}
