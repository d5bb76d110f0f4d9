package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Dates are stored as fixed-width ISO-8601 text in UTC (for example 2024-01-31T08:15:00.000Z),
 * so the text order of a column is its time order and SQL comparisons on it work.
 */
class DateTimeTypeConverter {

    @TypeConverter
    fun dateTimeToString(dateTime: DateTime?): String? {
        return dateTime?.let { format(it) }
    }

    @TypeConverter
    fun stringToDateTime(value: String?): DateTime? {
        return value?.let { parse(it) }
    }

    companion object {
        private val PRINTER: DateTimeFormatter = ISODateTimeFormat.dateTime().withZoneUTC()
        private val PARSER: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()

        internal fun format(dateTime: DateTime): String = PRINTER.print(dateTime)

        internal fun parse(value: String): DateTime = PARSER.parseDateTime(value)
    }
}
