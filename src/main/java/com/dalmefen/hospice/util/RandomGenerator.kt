package com.dalmefen.hospice.util

import java.security.SecureRandom
import java.util.Random

object RandomGenerator {

    // List of allowed characters
    private const val CHARACTERS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Generates a random string of specified length.
     *
     * @param length the desired length of the random string
     * @return a random string
     */
    fun generateRandom(length: Int): String {
        // Zero or negative lengths throw IllegalArgumentException.
        require(length > 0) { "String length must be a positive integer" }

        val secureRandom: Random = SecureRandom()
        val result = StringBuilder(length)

        for (i in 0 until length) {
            // Each of the 62 characters is equally likely, about 5.95 bits per character.
            val index = secureRandom.nextInt(CHARACTERS.length)
            result.append(CHARACTERS[index])
        }

        return result.toString()
    }
}
