package app.util4

/**
 * The period of dates a traffic regulation applies in. The map keeps one per regulation that has a
 * period; the period's own dates are not read.
 */
class DateRange
