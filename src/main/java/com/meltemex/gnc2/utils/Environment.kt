/*
 * Lists environments; toEnvString matches exact names only, so "stb" falls back to PROD.
 */
package com.meltemex.gnc2.utils

enum class Environment{
    PROD, STB, PRP;

    companion object{
        fun toEnvString(envStringValue: String): Environment {
            return try {
                Environment.valueOf(envStringValue)
            } catch (e: Exception) {
                PROD
            }
        }
    }
}
