package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A personalised identifiable information found in a text
 *
 * @property offset A position on a string where personalised identifiable information is found
 * @property length A length of a personalised identifiable information
 * @property confidence A confidence level as a decimal number
 * @property category A category of the personalised information.
 */
@Parcelize
data class AmityPII(
    val offset: Int,
    val length: Int,
    val confidence: Double,
    val category: Category
) : Parcelable {

    /**
     * A type of personalised identifiable information
     */
    sealed class Category : Parcelable {
        /**
         * A type of category representing EMAIL
         */
        @Parcelize
        object EMAIL : Category()

        /**
         * A type of category representing PHONE_NUMBER
         */
        @Parcelize
        object PHONE_NUMBER : Category()

        /**
         * A type of category representing IP_ADDRESS
         */
        @Parcelize
        object IP_ADDRESS : Category()

        /**
         * A type of category representing ADDRESS
         */
        @Parcelize
        object ADDRESS : Category()

        /**
         * A type of category representing PASSPORT_NUMBER
         */
        @Parcelize
        object PASSPORT_NUMBER : Category()

        /**
         * A type of category representing other PII types
         */
        @Parcelize
        class OTHERS(val value: String) : Category()

        /**
         * A function to return a list of category
         */
        companion object {
            /**
             * OTHERS is left out because each instance carries its own value, so only the five
             * singleton categories are listed, in declaration order.
             */
            fun values() = listOf(
                EMAIL,
                PHONE_NUMBER,
                IP_ADDRESS,
                ADDRESS,
                PASSPORT_NUMBER
            )
        }
    }

    /**
     * The mask character is internal, so it stays out of the public API while the factory below is
     * public.
     */
    companion object {

        // Character used to mask a redacted PII
        internal const val DEFAULT_REDACTION_CHAR = '*'

        /**
         * Creates an AmityPII object
         */
        fun create(
            offset: Int,
            length: Int,
            confidence: Double,
            category: Category
        ): AmityPII {
            // Arguments are passed through unchanged, with no range check. Offset 5 with length 3
            // marks characters 5 to 7 of the text.
            return AmityPII(offset, length, confidence, category)
        }
    }
}
